/*
 * Stand-in for the maker's game SDK (sign-in, billing and role service), which is not here.
 * initSDK reports success; taptapLoginAction signs the TapTap identity in on this device, with a
 * token made from it; openPay has no billing service behind it and always answers unpaid;
 * uploadRole keeps the role. One login and one logout listener are held at a time.
 */
package com.zenrotor.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class YLSDK {

    private static final String TAG = "YLSDK";

    private static YLSDK instance;

    private OnLoginListener loginListener;

    private OnLogoutListener logoutListener;

    private int screenOrientation;

    /** The role last uploaded and the order last sent to billing. */
    public RoleInfo role;

    public CustomPayParam payParam;

    public static YLSDK getInstance() {
        if (instance == null) {
            instance = new YLSDK();
        }
        return instance;
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public void initSDK(Activity activity, OnInitSdkListener listener) {
        Log.d(TAG, "initSDK: " + activity.getPackageName() + " orientation " + screenOrientation);
        listener.initSuccess("1", "init success");
    }

    public void taptapLoginAction(String openid, String unionid) {
        if (openid == null || openid.isEmpty()) {
            loginListener.loginError(new LoginErrorMsg(-1, "TapTap openid is empty"));
            return;
        }
        LogincallBack logincallBack = new LogincallBack();
        logincallBack.mem_id = openid;
        logincallBack.uuid = unionid;
        logincallBack.user_token = UUID.nameUUIDFromBytes((openid + ":" + unionid).getBytes(StandardCharsets.UTF_8)).toString();
        loginListener.loginSuccess(logincallBack);
    }

    public void openPay(CustomPayParam param, OnPaymentListener listener) {
        payParam = param;
        Log.d(TAG, "openPay: " + param.cp_order_id + " " + param.product_price + " " + param.currency);
        listener.paymentError(new PaymentErrorMsg(-1, "unpaid"));
    }

    public void uploadRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        if (roleInfo.role_id == null || roleInfo.role_id.isEmpty()) {
            callBack.submitFail("role_id is empty");
            return;
        }
        role = roleInfo;
        callBack.submitSuccess();
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }
}
