/*
 * Stand-in for TapTap SDK v3's stored object (the SDK is not here).
 */
package com.tapsdk.lc;

public class LCObject {

    private final String objectId;

    public LCObject(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
