/*
 * Drives a one-tap phone-number login through the RichAuth SDK: initialise, pre-login, then show a
 * windowed authorisation page and report the token or the failure to the caller.
 * tencentRichAuthInit stores the activity and, once the SDK is initialised, starts a pre-login.
 * getToken then either opens the page at once or waits for the pre-login result through
 * preLoginCallback. The page is built by getNotCustomElementBuilder around an inflated custom
 * layout, and when the terms box is unchecked the SDK asks showPrivacyAlertDialog for consent. All
 * state lives in static fields shared by these calls, and a failed token request feeds back into a
 * throttled retry of init or pre-login.
 */
package com.zenrotor.sdkmaster.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.zenrotor.gamesdk.listener.TXPreLoginCallback;
import com.zenrotor.gamesdk.listener.TencentRichAuthCallBack;
import com.zenrotor.gamesdk.listener.TencentRichAuthInitCallback;
import com.zenrotor.sdkmaster.https.NetworkApi;
import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.CheckboxCheckedChangeListener;
import com.rich.oauth.callback.CheckboxUnCheckedClickListener;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.PressBackListener;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.MobileParmUtil;
import com.rich.oauth.util.RichLogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members, so there is one login flow per process; mActivity is set only by
 * tencentRichAuthInit, so that must run before getToken, whose page builder and retries read it.
 */
public class TencentRichAuth {

	/**
	 * Replaced each time showPrivacyAlertDialog runs; the button listeners dismiss whichever
	 * dialog this field holds when they are clicked.
	 */
	private static AlertDialog privacyAlertDialog;

	/**
	 * Loading dialog created when the login button is pressed and cancelled on click completion or
	 * on either token result; null until the first press.
	 */
	public static ResultDialog mResultDialog;

	private static Activity mActivity;

	/**
	 * Set by getToken and read later by the page builder when it sizes the authorisation window.
	 */
	private static int mScreenHeightDp;

	private static int mScreenWidthDp;

	private static TencentRichAuthCallBack mTencentRichAuthCallback;

	private static TencentRichAuthInitCallback mTencentRichAuthInitCallback;

	/**
	 * Set by getToken and cleared after a token result; the pre-login callbacks call it only while
	 * it is non-null, which is how a waiting getToken learns that pre-login has finished.
	 */
	private static TXPreLoginCallback preLoginCallback;

	/**
	 * Text reported to the caller when a token request fails before init has succeeded; stays
	 * empty until an init failure.
	 */
	private static String initFailureMsg = "";

	/**
	 * Text reported when a token request fails after init succeeded; may be empty when the
	 * pre-login error repeated the init error.
	 */
	private static String preLoginFailureMsg = "";

	private static String tencentSdkAppid = "";

	/**
	 * True after init success and false after init failure; it picks both the failure message and
	 * the retry path in executeLogin.
	 */
	private static Boolean isInit = false;

	/**
	 * Empty until the first pre-login finishes, then "true" or "false"; it is never set back to
	 * empty, so only a getToken made before the first pre-login result can wait.
	 */
	private static String isPreLogin = "";

	/**
	 * Time of the last retry started by either failure handler; both share it, so a retry of one
	 * kind blocks the other for two seconds. Starting at 0 lets the first failure always retry.
	 */
	private static long lastClickTime = 0;
	private static AtomicBoolean isLoginExecuted = new AtomicBoolean(false);



    // 状态码及其含义
	public enum CodeMessage {
		/**
		 * Codes listed here get fixed readable text; any other code keeps the message the SDK
		 * sent.
		 */
		NO_NETWORK("102101", "无网络"),
		NETWORK_ERROR("102102", "网络异常"),
		DATA_NETWORK_OFF("102103", "未开启数据网络"),

		PARAMETER_ERROR("102203", "输入参数错误"),
		REQUEST_TIME_OUT("200023", "请求超时");
		private final String code;
		private final String message;

		CodeMessage(String code, String message) {
			this.code = code;
			this.message = message;
		}

		/**
		 * Linear scan over the constants. Example: ("102101", "x") returns "无网络"; ("999", "")
		 * returns "999" because nothing matches and the message is empty; ("999", "busy") returns
		 * "busy". An unmatched code with a null msg throws in isEmpty.
		 */
		public static String getMessageByCode(String code, String msg) {
			for (CodeMessage value : values()) {
				if(value.code.equals(code)) {
					return value.message;
				}
			}
			return msg.isEmpty() ? code : msg;
		}
	}

    /**
     * Wrapper used by the init and pre-login failure handlers once they have parsed the JSON
     * error.
     */
    private static String codeMsg(String code, String msg) {
		return CodeMessage.getMessageByCode(code, msg);
    }


    /**
     * Stores the window size and result callback, then decides when to open the page. If init
     * succeeded but pre-login has not yet reported, it returns and leaves executeLogin to the
     * pre-login listener; in every other case, including init not yet succeeded or a failed
     * pre-login, it opens the page now and the token callback reports the stored failure message.
     */
    public static void getToken(int ScreenWidthDp, int ScreenHeightDp, TencentRichAuthCallBack callBack) {

		mScreenHeightDp = ScreenHeightDp;

		mScreenWidthDp = ScreenWidthDp;

		mTencentRichAuthCallback = callBack;

		isLoginExecuted.set(false); // 重置执行状态

		// A new listener replaces any earlier one on every call; it opens the page for either
		// pre-login outcome because the status is always "true" or "false" when reported, and
		// only once per call when several pre-logins answer.
		preLoginCallback = new TXPreLoginCallback() {
			@Override
			public void onPreLoginStatusChanged(String isPreLogin) {
				if (!isPreLogin.isEmpty()) {

					tryExecuteLogin();
				}
			}
		};
		// Example: init done and pre-login still running gives isPreLogin "" and isInit true, so
		// this returns; when pre-login later sets "true", the listener above calls executeLogin.
		if (isPreLogin.isEmpty() && isInit) {
			return;
		}
		executeLogin();
	}

	/**
	 * Starts the SDK login with a freshly built page configuration, so each call re-inflates the
	 * custom layout. Both result paths report to mTencentRichAuthCallback, close the loading
	 * dialog and clear preLoginCallback.
	 */
	private static void executeLogin() {
		RichAuth.getInstance().login(
				mActivity,
				getNotCustomElementBuilder(),//自定义页面
				new TokenCallback() {


					public void onTokenSuccessResult(String token, String accessCode) {
						RichLogUtil.e("onTokenSuccessResult");
						getPhoneNumberFromTencent(token, accessCode);

						mTencentRichAuthCallback.onTencentTokenSuccess(token, accessCode);

						if (mResultDialog != null && mResultDialog.isShowing()) {
							mResultDialog.cancel();
						}

						// Clearing the listener stops a later pre-login result from opening the
						// page again for this request.
						preLoginCallback = null;

					}

					@Override
					public void onTokenFailureResult(String errorMsg) {
						RichLogUtil.e("onTokenFailureResult" + errorMsg);
						String msg;
						// The SDK's errorMsg is only logged; the caller gets the stored init or
						// pre-login text, chosen by whether init succeeded, and either may be
						// empty.
						if(isInit){
							msg =  preLoginFailureMsg;
						}else {
							msg =  initFailureMsg;
						}

						mTencentRichAuthCallback.onTencentTokenFailure(msg);

						// After reporting, a throttled retry re-runs whichever stage failed, so a
						// later getToken can succeed.
						if(!isInit) {
							handleInitFailure();
						}else {
							handlePreLoginFailure(msg);
						}

						if (mResultDialog != null && mResultDialog.isShowing()) {
							mResultDialog.cancel();
						}

						// Once this runs, a pre-login result, including one from the retry just
						// started, no longer calls executeLogin until getToken sets a new
						// listener.
						preLoginCallback = null;

					}
				}
				);
	}



	private static void getPhoneNumberFromTencent(String token, String accessCode) {
	}

	/**
	 * Builds the custom content shown inside the authorisation window and wires its controls to
	 * the SDK. Inflating with rootView as parent but attachToRoot false gives the layout
	 * RelativeLayout params, yet the view returned is the inflated layout itself. Views are found
	 * by resource name through RUtils, so the layout must contain these ids.
	 */
	private static View getContentView(Context context, int layoutId) {
		// 创建根布局
		RelativeLayout rootView = new RelativeLayout(context);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		rootView.setBackgroundResource(RUtils.drawable(mActivity, "dialog_page_background")); // 使用RUtils获取背景
		rootView.setLayoutParams(rootParams);

		// 加载自定义布局
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(
				layoutId,
				rootView,
				false
		);

		// The layout must contain this id: without it ivReturn is null and the setOnClickListener
		// below throws.
		ImageView ivReturn = view.findViewById(RUtils.id(context.getApplicationContext(), "cmcc_ouath_navi_return"));
		Log.d("IvReturn", "IvReturn:" + ivReturn);

		// Closing from here counts as a user cancel, so the caller receives onTencentCancel.
		ivReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RichLogUtil.e("退出页面");
				RichAuth.getInstance().closeOauthPage();
				mTencentRichAuthCallback.onTencentCancel();
			}
		});



		TextView state =  view.findViewById(RUtils.id(context.getApplicationContext(), "cmcc_ouath_state_text"));
		// Operator types "1", "2" and "3" get their provider text; any other value leaves the text
		// as inflated.
		switch (RichAuth.getInstance().getOperatorType(context)) {
			case "1":
				state.setText("手机认证服务由中国移动提供");
				break;
			case "2":
				state.setText("手机认证服务由中国联通提供");
				break;
			case "3":
				state.setText("手机认证服务由中国电信提供");
				break;
		}

		//切换账号
        view.findViewById(RUtils.id(context.getApplicationContext(), "cmcc_ouath_other_way")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				RichLogUtil.e("退出页面");
				// Only closes the page; unlike the return button, nothing is sent to the caller's
				// callback.
				RichAuth.getInstance().closeOauthPage();
            }
        });

		return view;
	}



	//获取纯代码布局builder,相关API以实际为准
	private static UIConfigBuild getNotCustomElementBuilder() {
		// Assembles the page configuration in one pass; it reads mActivity, mScreenWidthDp and
		// mScreenHeightDp, so init must have stored the activity and getToken must have set the
		// size first.
		UIConfigBuild.Builder builder = new UIConfigBuild.Builder();

		//获取自定义布局,用户根据实际情况使用
		builder.setAuthContentView(getContentView(mActivity, RUtils.layout(mActivity.getApplicationContext(), "oauth_root_view")));

		//设置状态栏
		builder.setStatusBar(0x00010000, false);
		builder.setFitsSystemWindows(false);

		//设置手机号码字体颜色
		builder.setNumberColor(0xFF0090FF);

		//设置手机号码字体大小
		builder.setNumberSize(25, true);

		//设置手机号码的偏移
		builder.setNumberOffsetX(0);
		builder.setNumberOffsetY(100);


		RUtils.drawable(mActivity.getApplicationContext(), "yl_sdk_tencent_btn");

		builder.setLoginBtnText("本机号码一键登录");

		//设置登录按钮字体大小
		builder.setLoginBtnTextSize(15);
		//设置登录按钮字体是否加粗
		builder.setLoginBtnTextBold(false);
		//设置登录按钮宽度
		builder.setLoginBtnWidth(320);
		//设置登录按钮高度
		builder.setLoginBtnHight(45);
		//设置登录按钮字体颜色
		builder.setLoginBtnTextColor(Color.WHITE);
		//设置登录按钮偏移量
		builder.setLogBtnOffsetY(180);
		builder.setLogBtnMarginLeft(20);
		builder.setLogBtnMarginRight(20);

		//设置协议勾选默认状态
		builder.setProtocolSelected(false);
		// The terms box starts unchecked, and this uncheck mode makes the SDK ask for consent
		// through the listener registered below, which shows showPrivacyAlertDialog.
		builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG);
		builder.setCheckTipText("请勾选同意服务条款");


		//设置隐私条款及图标
		builder.setProtocol(
				"示例游戏平台用户服务协议",
				NetworkApi.getInstance().getAgreementApi());
		builder.setPrivacyContentText("阅读并同意$$运营商条款$$示例游戏平台用户服务协议");



		builder.setPrivacyBookSymbol(true);
		//隐私条款偏移量
		builder.setPrivacyOffsetY(30);
		builder.setPrivacyOffsetY_B(35);
		builder.setPrivacyMarginLeft(20);
		builder.setPrivacyMarginRight(30);
		//隐私条款基准字体颜色
		builder.setClauseBaseColor(0xff666666);
		//隐私条款协议字体颜色
		builder.setClauseColor(0xff0085D0);
		//隐私条款与checkbox相对位置
		builder.setIsGravityCenter(false);
		builder.setPrivacyTextSize(12);

		//隐私条款与checkbox相对位置
		builder.setCheckBoxLocation(0);
		builder.setCheckBoxImageWidth(12);
		builder.setCheckBoxImageheight(12);


		//设置授权页协议web页面状态栏背景类型
		builder.setPrivacyNavBgColor(Color.BLUE);
		//协议栏目
		builder.setPrivacyNavTextColor(Color.BLUE);
		//设置协议web页面导航栏标题的字体大小
		builder.setPrivacyNavTextSize(15);
		builder.setPrivacyNavReturnBackClauseLayoutResID(RUtils.layout(mActivity.getApplicationContext(), "title_layout"));


		//设置弹窗模式授权页
		builder.setAuthPageWindowMode(true)
				.setAuthPageWindowWith(mScreenWidthDp)
				.setAuthPageWindowHight(mScreenHeightDp)
				.setAuthPageWindowOffsetX(0)
				.setAuthPageWindowOffsetY(0)
				.setAuthPageWindowThemeId(RUtils.style(mActivity, "loginDialog"))
				.setAuthPageWindowBottom(0)
				.setBackButton(false);
		//设置授权页弹窗的进页动画
		builder.setAuthPageActIn("in_activity","out_activity");
		//设置授权页弹窗的退页动画
		builder.setAuthPageActOut("in_activity","out_activity");
		//设置登录按钮和协议都是触发sdk内部事件，点击登录按钮和自定义控件（若是配置clauseName和clauseUrl是会自动跳转协议详情页）后是否自动关闭授权页面，true-自动，false-手动
		builder.setAutoClosAuthPage(true);
		// 设置App语种：0为中文，1为英文，不配该参数默认为0
		builder.setAppLanguageType(0);

		// A loading dialog appears while the SDK handles the login click and is cancelled when it
		// completes; the token callbacks also cancel it in case it is still showing.
		builder.setAuthLoginClickListener(new AuthLoginClickListener() {
			@Override
			public void onLoginClickStart(Context context, JSONObject jsonObject) {
				RichLogUtil.e(getClass().getName(),"onLoginClickStart");
				// Each press creates a new dialog and overwrites the field, so only the newest one
				// can be cancelled through it.
				mResultDialog = new ResultDialog(context);
				mResultDialog.setResult(StringFormat.logcatFormat("弹窗提示加载中"));
			}

			@Override
			public void onLoginClickComplete(Context context, JSONObject jsonObject) {
				RichLogUtil.e(getClass().getName(),"onLoginClickComplete");
				if (mResultDialog != null && mResultDialog.isShowing()) {
					mResultDialog.cancel();
				}
			}
		});

		builder.setAuthLoginPageInListener(new AuthPageInListener() {
			@Override
			public void onAuthPageInSuccess(JSONObject jsonObject) {
				RichLogUtil.e("initSDK","page in---------------");
			}

			@Override
			public void onAuthPageInFailure(JSONObject jsonObject) {
				RichLogUtil.e("initSDK","未进入授权页面");
			}
		});

		builder.setOnCheckboxCheckedChange(new CheckboxCheckedChangeListener() {
			@Override
			public void onCheckboxCheckedChange(boolean isChecked) {
				RichLogUtil.e(getClass().getName(), isChecked);
			}
		});

		builder.setCheckboxUnCheckedClickListener(new CheckboxUnCheckedClickListener() {
			@Override
			public void onCheckboxChecked(Context context, JSONObject jsonObject) {
				RichLogUtil.e(getClass().getName(), jsonObject == null);
			}
		});

		// Called when login is pressed with the box unchecked; the SDK's AuthLoginCallBack is
		// passed on so the dialog can continue the login.
		builder.setUncheckDialogAuthLoginListener(new UnCheckDialogAuthLoginListener() {
			@Override
			public void onUncheckedAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
				showPrivacyAlertDialog(context, authLoginCallBack);
			}
		});

		builder.setOnPressBackListener(new PressBackListener() {
			@Override
			public void onPressBackListener() {
				RichLogUtil.e(getClass().getName(), "返回监听");
			}
		});

		return builder.build();
	}

	/**
	 * Throttled re-init after a token failure. With lastClickTime at 0 the first call always
	 * passes; a failure 1500 ms after the last retry is skipped, one 2500 ms after runs. The
	 * re-init passes a null callback, which also overwrites the stored one, so the first caller
	 * hears nothing about the retry.
	 */
	private static void handleInitFailure() {
		long currentTime = System.currentTimeMillis();

		// 防重复点击，节流处理（间隔 2 秒）
		if (currentTime - lastClickTime > 2000) {
			lastClickTime = currentTime;
			tencentRichAuthInit(mActivity, null);
		}
	}

	/**
	 * Same two-second throttle as handleInitFailure, sharing lastClickTime; the isInit check keeps
	 * a pre-login retry from running before init has succeeded.
	 */
	private static void handlePreLoginFailure(String msg) {
		if (!isInit) return;
		long currentTime = System.currentTimeMillis();
		// 防重复点击，节流处理（间隔 2 秒）
		if (currentTime - lastClickTime > 2000) {
			lastClickTime = currentTime;
			tencentRichAuthPreLogin(mActivity);
		}
	}

	private static void tryExecuteLogin() {
		if (isLoginExecuted.compareAndSet(false, true)) {
			executeLogin();
		}
	}

	/**
	 * Consent dialog for a login pressed without ticking the terms box. Back and outside touches
	 * cannot close it, so only the buttons do. OK reports true to the SDK callback and closes;
	 * cancel only closes, leaving the callback uncalled.
	 */
	public static void showPrivacyAlertDialog(Context context, AuthLoginCallBack authLoginCallBack) {
		// Real screen size decides orientation: 1080 by 2340 gives portrait, so the title uses 15
		// dp side margins instead of 23 dp.
		Point point = MobileParmUtil.getRealSize(context);
		boolean isPortrait = point.x < point.y;
		int padding = MobileParmUtil.dip2px(context, 15.0f);
		int paddingDialog = MobileParmUtil.dip2px(context, 23.0f);
		int paddingTitle = MobileParmUtil.dip2px(context, 30.0f);
		int paddingTitleTop = MobileParmUtil.dip2px(context, 38.0f);

		// Eight values, two per corner; the cancel array sets only its last pair to 23 and the OK
		// array only its third pair, so each button rounds a different single corner.
		float[] radiusLeft = new float[]{0, 0, 0, 0,
				0, 0,
				23f, 23f
		};
		float[] radiusRight = new float[]{0, 0,
				0, 0,
				23f, 23f,
				0, 0
		};


		privacyAlertDialog = new AlertDialog.Builder(context).create();
		privacyAlertDialog.setCancelable(false);
		privacyAlertDialog.setCanceledOnTouchOutside(false);
		// Consumes only the back key; returning false passes every other key on.
		privacyAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// 屏蔽返回键
				if (keyCode == KeyEvent.KEYCODE_BACK)
					return true;
				else
					return false;
			}
		});

		LinearLayout linearLayout = new LinearLayout(privacyAlertDialog.getContext());

		linearLayout.setBackground(MobileParmUtil.createRectangleDrawable(
				Color.WHITE,
				Color.WHITE,
				0,
				new float[]{23f, 23f, 23f, 23f, 23f, 23f, 23f, 23f}
		));

		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		TextView titleTv = new TextView(privacyAlertDialog.getContext());
		titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
		titleTv.setTextSize(15.0f);
		titleTv.setIncludeFontPadding(false);
		titleTv.setTextColor(Color.BLUE);
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (isPortrait) {
			titleLayoutParams.setMargins(padding, paddingTitleTop, padding, paddingTitle);
		} else {
			titleLayoutParams.setMargins(paddingDialog, paddingTitleTop, paddingDialog, paddingTitle);
		}

		titleTv.setText("同意授权？");
		titleTv.setMovementMethod(LinkMovementMethod.getInstance());
		titleTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
		linearLayout.addView(titleTv, titleLayoutParams);

		LinearLayout btnLinearLayout = new LinearLayout(privacyAlertDialog.getContext());
		btnLinearLayout.setLayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,    // 宽度铺满
						LinearLayout.LayoutParams.WRAP_CONTENT     // 高度随内容
				)
		);
		btnLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

		// Both buttons use weight 1, so they split the row equally whatever their text.
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1  // weight = 1，等分宽度
		);


		Button btnCancel = new Button(privacyAlertDialog.getContext());
		btnCancel.setText("取消");
		btnCancel.setPadding(0, padding, 0, padding);
		btnCancel.setTextColor(0xff3486d9);
		btnCancel.setTextSize(16.0f);
		btnCancel.setBackground(MobileParmUtil.createRectangleDrawable(
				Color.WHITE,               // 背景色
				0xffa6a6a6,
				1,
				radiusLeft
		));

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				privacyAlertDialog.dismiss();
			}
		});

		Button btnOk = new Button(privacyAlertDialog.getContext());
		btnOk.setText("同意并继续");
		btnOk.setPadding(0, padding, 0, padding);
		btnOk.setTextColor(0xff3486d9);
		btnOk.setTextSize(16.0f);
		btnOk.setBackground(MobileParmUtil.createRectangleDrawable(
				Color.WHITE,     // 背景色
				0xffa6a6a6,  // 边框颜色
				1,               // 边框宽度
				radiusRight
		));

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authLoginCallBack.onAuthLoginCallBack(true);
				privacyAlertDialog.dismiss();
			}
		});

		btnLinearLayout.addView(btnCancel, btnParams);
		btnLinearLayout.addView(btnOk, btnParams);

		linearLayout.addView(btnLinearLayout);

		// The content is set after show() because AlertDialog installs its own layout when first
		// shown, which would replace a view set earlier.
		privacyAlertDialog.show();
		privacyAlertDialog.setContentView(linearLayout);

		Window window = privacyAlertDialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
			// Width is 75% of the real screen width, for example 1080 px gives 810 px; height
			// follows the content.
			params.width = (int) (point.x * 0.75);
			privacyAlertDialog.getWindow().setAttributes(params);
		}
	}

	/**
	 * @description：腾讯一键登录Sdk初始化
	 */
	public static void tencentRichAuthInit(Activity activity, TencentRichAuthInitCallback initCallback) {
		// Activity and callback are stored before the app id check, so mActivity is set even when
		// init is skipped. A result of "-1" skips init entirely: neither callback fires and isInit
		// keeps its value.
		mActivity = activity;
		mTencentRichAuthInitCallback = initCallback;
		tencentSdkAppid = UnionSDKUtils.isTencent(activity.getApplicationContext());
		if (!tencentSdkAppid.equals("-1")) {
			RichAuth.getInstance().init(activity, tencentSdkAppid, new InitCallback() {
				@Override
				public void onInitSuccess() {
					isInit = true;
					Log.d("RichAuth", "onInitSuccess");

					// Pre-login starts before the caller is notified, so on the first init a
					// getToken made from onTencentInitSuccess sees isInit true with isPreLogin
					// still empty and waits.
					tencentRichAuthPreLogin(activity);

					if (initCallback != null) {
						initCallback.onTencentInitSuccess();
					}
				}

				@Override
				public void onInitFailure(String errMsg) {
					isInit = false;
					// The raw message is stored first, then replaced by 初始化失败： plus the mapped
					// text once errMsg parses as JSON with code and msg. Example:
					// {"code":"102101","msg":"x"} gives 初始化失败：无网络 and a newline.
					initFailureMsg = errMsg+"\n";
					try {
						JSONObject errJson = new JSONObject(errMsg);
						String code = errJson.getString("code");
						String msg = errJson.getString("msg");
						initFailureMsg = "初始化失败："+codeMsg(code, msg)+"\n";
						Log.d("RichAuth init code == ", code);
						Log.d("RichAuth init msg == ", msg);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.d("RichAuth", "onInitFailure :" + errMsg);

					if (null != initCallback) {
						initCallback.onTencentInitFailure();
					}
				}
			});
		}
	}
	/**
	 * @description：腾讯一键登录Sdk预登录
	 */
	public static void tencentRichAuthPreLogin(Activity activity ) {

		if (!tencentSdkAppid.equals("-1")) {

			Log.d("isInit", "true");

			RichAuth.getInstance().setDebugMode(false); // 关闭调试模式

			// Debug mode and the timeout are applied again before every pre-login call, including
			// throttled retries.
			RichAuth.getInstance().setOverTime(8000);

			RichAuth.getInstance().preLogin(
					activity,
					new PreLoginCallback() {
						@Override
						public void onPreLoginSuccess() {
							RichLogUtil.e("预登录成功");
							isPreLogin = "true";
							// Lets a waiting getToken open the page now that pre-login has
							// succeeded.
							if (preLoginCallback != null) {
								preLoginCallback.onPreLoginStatusChanged(isPreLogin);
							}
						}

						@Override
						public void onPreLoginFailure(String errMsg) {
							// Trimming ignores the trailing newline, so an init message "abc\n"
							// and pre-login message "abc" count as equal and the stored text
							// becomes empty. When errMsg parses as JSON below, this is replaced by
							// 登录失败： plus the mapped text.
							preLoginFailureMsg = errMsg.trim().equals(initFailureMsg.trim()) ? "" : errMsg+"\n";
							isPreLogin = "false";
							// The waiting getToken is notified before the message is rewritten
							// into its parsed form below.
							if (preLoginCallback != null) {
								preLoginCallback.onPreLoginStatusChanged(isPreLogin);
							}
							try {
								JSONObject errJson = new JSONObject(errMsg);
								String code = errJson.getString("code");
								String msg = errJson.getString("msg");
								preLoginFailureMsg = "登录失败："+codeMsg(code, msg)+"\n";
								Log.d("RichAuth init code == ", code);
								Log.d("RichAuth init msg == ", msg);

							} catch (JSONException e) {
								e.printStackTrace();
							}
							RichLogUtil.e("预登录失败:"+errMsg);
						}
					}
			);
		}

		Log.d("isInit", "false");
	}
}
