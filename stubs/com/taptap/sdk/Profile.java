/*
 * Stand-in for TapTap SDK v3's player profile (the SDK is not here).
 */
package com.taptap.sdk;

public class Profile {

    private final String openid;

    private final String unionid;

    public Profile(String openid, String unionid) {
        this.openid = openid;
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
