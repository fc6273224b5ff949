/*
 * Stand-in for TapTap SDK v3's anti-addiction settings (the SDK is not here; no stand-in reads
 * them).
 */
package com.tds.common.entities;

public class TapAntiAddictionConfig {

    public TapAntiAddictionConfig(boolean enable, boolean showSwitchAccount) {
    }
}
