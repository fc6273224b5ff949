/*
 * Stand-in for TapTap's anti-addiction UI kit, which is not here. startupWithTapTap lets the
 * player in at once (code 500, see AntiAddictionKit); exit logs the player out again.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.AntiAddictionKit;

import java.util.HashMap;

public class AntiAddictionUIKit {

    private static AntiAddictionUICallback callback;

    public static void setAntiAddictionCallback(AntiAddictionUICallback antiAddictionCallback) {
        callback = antiAddictionCallback;
    }

    public static void startupWithTapTap(Activity activity, String userId) {
        Log.d("AntiAddictionUIKit", "startup: " + userId);
        AntiAddictionKit.ageLimit = 18;
        callback.onCallback(500, new HashMap<>());
    }

    public static void exit() {
        Log.d("AntiAddictionUIKit", "exit");
        AntiAddictionKit.ageLimit = -1;
    }
}
