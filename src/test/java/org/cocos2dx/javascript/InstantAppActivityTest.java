/*
 * Drives the game's InstantAppActivity under Robolectric and checks what its script-facing static
 * methods do to the SDKs and what they send back to script. start clears the cached TapTap user
 * and profile and writes an Android ID and an oaid into secure settings. It then sets up the
 * activity and runs the main looper, so each test begins with the SDKs already started. Replies to
 * script are read back from the JavaScript bridge's log lines through js(), and logged() searches
 * other log tags. Many assertions read state held by the SDK classes, such as TapBootstrap.config,
 * TapDB and YLSDK's payParam.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tapsdk.antiaddiction.AntiAddictionKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.tds.tapdb.sdk.TapDB;
import com.tencent.bugly.crashreport.CrashReport;
import com.zenrotor.gamesdk.YLSDK;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.RoleInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.common.JSNativeCommon;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstantAppActivityTest {

    private ActivityController<InstantAppActivity> game;

    private InstantAppActivity activity;

    @Before
    public void start() throws Exception {
        // The user and the profile are static, so both are cleared here; otherwise a login from an
        // earlier test would make the next login find a cached user.
        Field currentUser = TDSUser.class.getDeclaredField("currentUser");
        currentUser.setAccessible(true);
        currentUser.set(null, null);
        TapLoginHelper.currentProfile = null;
        Context context = RuntimeEnvironment.getApplication();
        // These are the values GetAndroidID and GetAndroidOAID are expected to return.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e21b7d684");
        Settings.Secure.putString(context.getContentResolver(), "oaid", "oaid-of-this-phone");
        // setup() takes the activity from create through resume; idle then lets the SDK init
        // callbacks run.
        game = Robolectric.buildActivity(InstantAppActivity.class).setup();
        activity = game.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The JavaScript texts that reached the engine, oldest first. */
    private static List<String> js() {
        // Idling first makes queued bridge calls reach the log before it is read.
        idle();
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            // Strips the fixed guard prefix so tests compare only the call itself, e.g.
            // "CantGame(500);".
            texts.add(item.msg.replace("typeof NativeJavaBridge !== 'undefined' && NativeJavaBridge.instance.", ""));
        }
        return texts;
    }

    /**
     * A substring match, so any log line under the tag that contains msg counts.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startSetsUpTheSdksAndReadsTheDevice() {
        String tag = "js=================InstantAppActivity================";
        assertTrue(logged(tag, "initSuccess: "));
        assertTrue(logged(tag, "GMAdManagerHolder:  initSuccess"));
        // GroMore reports ready after startup, which shows that initSuccess went on to
        // GMAdManagerHolder.
        assertTrue(TTAdSdk.isSdkReady());
        // The client id and server URL come from the manifest meta-data read by
        // JSNativeCommon.init.
        assertEquals("YOUR_TAPTAP_CLIENT_ID", TapBootstrap.config.clientId);
        assertEquals("http://127.0.0.1:8080", TapBootstrap.config.serverUrl);
        assertTrue(logged("JSNativeCommon", "TapAdSdk: initSuccess"));
        assertEquals("5f3a9c0e21b7d684", InstantAppActivity.GetAndroidID());
        assertTrue(InstantAppActivity.GetAndroidUA().startsWith("Dalvik/"));
        assertEquals("oaid-of-this-phone", InstantAppActivity.GetAndroidOAID());
        // The engine's GL view is expected as the first child of the content view.
        assertTrue(activity.findViewById(android.R.id.content) != null
                && ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        ShadowLog.reset();
        // A second activity that is not the task root is only created, and the test expects it to
        // skip SDKInit so the SDKs are not started a second time.
        ActivityController<InstantAppActivity> second = Robolectric.buildActivity(InstantAppActivity.class);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertFalse(logged(tag, "SDKInit"));
    }

    @Test
    public void lifecycleIsHandedOnToSdkWrapperAndYLSDK() {
        ShadowLog.reset();
        // Pause and resume twice, then stop and destroy; after destroy GroMore is no longer ready,
        // because ClearGMAD has run.
        game.pause().resume().pause().stop().destroy();
        for (String event : new String[]{"onPause", "onResume", "onDestroy"}) {
            // The event name is used as the assertion message, so a failure says which event was
            // missing.
            assertTrue(event, logged("SDKWrapper", event));
            assertTrue(event, logged("YLSDK", event));
        }
        assertTrue(logged("SDKWrapper", "onStop"));
        assertFalse(TTAdSdk.isSdkReady());
    }

    @Test
    public void deviceAndAppInfo() throws Exception {
        assertEquals("171", InstantAppActivity.getAppBuildVersion());
        assertEquals("0.0.171", InstantAppActivity.getAppVersion());
        assertEquals("示例游戏", InstantAppActivity.getAppDisplayName());
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        // Gives the package a single signature whose bytes are the ASCII text "abc", so the
        // expected digest can be worked out by hand.
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature("abc".getBytes(StandardCharsets.US_ASCII))});
        // MD5("abc") = 900150983cd24fb0d6963f7d28e17f72: two hex digits a byte, upper case, colons
        assertEquals("90:01:50:98:3C:D2:4F:B0:D6:96:3F:7D:28:E1:7F:72", InstantAppActivity.GetPackageMd5Fingerprint());
    }

    @Test
    public void tapTapLoginSignsInThenReusesTheCachedUser() throws Exception {
        // The first call signs in and sends the success call; the second finds the cached user,
        // logs 登录过了 and sends the same call again.
        InstantAppActivity.TapTapLogin();
        String userId = TDSUser.currentUser().getObjectId();
        assertEquals(userId, TapDB.user);
        InstantAppActivity.TapTapLogin();
        assertTrue(logged("js=================InstantAppActivity================", "登录过了"));
        List<String> texts = js();
        assertEquals(2, texts.size());
        assertEquals(texts.get(0), texts.get(1));
        // Strips the call around the JSON argument; the token is checked only by its length of 36.
        String json = texts.get(0).replace("CallBack_DdmLoginSuccessTap('", "").replace("');", "");
        assertEquals(userId, new JSONObject(json).getString("userId"));
        assertEquals(36, new JSONObject(json).getString("token").length());
    }

    @Test
    public void loginFailuresAndMissingUserId() throws Exception {
        // An empty client id makes login fail, which reaches script as CallBack_TapTapLoginFail.
        TapBootstrap.config.clientId = "";
        InstantAppActivity.TapTapLogin();
        assertEquals("CallBack_TapTapLoginFail();", js().get(0));

        TapBootstrap.config.clientId = "YOUR_TAPTAP_CLIENT_ID";
        InstantAppActivity.TapTapLogin();
        // A profile whose first field is empty makes this login fail too; it lands at index 2
        // because the successful login in between sent index 1.
        TapLoginHelper.currentProfile = new Profile("", "unionid");
        InstantAppActivity.TapTapLogin();
        assertEquals("CallBack_TapTapLoginFail();", js().get(2));

        // A fresh activity has no TapTap user id: the key is left out
        LogincallBack logincallBack = new LogincallBack();
        logincallBack.user_token = "t1";
        Robolectric.buildActivity(InstantAppActivity.class).setup().get().loginSuccess(logincallBack);
        // ShadowLog is not reset in this test, so earlier calls still take indexes 0 to 2.
        assertEquals("CallBack_DdmLoginSuccessTap('{\"token\":\"t1\"}');", js().get(3));
    }

    @Test
    public void logoutOfTypeTwoLogsInAgainOthersOnlyLog() {
        // Logout type 1 and a logout error send nothing; only type 2 signs in again and sends a
        // success call.
        activity.logoutSuccess(1, "1", "switch");
        activity.logoutError(2, "1", "failed");
        assertTrue(js().isEmpty());
        activity.logoutSuccess(2, "1", "relogin");
        assertTrue(js().get(0).startsWith("CallBack_DdmLoginSuccessTap("));
    }

    @Test
    public void testQualificationAnswersOnlyWhenQualified() throws Exception {
        InstantAppActivity.CheckTestQualification("p1");
        assertTrue(js().isEmpty());
        InstantAppActivity.TapTapLogin();
        InstantAppActivity.CheckTestQualification("p1");
        // Before login the check sends nothing; after login its reply sits at index 1, behind the
        // login's own success call at index 0.
        assertEquals("CallBack_TapTapLoginSuccess('p1');", js().get(1));
    }

    @Test
    public void antiAddictionStartupAndCallbackCodes() {
        // Starting the kit sends CantGame(500) first, and the age limit then reads 18.
        InstantAppActivity.AntiAddictionUIKit("user-1");
        assertEquals("CantGame(500);", js().get(0));
        assertEquals(18, (int) InstantAppActivity.GetCurrentUserAgeLimit());
        // Codes 1030 and 9002 reach script as CantGame(code), while 1000, 1001 and 42 send
        // nothing; afterwards the age limit reads -1.
        for (int code : new int[]{1030, 9002, 1000, 1001, 42}) {
            InstantAppActivity.GetAntiAddictionUICallback().onCallback(code, null);
        }
        assertEquals(List.of("CantGame(500);", "CantGame(1030);", "CantGame(9002);"), js());
        assertEquals(-1, AntiAddictionKit.currentUserAgeLimit());
    }

    /**
     * Role fields shared by the pay and role tests; roleLevel and roleVip are JSON numbers.
     */
    private static final String ROLE = "\"roleID\":\"r9\",\"roleLevel\":12,\"roleVip\":3,\"roleName\":\"Mei\",\"serverID\":\"s2\",\"serverName\":\"East\"";

    @Test
    public void youLongPayMapsTheOrderAndAnswersUnpaid() {
        YLSDK.getInstance().payParam = null;
        InstantAppActivity.YouLongPay("{\"orderId\":\"o1\",\"payCents\":6," + ROLE + "}");
        // The first order has no payCfgID or product fields, and payParam staying null shows it
        // was never passed on to YLSDK.
        assertNull(YLSDK.getInstance().payParam);
        InstantAppActivity.YouLongPay("{\"orderId\":\"o1\",\"payCents\":6,\"payCfgID\":\"p6\",\"productName\":\"Gems\","
                + "\"productInfo\":\"60 gems\",\"extStr\":\"x\"," + ROLE + "}");
        // Only the full order sends a reply to script: the unpaid failure with code -1.
        assertEquals(List.of("CallBack_YouLongPayFail(-1, 'unpaid');"), js());
        CustomPayParam pay = YLSDK.getInstance().payParam;
        // payCents 6 becomes price 6.0, payCfgID the product id, productInfo the description and
        // extStr the ext, with currency CNY.
        assertEquals("o1 6.0 p6 Gems 60 gems CNY x", pay.cp_order_id + " " + pay.product_price + " " + pay.product_id + " "
                + pay.product_name + " " + pay.product_desc + " " + pay.currency + " " + pay.ext);
        // A payment's role carries event 5; DdmUploadRole instead takes its event from roleType, 2
        // in the test below.
        assertEquals("5 r9 12 3 Mei s2 East", pay.role.event + " " + pay.role.role_id + " " + pay.role.role_level + " "
                + pay.role.role_vip + " " + pay.role.role_name + " " + pay.role.server_id + " " + pay.role.server_name);
    }

    @Test
    public void ddmUploadRoleMapsTheRole() {
        YLSDK.getInstance().role = null;
        InstantAppActivity.DdmUploadRole("{" + ROLE + "}");
        // A role without roleType is not uploaded.
        assertNull(YLSDK.getInstance().role);
        InstantAppActivity.DdmUploadRole("{\"roleType\":2," + ROLE + "}");
        assertTrue(logged("js=================InstantAppActivity================", "UpLoadRole success"));
        RoleInfo role = YLSDK.getInstance().role;
        assertEquals("2 r9 12 3 Mei s2 East", role.event + " " + role.role_id + " " + role.role_level + " "
                + role.role_vip + " " + role.role_name + " " + role.server_id + " " + role.server_name);
    }

    @Test
    public void analyticsAndBugly() {
        InstantAppActivity.SetLevel(7);
        InstantAppActivity.SetUser("acc", "s1");
        // SetLevel and SetUser land in TapDB's level, name and server.
        assertEquals("7 acc s1", TapDB.level + " " + TapDB.name + " " + TapDB.server);
        InstantAppActivity.SetBuglyInfo("{\"userID\":\"u1\",\"versionName\":\"1.2\",\"channel\":\"tap\"}");
        assertEquals("u1 1.2 tap", CrashReport.getUserId() + " " + CrashReport.getAppVer() + " " + CrashReport.getAppChannel());
        InstantAppActivity.SetBuglyUserId("u2");
        // SetBuglyUserId changes only the user id and keeps the version set by SetBuglyInfo.
        assertEquals("u2 1.2", CrashReport.getUserId() + " " + CrashReport.getAppVer());
        InstantAppActivity.SendCustomizeErrorLog("level 3 failed");
        // TestJavaCrash is expected to throw a RuntimeException on the calling thread.
        assertThrows(RuntimeException.class, InstantAppActivity::TestJavaCrash);
    }

    @Test
    public void momentsOpenTheDefaultPageOrAScene() {
        // An empty scene id opens the default page (openPage ""), and any other id opens that
        // scene; both close calls set openPage back to null.
        InstantAppActivity.TapTapOpenMoment("");
        assertEquals("", TapMoment.openPage);
        InstantAppActivity.TapTapOpenMoment("scene-7");
        assertEquals("scene-7", TapMoment.openPage);
        InstantAppActivity.TapTapCloseMoment();
        assertNull(TapMoment.openPage);
        InstantAppActivity.TapTapOpenMoment("");
        InstantAppActivity.TapTapCloseMomentByConfirmWindow("退出", "确定退出？");
        assertNull(TapMoment.openPage);
    }

    @Test
    public void cancelledUpdateTellsScript() {
        InstantAppActivity.TapUpdate();
        idle();
        // TapUpdate's alert appears once the looper runs, and its negative button is the cancel
        // that reports to script.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of("CallBack_TapTapUpdateCancel();"), js());
    }

    @Test
    public void setAdvertiserTakesOneAndTwoOnly() {
        InstantAppActivity.SetAdvertiser(2);
        assertEquals(Advertiser.GroMore, JSNativeCommon.advertiser);
        // 3 is out of range and leaves the earlier choice, GroMore, in place.
        InstantAppActivity.SetAdvertiser(3);
        assertEquals(Advertiser.GroMore, JSNativeCommon.advertiser);
        InstantAppActivity.SetAdvertiser(1);
        assertEquals(Advertiser.TapAD, JSNativeCommon.advertiser);
    }

    @Test
    public void qqGroupAndClipboard() {
        // With activity checks on, startActivity fails when nothing resolves the intent, and in
        // that case joinQQGroup returns false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(InstantAppActivity.joinQQGroup("k1"));
        Intent link = new Intent(Intent.ACTION_VIEW);
        // The link expected for key k1: the key closes the URL-encoded query.
        link.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3Dk1"));
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "JumpActivity";
        // Registers a handler for that link, so the second call can start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent().setData(link.getData()), qq);
        assertTrue(InstantAppActivity.joinQQGroup("k1"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("%26k%3Dk1"));

        // copyToClipboard stores the text as the first item of the primary clip.
        InstantAppActivity.copyToClipboard("gift-code");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
