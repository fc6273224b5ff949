/*
 * Stand-in for the TapAD ad SDK, which is not here: init answers through its callback, failing
 * without a TapTap client id. It loads and shows no ads.
 */
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdSdk {

    public interface InitCallback {
        void onInitSuccess();

        void onInitFail(int code, String msg);
    }

    public static void init(Context context, TapAdConfig config, InitCallback callback) {
        if (config.tapClientId == null || config.tapClientId.isEmpty()) {
            callback.onInitFail(-1, "TapTap client id is empty");
            return;
        }
        callback.onInitSuccess();
    }
}
