/*
 * Example caller of TencentRichAuth, as the game SDK's login screen uses it: run() is the caller's
 * part (init, then a token once init succeeds), printing what the callbacks receive. launch()
 * plays the host under Robolectric: a phone on China Mobile's mobile data, the game's activity
 * and the player's taps on the page. Not a test (surefire's default names leave it out); run it
 * with: mvn -q test -Dtest=TencentRichAuthExample
 */
package com.zenrotor.sdkmaster.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.gamesdk.listener.TencentRichAuthCallBack;
import com.zenrotor.gamesdk.listener.TencentRichAuthInitCallback;

import java.util.ArrayList;

import org.cocos2dx.javascript.InstantAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TencentRichAuthExample {

	public static void run(Activity activity) {
		TencentRichAuth.tencentRichAuthInit(activity, new TencentRichAuthInitCallback() {
			@Override
			public void onTencentInitSuccess() {
				System.out.println("onTencentInitSuccess");
				TencentRichAuth.getToken(360, 640, new TencentRichAuthCallBack() {
					@Override
					public void onTencentTokenSuccess(String token, String accessCode) {
						System.out.println("onTencentTokenSuccess: token=" + token + " accessCode=" + accessCode);
					}

					@Override
					public void onTencentTokenFailure(String msg) {
						System.out.println("onTencentTokenFailure: " + msg);
					}

					@Override
					public void onTencentCancel() {
						System.out.println("onTencentCancel");
					}
				});
			}

			@Override
			public void onTencentInitFailure() {
				System.out.println("onTencentInitFailure");
			}
		});
	}

	@Test
	public void launch() {
		Activity activity = Robolectric.setupActivity(InstantAppActivity.class);
		phone(activity, ConnectivityManager.TYPE_MOBILE, "46000");
		run(activity);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("page open: " + ShadowDialog.getLatestDialog().isShowing() + ", oauth_root_view state text: "
				+ text(ShadowDialog.getLatestDialog(), RUtils.id(activity, "cmcc_ouath_state_text")));
		click(ShadowDialog.getLatestDialog(), "本机号码一键登录");
		click(ShadowDialog.getLatestDialog(), "同意并继续");
	}

	/** The host's part: the phone's active network type (-1 for none) and its SIM operator. */
	static void phone(Context context, int networkType, String simOperator) {
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(networkType < 0 ? null
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
	}

	/** The player's tap on the view in the dialog that shows the given text. */
	static void click(Dialog dialog, String text) {
		ArrayList<View> views = new ArrayList<>();
		dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		views.get(0).performClick();
	}

	static CharSequence text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText();
	}
}
