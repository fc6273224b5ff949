/*
 * Stand-in for the RichAuth one-tap phone login SDK, a sign-in service that is not here. init
 * takes any non-empty app id. Pre-login and the operator type follow the device: its active
 * network must be mobile data and its SIM operator one of the three Chinese carriers; pre-login
 * answers later on the main looper. login shows a plain window, sized in dp by the configuration,
 * holding its content view, a terms box and a login button; with the box ticked, or after consent,
 * the login ends in a one-time token made on this device, with the operator type as access code.
 * Failures come as JSON {"code":..,"msg":..}.
 */
package com.rich.oauth.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.util.AuthConstants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RichAuth {

    private static RichAuth instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String appId;

    private boolean preLoggedIn;

    private boolean debugMode;

    private long overTime;

    private Dialog page;

    public static RichAuth getInstance() {
        if (instance == null) {
            instance = new RichAuth();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void init(Activity activity, String appId, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onInitFailure(error("102203", "appId is empty"));
            return;
        }
        this.appId = appId;
        callback.onInitSuccess();
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        String failure = deviceFailure(activity);
        handler.post(() -> {
            preLoggedIn = failure == null;
            if (preLoggedIn) {
                callback.onPreLoginSuccess();
            } else {
                callback.onPreLoginFailure(failure);
            }
        });
    }

    /** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" no SIM or another operator. */
    public String getOperatorType(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        if (!preLoggedIn) {
            callback.onTokenFailureResult(error("200025", "pre-login has not succeeded"));
            return;
        }
        page = new Dialog(activity, config.themeId);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(config.contentView);
        CheckBox terms = new CheckBox(activity);
        terms.setText(config.privacyContentText.replace("$$", ""));
        terms.setChecked(config.protocolSelected);
        terms.setOnCheckedChangeListener((view, checked) -> config.checkedChangeListener.onCheckboxCheckedChange(checked));
        layout.addView(terms);
        Button loginButton = new Button(activity);
        loginButton.setText(config.loginBtnText);
        loginButton.setOnClickListener(view -> {
            if (terms.isChecked()) {
                finishLogin(activity, config, callback);
            } else if (config.unCheckWay == AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG) {
                config.uncheckDialogListener.onUncheckedAuthLoginListener(activity, agreed -> {
                    if (agreed) {
                        terms.setChecked(true);
                        finishLogin(activity, config, callback);
                    }
                });
            } else {
                Toast.makeText(activity, config.checkTipText, Toast.LENGTH_SHORT).show();
            }
        });
        layout.addView(loginButton);
        page.setContentView(layout);
        page.setOnCancelListener(dialog -> config.pressBackListener.onPressBackListener());
        page.show();
        float density = activity.getResources().getDisplayMetrics().density;
        page.getWindow().setLayout((int) (config.windowWidth * density), (int) (config.windowHeight * density));
        activity.overridePendingTransition(anim(activity, config.enterAnim), anim(activity, config.exitAnim));
        config.pageInListener.onAuthPageInSuccess(new JSONObject());
    }

    public void closeOauthPage() {
        if (page != null) {
            page.dismiss();
        }
    }

    private void finishLogin(Activity activity, UIConfigBuild config, TokenCallback callback) {
        config.loginClickListener.onLoginClickStart(activity, new JSONObject());
        String token = UUID.randomUUID().toString();
        config.loginClickListener.onLoginClickComplete(activity, new JSONObject());
        if (config.autoClose) {
            closeOauthPage();
        }
        callback.onTokenSuccessResult(token, getOperatorType(activity));
    }

    private String deviceFailure(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return error("102101", "no network");
        }
        if (network.getType() != ConnectivityManager.TYPE_MOBILE) {
            return error("102103", "mobile data is off");
        }
        if (getOperatorType(context).equals("0")) {
            return error("200010", "无法识别sim卡或没有sim卡");
        }
        return null;
    }

    private static int anim(Context context, String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    private static String error(String code, String msg) {
        Map<String, String> error = new HashMap<>();
        error.put("code", code);
        error.put("msg", msg);
        return new JSONObject(error).toString();
    }
}
