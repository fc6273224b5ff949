/*
 * Stand-in: the RichAuth one-tap login SDK's logger (the SDK is not here).
 */
package com.rich.oauth.util;

import android.util.Log;

public class RichLogUtil {

    public static void e(String msg) {
        Log.e("RichAuth", msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
