/*
 * Stand-in for TapTap's Moment (community) module, which is not here: it keeps which page is
 * open ("" for the default page, a scene id, or null when closed) and logs each change.
 * closeWithConfirmWindow closes as if the player confirmed.
 */
package com.tapsdk.moment;

import android.util.Log;

import java.util.Map;

public class TapMoment {

    public static final int ORIENTATION_DEFAULT = -1;

    public static final String PAGE_SHORTCUT = "tap://moment/scene";

    public static final String PAGE_SHORTCUT_KEY = "scene_id";

    public static String openPage;

    public static void open(int orientation) {
        openPage = "";
        Log.d("TapMoment", "open");
    }

    public static void directlyOpen(int orientation, String page, Map<String, String> extras) {
        openPage = extras.get(PAGE_SHORTCUT_KEY);
        Log.d("TapMoment", "directlyOpen: " + page + " " + extras);
    }

    public static void close() {
        openPage = null;
        Log.d("TapMoment", "close");
    }

    public static void closeWithConfirmWindow(String title, String content) {
        Log.d("TapMoment", "closeWithConfirmWindow: " + title + " / " + content);
        close();
    }
}
