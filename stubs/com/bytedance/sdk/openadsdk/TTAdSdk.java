/*
 * Stand-in for the GroMore ad SDK, which is not here: start answers through its callback, failing
 * when init gave no app id; destroy shuts it down again. It loads and shows no ads.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig sConfig;

    private static boolean sReady;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        Log.d("TTAdSdk", "init: appId=" + config.appId + " debug=" + config.debug);
    }

    public static void start(Callback callback) {
        if (sConfig == null || sConfig.appId == null || sConfig.appId.isEmpty()) {
            callback.fail(4000, "app id is empty");
            return;
        }
        sReady = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return sReady;
    }

    public static void destroy() {
        sReady = false;
        sConfig = null;
    }
}
