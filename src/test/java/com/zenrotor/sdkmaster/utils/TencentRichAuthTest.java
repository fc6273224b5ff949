/*
 * Checks TencentRichAuth under Robolectric: init, the pre-login it starts, and getToken, which
 * opens the one-tap login page and answers through the caller's callbacks. Each test records what
 * the callbacks receive in heard and compares that list with the expected order. setUp puts
 * TencentRichAuth's static flags and the RichAuth singleton back to their first values by
 * reflection. It then fakes a phone on mobile data with SIM operator 46000, so no state carries
 * over from one test to the next. Failures are produced either by editing the manifest's app id or
 * by putting a RichAuth subclass in place of its singleton.
 */
package com.zenrotor.sdkmaster.utils;

import static com.zenrotor.sdkmaster.utils.TencentRichAuthExample.click;
import static com.zenrotor.sdkmaster.utils.TencentRichAuthExample.phone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.core.RichAuth;
import com.zenrotor.gamesdk.listener.TencentRichAuthCallBack;
import com.zenrotor.gamesdk.listener.TencentRichAuthInitCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TencentRichAuthTest {

	private Activity activity;

	/** What the caller's callbacks received, in order. */
	private final List<String> heard = new ArrayList<>();

	/**
	 * Records only which init callback fired; a test that must call getToken from inside
	 * onTencentInitSuccess passes its own callback instead.
	 */
	private final TencentRichAuthInitCallback initCallback = new TencentRichAuthInitCallback() {
		@Override
		public void onTencentInitSuccess() { heard.add("initSuccess"); }

		@Override
		public void onTencentInitFailure() { heard.add("initFailure"); }
	};

	/**
	 * Token success is recorded by accessCode alone, e.g. "token 1", so expected lists do not
	 * depend on the token's text.
	 */
	private final TencentRichAuthCallBack tokenCallback = new TencentRichAuthCallBack() {
		@Override
		public void onTencentTokenSuccess(String token, String accessCode) { heard.add("token " + accessCode); }

		@Override
		public void onTencentTokenFailure(String msg) { heard.add("failure " + msg); }

		@Override
		public void onTencentCancel() { heard.add("cancel"); }
	};

	@Before
	public void setUp() throws Exception {
		// Runs queued main-looper work before the reset, so answers left over from an earlier
		// round in the same test cannot arrive after the flags are cleared.
		idle();
		set(TencentRichAuth.class, "isInit", false);
		set(TencentRichAuth.class, "isPreLogin", "");
		set(TencentRichAuth.class, "initFailureMsg", "");
		set(TencentRichAuth.class, "preLoginFailureMsg", "");
		set(TencentRichAuth.class, "lastClickTime", 0L);
		set(RichAuth.class, "instance", null);
		// A plain Activity keeps the game activity's own startup out of these tests.
		activity = Robolectric.setupActivity(Activity.class);
		// Mobile data on and SIM operator 46000 is the case the passing tests rely on; single
		// tests call phone again for another network or operator.
		phone(activity, ConnectivityManager.TYPE_MOBILE, "46000");
	}

	/**
	 * Writes a static field by reflection even when it is private, which is how setUp returns
	 * TencentRichAuth to its first state.
	 */
	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * Edits the meta-data Robolectric keeps for the package, which UnionSDKUtils.metaData reads;
	 * null removes TENCENT_APP_ID, so isTencent would answer "-1".
	 */
	private void appId(String appId) throws Exception {
		Bundle metaData = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		if (appId == null) {
			metaData.remove("TENCENT_APP_ID");
		} else {
			metaData.putString("TENCENT_APP_ID", appId);
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idling lets the pre-login started by init answer before the test goes on to getToken.
	 */
	private void initAndPreLogin() {
		TencentRichAuth.tencentRichAuthInit(activity, initCallback);
		idle();
	}

	@Test
	public void initThenPreLoginThenTokenAfterConsent() {
		// getToken is called from inside the init success callback, in the same order
		// TencentRichAuthExample.run uses.
		TencentRichAuth.tencentRichAuthInit(activity, new TencentRichAuthInitCallback() {
			@Override
			public void onTencentInitSuccess() {
				heard.add("initSuccess");
				TencentRichAuth.getToken(360, 640, tokenCallback);
			}

			@Override
			public void onTencentInitFailure() { heard.add("initFailure"); }
		});
		// Init success is heard at once, but the page stays closed until the looper delivers the
		// pre-login's answer.
		assertEquals(List.of("initSuccess"), heard);
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		idle();
		Dialog page = ShadowDialog.getLatestDialog();
		assertTrue(page.isShowing());
		// The state line names the operator that matches SIM operator 46000.
		assertEquals("手机认证服务由中国移动提供", ((TextView) page.findViewById(RUtils.id(activity, "cmcc_ouath_state_text"))).getText());
		// The login button opens a consent dialog; agreeing there finishes the login, after which
		// the page and the loading ResultDialog are both closed.
		click(page, "本机号码一键登录");
		click(ShadowDialog.getLatestDialog(), "同意并继续");
		assertEquals(List.of("initSuccess", "token 1"), heard);
		assertFalse(page.isShowing());
		assertFalse(TencentRichAuth.mResultDialog.isShowing());
	}

	@Test
	public void initFailureAndMissingAppId() throws Exception {
		appId(null);
		TencentRichAuth.tencentRichAuthInit(activity, initCallback);
		idle();
		// With no app id at all, neither init callback fires, so heard stays empty.
		assertTrue(heard.isEmpty());

		appId("");
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		// An empty app id fails init, and getToken then repeats the stored init failure as
		// prefixed text ending in a newline.
		assertEquals(List.of("initFailure", "failure 初始化失败：输入参数错误\n"), heard);

		// A message that is not JSON is kept as it is
		setUp();
		set(RichAuth.class, "instance", new RichAuth() {
			@Override
			public void init(Activity activity, String appId, InitCallback callback) { callback.onInitFailure("timeout"); }
		});
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		// heard is a field that setUp does not clear, so subList(2, ...) skips the two entries
		// left by the first case.
		assertEquals(List.of("initFailure", "failure timeout\n"), heard.subList(2, heard.size()));
	}

	@Test
	public void preLoginFailureMessages() throws Exception {
		// Network type -1 means no active network, which the pre-login reports as the no-network
		// message.
		phone(activity, -1, "46000");
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		assertEquals("failure 登录失败：无网络\n", heard.get(1));

		// An unmapped code keeps the SDK's text
		setUp();
		phone(activity, ConnectivityManager.TYPE_MOBILE, "");
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		// Index 3: indexes 0 and 1 hold the first case's initSuccess and failure, and index 2
		// holds this case's initSuccess.
		assertEquals("failure 登录失败：无法识别sim卡或没有sim卡\n", heard.get(3));

		// A waiting getToken hears the raw text, or nothing when it repeats the init failure
		setUp();
		phone(activity, ConnectivityManager.TYPE_WIFI, "46000");
		set(TencentRichAuth.class, "initFailureMsg", "{\"msg\":\"mobile data is off\",\"code\":\"102103\"}\n");
		TencentRichAuth.tencentRichAuthInit(activity, initCallback);
		// getToken is called before idling, so it is already waiting when the pre-login answers;
		// index 5 follows this case's initSuccess at index 4.
		TencentRichAuth.getToken(360, 640, tokenCallback);
		idle();
		assertEquals("failure ", heard.get(5));

		// Text that is not JSON is kept as it is
		setUp();
		set(RichAuth.class, "instance", new RichAuth() {
			@Override
			public void preLogin(Activity activity, PreLoginCallback callback) { callback.onPreLoginFailure("timeout"); }
		});
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		// The last entry is read because earlier cases left their entries in heard.
		assertEquals("failure timeout\n", heard.get(heard.size() - 1));
	}

	@Test
	public void codeMessageMapsKnownCodesAndFallsBack() {
		// Known codes map to fixed text whatever the fallback is; an unknown code returns the
		// fallback, or the code itself when the fallback is empty.
		assertEquals("无网络", TencentRichAuth.CodeMessage.getMessageByCode("102101", "x"));
		assertEquals("请求超时", TencentRichAuth.CodeMessage.getMessageByCode("200023", ""));
		assertEquals("busy", TencentRichAuth.CodeMessage.getMessageByCode("999", "busy"));
		assertEquals("999", TencentRichAuth.CodeMessage.getMessageByCode("999", ""));
	}

	@Test
	public void getTokenOpensAtOnceOncePreLoginHasAnswered() {
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// getToken's width and height become the dialog window's size, 360 by 640.
		assertEquals(360, ShadowDialog.getLatestDialog().getWindow().getAttributes().width);
		assertEquals(640, ShadowDialog.getLatestDialog().getWindow().getAttributes().height);
	}

	@Test
	public void waitingGetTokenOpensOnePageWhenTwoPreLoginsAnswer() {
		// Two inits before any idle give two pre-login answers, and the waiting getToken is
		// expected to open only one page.
		TencentRichAuth.tencentRichAuthInit(activity, initCallback);
		TencentRichAuth.tencentRichAuthInit(activity, initCallback);
		TencentRichAuth.getToken(360, 640, tokenCallback);
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void failedTokenRetriesAtMostEveryTwoSeconds() throws Exception {
		appId("");
		initAndPreLogin();
		// The empty id makes init fail; a non-empty id is then put back so that a later retry can
		// pass init.
		appId("YOUR_TENCENT_APP_ID");
		set(TencentRichAuth.class, "lastClickTime", System.currentTimeMillis());
		// With lastClickTime set to now, both calls fall inside the two-second window, so neither
		// one retries and both report the stored failure; index 2 is the second of them.
		TencentRichAuth.getToken(360, 640, tokenCallback);
		idle();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		assertEquals("failure 初始化失败：输入参数错误\n", heard.get(2));

		set(TencentRichAuth.class, "lastClickTime", System.currentTimeMillis() - 2500);
		// 2.5 seconds ago is outside the window, so this call retries init with the new id, and
		// after idling the next getToken opens the page.
		TencentRichAuth.getToken(360, 640, tokenCallback);
		idle();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// The pre-login retry shares the same clock
		setUp();
		phone(activity, -1, "46000");
		initAndPreLogin();
		int before = heard.size();
		// The network is back, but lastClickTime is fresh, so both calls report the old no-network
		// failure instead of retrying the pre-login.
		phone(activity, ConnectivityManager.TYPE_MOBILE, "46000");
		set(TencentRichAuth.class, "lastClickTime", System.currentTimeMillis());
		TencentRichAuth.getToken(360, 640, tokenCallback);
		idle();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		assertEquals(List.of("failure 登录失败：无网络\n", "failure 登录失败：无网络\n"), heard.subList(before, heard.size()));
	}

	@Test
	public void pageControlsAndOperatorText() {
		// Operators 46001 and, later, 46003 select the other two operator texts.
		phone(activity, ConnectivityManager.TYPE_MOBILE, "46001");
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		Dialog page = ShadowDialog.getLatestDialog();
		assertEquals("手机认证服务由中国联通提供", ((TextView) page.findViewById(RUtils.id(activity, "cmcc_ouath_state_text"))).getText());
		// The other-way button closes the page without any callback, so heard keeps only
		// initSuccess.
		page.findViewById(RUtils.id(activity, "cmcc_ouath_other_way")).performClick();
		assertFalse(page.isShowing());
		assertEquals(1, heard.size());

		// The operator changes between two pages and the second page's text follows the change.
		phone(activity, ConnectivityManager.TYPE_MOBILE, "46003");
		TencentRichAuth.getToken(360, 640, tokenCallback);
		page = ShadowDialog.getLatestDialog();
		assertEquals("手机认证服务由中国电信提供", ((TextView) page.findViewById(RUtils.id(activity, "cmcc_ouath_state_text"))).getText());
		// The return arrow closes the page and, unlike the other-way button, reports a cancel.
		page.findViewById(RUtils.id(activity, "cmcc_ouath_navi_return")).performClick();
		assertFalse(page.isShowing());
		assertEquals("cancel", heard.get(1));
	}

	@Test
	public void consentDialogCancelAndBackKey() {
		initAndPreLogin();
		TencentRichAuth.getToken(360, 640, tokenCallback);
		Dialog page = ShadowDialog.getLatestDialog();
		click(page, "本机号码一键登录");
		Dialog consent = ShadowDialog.getLatestDialog();
		assertNotSame(page, consent);
		// The back key is consumed (dispatchKeyEvent returns true) but leaves the consent dialog
		// open; only its cancel button closes it.
		assertTrue(consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(consent.isShowing());
		click(consent, "取消");
		assertFalse(consent.isShowing());
		assertTrue(page.isShowing());
		assertEquals(1, heard.size());
		// The login page is the second-newest dialog shown, so cancelling consent returns to that
		// page instead of opening a new one.
		assertSame(page, ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2));
	}
}
