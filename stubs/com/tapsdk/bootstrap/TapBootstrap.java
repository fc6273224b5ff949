/*
 * Stand-in for TapTap SDK v3's bootstrap, which is not here: init keeps the configuration that
 * TDSUser's sign-in reads.
 */
package com.tapsdk.bootstrap;

import android.app.Activity;
import android.util.Log;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {

    public static TapConfig config;

    public static void init(Activity activity, TapConfig tapConfig) {
        config = tapConfig;
        Log.d("TapBootstrap", "init: clientId=" + tapConfig.clientId + " serverUrl=" + tapConfig.serverUrl);
    }
}
