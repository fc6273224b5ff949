/*
 * Stand-in for TapTap's TapDB analytics, which is not here: it keeps and logs the player's
 * identity and level.
 */
package com.tds.tapdb.sdk;

import android.util.Log;

public class TapDB {

    public static String user;

    public static String name;

    public static String server;

    public static int level;

    public static void setUser(String userId) {
        user = userId;
        Log.d("TapDB", "setUser: " + userId);
    }

    public static void setName(String account) {
        name = account;
        Log.d("TapDB", "setName: " + account);
    }

    public static void setServer(String serverId) {
        server = serverId;
        Log.d("TapDB", "setServer: " + serverId);
    }

    public static void setLevel(int lvl) {
        level = lvl;
        Log.d("TapDB", "setLevel: " + lvl);
    }
}
