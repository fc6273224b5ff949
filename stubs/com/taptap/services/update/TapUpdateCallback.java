/*
 * Stand-in for TapTap's update service callback (the service is not here).
 */
package com.taptap.services.update;

public interface TapUpdateCallback {
    void onCancel();
}
