/*
 * Settings and ad SDK state shared by the activity and script calls. init reads the TapTap and ad
 * settings from the manifest's meta-data, so it must run before InitTapSDK and initSuccess read
 * them. SDKInit starts the TapAD SDK; GroMore is started by the activity's initSuccess through
 * GMAdManagerHolder, and ClearGMAD shuts it down again.
 */
package org.cocos2dx.javascript.common;

import android.app.Activity;
import android.util.Log;

import com.afeica.sjwm.GameApplication;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdSdk;
import com.zenrotor.sdkmaster.utils.UnionSDKUtils;

import org.cocos2dx.javascript.Advertiser;

public class JSNativeCommon {

    private static final String TAG = "JSNativeCommon";

    public static String taptap_ClientID;

    public static String taptap_ClientToken;

    public static String taptap_ServerUrl;

    public static String ttAdAppID;

    /**
     * The ad network script chose with SetAdvertiser; TapAD until it chooses.
     */
    public static Advertiser advertiser = Advertiser.TapAD;

    public static void init(Activity activity) {
        taptap_ClientID = UnionSDKUtils.metaData(activity, "TAPTAP_CLIENT_ID");
        taptap_ClientToken = UnionSDKUtils.metaData(activity, "TAPTAP_CLIENT_TOKEN");
        taptap_ServerUrl = UnionSDKUtils.metaData(activity, "TAPTAP_SERVER_URL");
        ttAdAppID = UnionSDKUtils.metaData(activity, "TT_AD_APP_ID");
    }

    public static void SDKInit() {
        TapAdConfig config = new TapAdConfig.Builder()
                .withTapClientId(taptap_ClientID)
                .build();
        TapAdSdk.init(GameApplication.b, config, new TapAdSdk.InitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "TapAdSdk: initSuccess");
            }

            @Override
            public void onInitFail(int code, String msg) {
                Log.e(TAG, "TapAdSdk: initFail " + code + " : " + msg);
            }
        });
    }

    public static void ClearGMAD() {
        Log.d(TAG, "ClearGMAD");
        TTAdSdk.destroy();
    }
}
