/*
 * Stand-in for TapTap's anti-addiction UI kit callback (the kit is not here).
 */
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> extra);
}
