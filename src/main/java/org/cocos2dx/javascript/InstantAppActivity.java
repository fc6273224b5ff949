/*
 * Bridges the JavaScript game and several native SDKs from the Cocos2d-x host activity. Static
 * methods called from script parse their arguments, which are often JSON strings, and call into
 * YLSDK, TapTap and TapDB, the anti-addiction kit and Bugly. Outcomes go back to script as
 * JavaScript text that CallBackTS evaluates on the GL thread. onCreate stores the instance in the
 * static app field, which every static method depends on, then starts the SDKs and collects device
 * identifiers. The activity is also the YLSDK init, login and logout listener, and it forwards
 * lifecycle events to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.afeica.sjwm.GameApplication;
import com.github.gzuliyujiang.oaid.b;
import com.github.gzuliyujiang.oaid.c;
import com.github.gzuliyujiang.oaid.d;
import com.zenrotor.gamesdk.YLSDK;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.listener.TTInitCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.sdkmaster.GROMore.GMAdManagerHolder;
import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.tapsdk.lc.LCObject;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.taptap.sdk.net.Api;
import com.taptap.services.update.TapUpdate;
import com.taptap.services.update.TapUpdateCallback;
import com.tds.common.entities.TapAntiAddictionConfig;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.tapdb.sdk.TapDB;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Map;

import org.cocos2dx.javascript.common.JSNativeCommon;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares all static state across calls from script; only the task-root instance ever sets app and
 * sdkManager.
 */
public class InstantAppActivity extends Cocos2dxActivity
                                implements OnInitSdkListener,OnLoginListener, OnLogoutListener {

    private boolean isOpenTPCheck = true;

    /**
     * Holds the TapTap user's objectId, set on either TapTapLogin path before YLSDK's TapTap login
     * action runs; loginSuccess reads it to build the payload for script.
     */
    private String tapUserId;

    /**
     * Assigned only in onCreate of the task-root instance, which is why onPause and onResume test
     * it for null.
     */
    private static YLSDK sdkManager;

    /**
     * Must be set before any static method runs, since they use it as context, for thread posting
     * and for GL evaluation.
     */
    private static InstantAppActivity app;
        /**
         * Prefixed to every callback so the expression short-circuits to false when
         * NativeJavaBridge is not defined yet, instead of raising a ReferenceError in the JS
         * engine.
         */
        private static final String js_checkNJBridge = "typeof NativeJavaBridge !== 'undefined' && ";

    private static String TAG = "js=================InstantAppActivity================";
    /**
     * Filled in onCreate; stays null if the settings lookup throws.
     */
    private static String Android_ID;

    private static String Android_UA;

    /**
     * Written asynchronously by GetOAID's callback, so GetAndroidOAID returns null until that
     * callback has completed.
     */
    private static String Android_Oaid;


    private static int    TPSDK_GameID = 0;
    private static String TPSDK_GameKey = "YOUR_TPSDK_GAME_KEY";

    private static String Bugly_AppID = "YOUR_BUGLY_APP_ID";

    public static void TrackEvent(String EventName){
        UMTrackEvent(EventName);
    }

    public static void OpenTPSdkCheck(){

    }

    /**
     * Expects {"uid": ..., "provider": ...} with string values; a missing key raises
     * JSONException, which is only printed, so the sign-in is silently dropped.
     */
    public static void TrackUserSignIn(String json){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String uid = (String) jsonObject.get("uid");
            String provider = (String) jsonObject.get("provider");
            UMOnProfileSignIn(provider,uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void TrackUserSignOut(){
        UMOnProfileSignOff();
    }

    /**
     * Passes the level straight to TapDB for analytics.
     */
    public static void SetLevel(int lvl){
        TapDB.setLevel(lvl);
    }

    /**
     * Reads all three keys before calling any setter, so one missing key aborts the whole update
     * and Bugly keeps its previous values; getString turns numeric values into strings.
     */
    public static void SetBuglyInfo(String json){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String userID = jsonObject.getString("userID");
            String versionName = jsonObject.getString("versionName");
            String channel = jsonObject.getString("channel");
            CrashReport.setUserId(userID);
            CrashReport.setAppVersion(app,versionName);
            CrashReport.setAppChannel(app,channel);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets only the user id, leaving the version and channel from SetBuglyInfo unchanged.
     */
    public static void SetBuglyUserId(String userId){
        Log.i(TAG, "SetBuglyUserId===>: "+userId);
        CrashReport.setUserId(userId);
    }
    public static String GetAndroidID() {
        return Android_ID;
    }
    public static String GetAndroidUA() {
        return Android_UA;
    }
    public static String GetAndroidOAID() {
        return Android_Oaid;
    }
    /**
     * Tags TapDB analytics with the account name and server id.
     */
    public static void SetUser(String account,String serverId){
        TapDB.setName(account);
        TapDB.setServer(serverId);
    }
    // 上报角色信息
    public static void DdmUploadRole(String json) {
        // Expects roleType, roleID, roleLevel, roleVip, roleName, serverID and serverName; any
        // missing or wrong-typed key stops the upload before YLSDK is called, and the error is
        // only printed.
        Log.d(TAG, "DdmUploadRole: "+json);
        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject(json);
            int roleType = jsonObject.getInt("roleType");
            String roleID = jsonObject.getString("roleID");
            int roleLevel = jsonObject.getInt("roleLevel");
            int roleVip = jsonObject.getInt("roleVip");
            String roleName = jsonObject.getString("roleName");
            String serverID = jsonObject.getString("serverID");
            String serverName = jsonObject.getString("serverName");
            RoleInfo roleInfo = new RoleInfo();
            // roleType is passed through unchanged as the event code, unlike YouLongPay, which
            // always sends event 5.
            roleInfo.setEvent(roleType);
            roleInfo.setRole_id(roleID);
            roleInfo.setRole_level(roleLevel);
            roleInfo.setRole_name(roleName);
            roleInfo.setRole_vip(roleVip);
            roleInfo.setServer_id(serverID);
            roleInfo.setServer_name(serverName);
            SubmitRoleInfoCallBack submitRoleInfoCallBack = new SubmitRoleInfoCallBack(){

                @Override
                public void submitSuccess() {
                    Log.d(TAG, "UpLoadRole success");
                }

                @Override
                public void submitFail(String errMsg) {
                    Log.e(TAG, "UpLoadRole fail:"+errMsg);
                }
            };
            // The outcome is only logged; script receives no callback for role uploads.
            YLSDK.getInstance().uploadRole (roleInfo,submitRoleInfoCallBack);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 发起支付
    public static void YouLongPay(String json) {
        // Builds a YLSDK payment from a JSON order; every listed key is required, and a parse
        // failure is printed without telling script, so the game gets neither a success nor a fail
        // callback.
        Log.d(TAG, "YouLongPay: "+json);
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(json);
            String orderId = jsonObject.getString("orderId");
            // The JSON number is narrowed from double to float and used unchanged as the product
            // price, e.g. 6 becomes 6.0f.
            float payCents = (float) jsonObject.getDouble("payCents");
            Log.d(TAG, "YouLongPay: "+payCents);
            String payCfgID = jsonObject.getString("payCfgID");
            String productName = jsonObject.getString("productName");
            String productInfo = jsonObject.getString("productInfo");
            String extStr = jsonObject.getString("extStr");
            String roleID = jsonObject.getString("roleID");
            int roleLevel = jsonObject.getInt("roleLevel");
            int roleVip = jsonObject.getInt("roleVip");
            String roleName = jsonObject.getString("roleName");
            String serverID = jsonObject.getString("serverID");
            String serverName = jsonObject.getString("serverName");
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setEvent(5);
            roleInfo.setRole_id(roleID);
            roleInfo.setRole_level(roleLevel);
            roleInfo.setRole_name(roleName);
            roleInfo.setRole_vip(roleVip);
            roleInfo.setServer_id(serverID);
            roleInfo.setServer_name(serverName);
            CustomPayParam payParam = new CustomPayParam();
            payParam.setCp_order_id(orderId);
            payParam.setProduct_price(payCents);
            payParam.setProduct_id(payCfgID);
            payParam.setProduct_name(productName);
            payParam.setProduct_desc(productInfo);
            // Currency is always fixed to CNY whatever the order says.
            payParam.setCurrency("CNY");
            payParam.setExt(extStr);
            payParam.setRole(roleInfo);
            YLSDK.getInstance().openPay(payParam, new OnPaymentListener() {
                // Failure hands script the integer code through %d and the message inside single
                // quotes, e.g. CallBack_YouLongPayFail(3, 'cancel').
                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                    Log.d(TAG, "paymentError: "+paymentErrorMsg.msg);
                    CallBackTS(js_checkNJBridge + String.format("NativeJavaBridge.instance.CallBack_YouLongPayFail(%d, '%s');",
                            paymentErrorMsg.code, paymentErrorMsg.msg.replace("\\", "\\\\").replace("'", "\\'")));
                }

                // Success calls script with no arguments; the paid amount only appears in the log.
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                    Log.d(TAG, "paymentSuccess: "+paymentCallbackInfo.money);
                    CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CallBack_YouLongPaySucc();");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void TPSDKInit(){

    }

    private static void TPSDKUserLogin(int openPlatform,String openId,String openkey){

    }


    /**
     * Registers the login and logout listeners before initSDK so no callback arrives before they
     * are in place. initSDK receives this activity as both context and init listener, so
     * initSuccess and initError below are called back here. Relies on onCreate having set
     * sdkManager and app first.
     */
    public void SDKInit() {
        Log.d(TAG, "SDKInit: ");
        sdkManager.addLoginListener(this);
        sdkManager.addLogoutListener(this);


        sdkManager.setScreenOrientation(1);
        sdkManager.initSDK(this, this);
        InitUMSDK();
        // InitTapSDK posts its work to the UI thread, so TapTap setup may finish after this method
        // returns.
        app.InitTapSDK();
        BuglyAgent.initSDK(app,Bugly_AppID,true);
        JSNativeCommon.SDKInit();
    }

    /**
     * Runs asynchronously; a success overwrites Android_Oaid, while an error is only printed and
     * leaves the previous value, which is null on first use.
     */
    static public void GetOAID(){
        b.m(app, new  d() {
            @Override
            public void onOAIDGetComplete(String result) {
                Android_Oaid = result;
                System.out.println("异步获取OAID："+ result);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                System.out.println("异步获取失败OAID："+error);
            }
        });
    }
    /**
     * 1 selects TapAD and 2 selects GroMore; any other value leaves JSNativeCommon.advertiser
     * unchanged.
     */
    static public void SetAdvertiser(int adt){
        switch (adt){
            case 1:
                JSNativeCommon.advertiser = Advertiser.TapAD;
                break;
            case 2:
                JSNativeCommon.advertiser = Advertiser.GroMore;
                break;
        }
    }
    static private void InitUMSDK(){

    }


    static public void UMTrackEvent(String EventName){

    }

    static public void UMOnProfileSignIn(String providerID, String userID){

    }

    static public void UMOnProfileSignOff(){

    }

    // TapTap 登录
    public  static void TapTapLogin() throws JSONException, UnsupportedEncodingException {
        Log.d(TAG, "Android TapTapLogin");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "TapTapLogin");
                Log.d(TAG, Thread.currentThread().getName());
                // A non-null current user means a cached session, so the TapTap profile is read
                // directly instead of opening the login flow.
                LCObject currentUser = TDSUser.currentUser();
                if (currentUser != null) {
                    Log.i(TAG,"登录过了");
                    String userId = currentUser.getObjectId();
                    app.tapUserId =userId;
                    //获取 TapTap 用户基本信息
                    Profile profile = TapLoginHelper.getCurrentProfile();
                    String tapOpenid = profile.getOpenid();
                    String tapUnionid = profile.getUnionid();
                    Log.d(TAG, "userId: "+userId);
                    Log.d(TAG, "tapOpenid: "+tapOpenid);
                    Log.d(TAG, "tapUnionid: "+tapUnionid);
                    TapDB.setUser(userId);
                    YLSDK.getInstance().taptapLoginAction(tapOpenid,tapUnionid);
                } else {
                    Log.i(TAG,"OnClickTapTapLogin");
                    TDSUser.loginWithTapTap(app, new Callback<TDSUser>() {
                        @Override
                        public void onSuccess(TDSUser tdsUser) {
                            String userId = tdsUser.getObjectId();
                            app.tapUserId =userId;
                            //获取 TapTap 用户基本信息
                            Profile profile = TapLoginHelper.getCurrentProfile();
                            String tapOpenid = profile.getOpenid();
                            String tapUnionid = profile.getUnionid();
                            Log.d(TAG, "userId: "+userId);
                            Log.d(TAG, "tapOpenid: "+tapOpenid);
                            Log.d(TAG, "tapUnionid: "+tapUnionid);
                            TapDB.setUser(userId);
                            YLSDK.getInstance().taptapLoginAction(tapOpenid,tapUnionid);

                        }
                        // A TapTap-side failure reports straight to script; a YLSDK-side failure
                        // comes back later through loginError.
                        @Override
                        public void onFail(TapError tapError) {
                            //登录失败
                            TapTapLoginFail(tapError.getMessage());
                        }
                    },"public_profile");
                }
            }
        });

    }

    // 检查玩家是否具有测试资格
    public static void CheckTestQualification(String taptapUserId){
        // Only a qualified player produces a script callback (the login-success one); an
        // unqualified player or a network or server error is just logged, so script gets no reply.
        TapLoginHelper.getTestQualification(new Api.ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean qualified) {
                if (qualified) {
                    CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CallBack_TapTapLoginSuccess('"+taptapUserId +"');");
                    Log.i("TapTap","LoginSuccess===>:"+taptapUserId);
                    Log.i("TapTap","该玩家已具有篝火测试资格===>");
                } else {
                    Log.i("TapTap","该玩家不具备篝火测试资格===>");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.i("TapTap","服务端检查出错或者网络异常===>");
            }
        });
    }

    /**
     * Opens the real-name and anti-addiction flow for the given user; results arrive through the
     * callback that InitTapSDK registers.
     */
    public static void AntiAddictionUIKit(String userId){
        Log.d(TAG, "开始调用实名认证接口");
        AntiAddictionUIKit.startupWithTapTap(app, userId);

    }

    /** 获取玩家可玩类型 */
    public static Integer GetCurrentUserAgeLimit() {
        Log.d(TAG, "GetCurrentUserAgeLimit");
        // The kit returns an int, which is autoboxed into the Integer return value.
        int ageLimit = AntiAddictionKit.currentUserAgeLimit();
        Log.d(TAG, String.valueOf(ageLimit));
        return ageLimit;
    }
    // 防沉迷回调
    public static AntiAddictionUICallback GetAntiAddictionUICallback(){

        // Codes 500, 1030 and 9002 all call CantGame with the code itself, so script must branch
        // on that number, e.g. CantGame(9002) when the real-name window was closed. Codes 1000 and
        // 1001 exit the kit without telling script, and any other code is only logged.
        return new AntiAddictionUICallback() {
            @Override
            public void onCallback(int code, Map<String, Object> extra) {
                Log.d(TAG, "onCallback: code"+code);
                switch (code){
                    case 500:
                        CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CantGame("+code+");");
                        Log.d("TapTap-AntiAddiction","玩家登录后判断当前玩家可以进行游戏");
                        break;
                    case 1030:
                        Log.d("TapTap-AntiAddiction","未成年玩家当前无法进行游戏");
                        CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CantGame("+code+");");
                        break;
                    case 1000:
                        Log.d("TapTap-AntiAddiction","退出账号");
                        AntiAddictionUIKit.exit();
                        break;
                    case 9002:
                        Log.d("TapTap-AntiAddiction","实名过程中点击了关闭实名窗");
                        CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CantGame("+code+");");
                        break;
                    case 1001:
                        Log.d("TapTap-AntiAddiction","点击切换账号按钮");
                        AntiAddictionUIKit.exit();
                        break;
                }
            }
        };
    }
    // TapTap登录成功回调
    public  static void TapTapLoginSuccess(String taptapUserId){
        // The id is put inside single quotes in the JS call, e.g.
        // CallBack_TapTapLoginSuccess('abc').
        String CallBackTSCode = js_checkNJBridge + "NativeJavaBridge.instance.CallBack_TapTapLoginSuccess('"+taptapUserId +"');";
        CallBackTS(CallBackTSCode);
        Log.i("TapTap","LoginSuccess===>:"+taptapUserId);
    }
    public static void TapTapLoginFail(String msg){
        // The reason is only logged; script receives the fail call with no arguments.
        String CallBackTSCode = js_checkNJBridge + "NativeJavaBridge.instance.CallBack_TapTapLoginFail();";
        CallBackTS(CallBackTSCode);
        Log.i(TAG,"LoginFail===>:"+msg);
    }
    public static void TestJavaCrash(){
        // Throws a test crash through Bugly so the crash-report pipeline can be checked.
        Log.d(TAG, "TestJavaCrash");
        CrashReport.testJavaCrash();
    }
    public static void TapTapOpenMoment(String sceneId){
        // An empty sceneId opens the default Moment page, any other opens that scene; the argument
        // must not be null, because isEmpty is called on it.
        if (sceneId.isEmpty()){
            TapTapMomentManager.Instance().OpenTapTapMoment();
        }else {
            TapTapMomentManager.Instance().OpenTapTapMomentBySceneID(sceneId);
        }
    }
    public static void TapTapCloseMoment(){
        TapTapMomentManager.Instance().CloseTapTapMoment();
    }
    public static void TapUpdate(){
        Log.i("TapUpdate","Start");
        // The update check runs on the UI thread; only a cancel is reported to script, and other
        // outcomes are left to TapUpdate.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TapUpdate.updateGame(app,new TapUpdateCallback() {
                    @Override
                    public void onCancel() {
                        //取消更新时的回调
                        String CallBackTSCode = js_checkNJBridge + "NativeJavaBridge.instance.CallBack_TapTapUpdateCancel();";
                        CallBackTS(CallBackTSCode);
                        Log.i("TapUpdate","OnCancel");
                    }
                });
            }
        });
    }
    public static void TapTapCloseMomentByConfirmWindow(String title,
                                                        String content){
        TapTapMomentManager.Instance().CloseTapTapMomentByConfirmWindow(title,content);
    }


    //TapTap SDK初始化
    public void InitTapSDK(){
        // Reads the client id, token and server URL from JSNativeCommon, so JSNativeCommon.init
        // must run first, as onCreate does. The anti-addiction callback is registered only after
        // TapBootstrap.init on the same UI-thread task.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "InitTapSDK");
                Log.d(TAG, Thread.currentThread().getName());
                TapDBConfig dbConfig = new TapDBConfig();
                dbConfig.setEnable(true);
                TapAntiAddictionConfig antiConfig = new TapAntiAddictionConfig(true,true);
                TapConfig tapConfig = new TapConfig.Builder()
                        .withAppContext(app)
                        .withClientId(JSNativeCommon.taptap_ClientID)
                        .withClientToken(JSNativeCommon.taptap_ClientToken)
                        .withServerUrl(JSNativeCommon.taptap_ServerUrl)
                        .withRegionType(0)
                        .withTapDBConfig(dbConfig)
                        .withAntiAddictionConfig(antiConfig)
                        .build();
                TapBootstrap.init(app, tapConfig);
                AntiAddictionUIKit.setAntiAddictionCallback(GetAntiAddictionUICallback());
            }
        });
    }

    /**
     * evalString must run on the GL thread that owns the JS engine, so callers on UI or SDK
     * threads post through here. The text is evaluated exactly as given, so callers must build
     * valid JavaScript.
     */
    public static void CallBackTS(String tsText){
        Log.d(TAG, "CallBackTS: "+tsText);
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(tsText);
            }
        });
    }

    public static String getAppBuildVersion() {
        Log.d(TAG, "getAppBuildVersion");
        // Returned as a literal rather than read from package info, so it changes only when this
        // code is edited.
        return "171";
    }
    public static String getAppVersion() {
        Log.d(TAG, "getAppVersion");
        // Also a literal, separate from the build number above.
        return "0.0.171";
    }
    public static String getAppDisplayName() {

        Log.d(TAG, "getAppDisplayName");
        // labelRes is 0 when the manifest label is a plain string rather than a resource
        // reference, and getString then throws Resources.NotFoundException.
        int stringId = app.getApplicationInfo().labelRes;
        String sAppName = app.getString(stringId);
        return sAppName;
    }

    // 获取安装包签名的 MD5 指纹
    public static String GetPackageMd5Fingerprint() {
        String fingerprint = "";
        PackageManager packageManager = app.getPackageManager();
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                signatures = packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo.getApkContentsSigners();
            } else {
                signatures = packageManager.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures != null && signatures.length > 0) {
                fingerprint = doFingerprint(signatures[0].toByteArray(), "MD5");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerprint.toUpperCase();
    }

    // 计算摘要，输出以冒号分隔的十六进制字符串
    protected static String doFingerprint(byte[] certBytes, String algorithm) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(certBytes);
        byte[] digest = messageDigest.digest();
        String result = "";
        for (int i = 0; i < digest.length; i++) {
            if (i != 0) {
                result = result + ":";
            }
            String hex = Integer.toHexString(digest[i] & 0xff);
            if (hex.length() == 1) {
                result = result + "0";
            }
            result = result + hex;
        }
        return result;
    }

    // 打开QQ加群页面
    public static boolean joinQQGroup(String key) {
        Log.d(TAG, "joinQQGroup");
        Intent intent = new Intent();
        // The key is appended raw to the end of an already percent-encoded query inside the deep
        // link.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // When no installed app handles the scheme, startActivity throws
        // ActivityNotFoundException, caught here as the false result.
        try {
            app.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void copyToClipboard(String text) {
        try {
            // The clipboard write is posted to the UI thread; the try only covers the posting, so
            // an error inside run() is not caught here.
            Runnable r = new Runnable() {
                public void run() {
                    ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("Copied Text", text));
                }
            };
            app.runOnUiThread(r);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public static void SendCustomizeErrorLog(String event) {
        Log.i(TAG, "SendCustomizeErrorLog: "+"errorLog==>:"+event);
        // Wraps the text in a Throwable so Bugly records it as a caught exception, with this
        // method's stack trace.
        CrashReport.postCatchedException(new Throwable(event));
    }
    //GameSDK 初始化回调
    @Override
    public void initSuccess(String s, String s1) {
        // Ad setup begins only after the game SDK reports a successful init. The ad app id is read
        // from JSNativeCommon at that moment, so it must be set beforehand.
        Log.d(TAG, "initSuccess: "+s+ " : "+s1);

        // 初始化广告
        final String ADAppID = JSNativeCommon.ttAdAppID;
        TTInitCallBack ttInitCallBack = new TTInitCallBack() {
            @Override
            public void initSuccess() {
                Log.d(TAG, "GMAdManagerHolder:  initSuccess");
            }

            @Override
            public void initFail(int initCode, String initErrMsg) {
                Log.e(TAG, "GMAdManagerHolder: initFail" + initCode+" : "+initErrMsg);
            }
        };
        GMAdManagerHolder.init(this,ADAppID,false,ttInitCallBack);
    }

    @Override
    public void initError(String s, String s1) {
        // A failed game SDK init is only logged, and the ad SDK is never initialized.
        Log.e(TAG, "initSuccess: "+s+ " : "+s1);
    }
    // 登录回调
    @Override
    public void loginSuccess(LogincallBack logincallBack) {
        // Sends script {"userId": ..., "token": ...}. When tapUserId is null, org.json's put drops
        // the userId key. The JSON is put inside single quotes in the JS call.
        Log.d(TAG, "loginSuccess: "+app.tapUserId);
        Log.d(TAG, "loginSuccess: "+logincallBack.mem_id);
        Log.d(TAG, "loginSuccess: "+logincallBack.uuid);
        JSONObject jso = new JSONObject();
        try {
            jso.put( "userId",app.tapUserId);
            jso.put( "token",logincallBack.user_token);
            CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CallBack_DdmLoginSuccessTap('"+jso.toString()+"');");
        } catch (JSONException e) {
            CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CallBack_TapTapLoginFail();");
        }
    }

    @Override
    public void loginError(LoginErrorMsg loginErrorMsg) {
        Log.e(TAG, "登录失败 code="+loginErrorMsg.code +" msg="+loginErrorMsg.msg );
        // YLSDK login errors use the same script callback as TapTap failures, so script cannot
        // tell them apart; the code and message are only logged.
        CallBackTS(js_checkNJBridge + "NativeJavaBridge.instance.CallBack_TapTapLoginFail();");
    }

    // 登出回调
    @Override
    public void logoutSuccess(int loginType, String logoutType, String msg) {
        // A loginType of 2 starts TapTapLogin again, reusing a cached session when one exists;
        // other types are only logged.
        Log.d(TAG, "登出成功，类型type="+loginType +" code="+logoutType +" msg="+msg);
        Log.d("zenrotor", "登出成功，类型type="+loginType +" code="+logoutType +" msg="+msg);
        if(loginType == 2){
            try {
                TapTapLogin();
            } catch (JSONException e) {
                // The checked exceptions from TapTapLogin's signature are rethrown unchecked so
                // this listener keeps its signature.
                throw new RuntimeException(e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }

    }

    @Override
    public void logoutError(int loginType, String logoutType, String msg) {
        // A failed logout is only logged; script is not notified.
        Log.e(TAG, "登出失败，类型type="+loginType +" code="+logoutType +" msg="+msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the task-root check, so it executes for every instance.
        TPSDKInit();

        // A non-root instance returns here without touching static state, so SDKs are set up once
        // and the first instance's app and sdkManager stay in use.
        if (!isTaskRoot()) {
            return;
        }
        // Must come before JSNativeCommon.init and SDKInit, which both reach the activity through
        // app.
        app = this;
        JSNativeCommon.init(this);
        SDKWrapper.getInstance().init(this);

        sdkManager = YLSDK.getInstance();
        SDKInit();

        try {
            // A lookup failure is only printed and leaves Android_ID null.
            Android_ID =  Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            e.printStackTrace();
        }
        Android_UA = System.getProperty("http.agent");


        // 在你的应用启动时初始化OAID库
        c.j(GameApplication.b);
        GetOAID();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The arguments are red, green, blue, alpha, depth and stencil bits: RGB565 with no alpha,
        // a 16-bit depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the root check in onCreate, so only the instance that set up the SDKs tears them
        // down.
        if (!isTaskRoot()) {
            return;
        }

        // Ads are cleared before the wrapper and the game SDK are destroyed.
        JSNativeCommon.ClearGMAD();
        SDKWrapper.getInstance().onDestroy();
        // 在合适的时候调用，一般在游戏框架的onDestroy()方法中
        sdkManager.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwarded to SDKWrapper after the framework has handled the intent.
        SDKWrapper.getInstance().onNewIntent(intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets SDKWrapper see results from activities its SDKs started.
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // SDKWrapper is notified first because super.onBackPressed may finish the activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // SDKWrapper sees the new configuration before the framework applies it.
        SDKWrapper.getInstance().onConfigurationChanged(config);
        super.onConfigurationChanged(config);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers instances whose onCreate returned before sdkManager was set.
        SDKWrapper.getInstance().onPause();
        if (sdkManager != null){
            // 在合适的时候调用，一般在游戏框架的onPause()方法中
            sdkManager.onPause();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Forwarded after the framework's own restart handling.
        SDKWrapper.getInstance().onRestart();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // SDKWrapper reads the saved bundle before the framework restores views.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onResume() {
        // The framework resumes first, then SDKWrapper, then the game SDK when it exists.
        super.onResume();
        SDKWrapper.getInstance().onResume();
        if (sdkManager != null){
            //在合适的时候调用，一般在游戏框架的onResume()方法中
            sdkManager.onResume();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // SDKWrapper writes its state into outState before the framework saves.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        // SDKWrapper is started before the framework's onStart.
        SDKWrapper.getInstance().onStart();
        super.onStart();

    }

    @Override
    protected void onStop() {
        // The framework stops first, then SDKWrapper.
        super.onStop();
        SDKWrapper.getInstance().onStop();

    }


}
