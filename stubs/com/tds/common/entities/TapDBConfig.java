/*
 * Stand-in for TapTap SDK v3's TapDB settings (the SDK is not here; no stand-in reads them).
 */
package com.tds.common.entities;

public class TapDBConfig {

    public void setEnable(boolean enable) {
    }
}
