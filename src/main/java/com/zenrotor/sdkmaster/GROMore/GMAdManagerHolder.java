/*
 * Starts the GroMore ad SDK and reports the outcome to the game SDK's TTInitCallBack.
 */
package com.zenrotor.sdkmaster.GROMore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenrotor.gamesdk.listener.TTInitCallBack;

public class GMAdManagerHolder {

    /**
     * init configures the SDK before start is called; callBack must not be null, because both
     * outcomes go straight to it.
     */
    public static void init(Context context, String appId, boolean debug, TTInitCallBack callBack) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .debug(debug)
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                callBack.initSuccess();
            }

            @Override
            public void fail(int code, String msg) {
                // A failure's code and message reach the caller's initFail unchanged.
                callBack.initFail(code, msg);
            }
        });
    }
}
