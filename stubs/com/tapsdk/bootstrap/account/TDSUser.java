/*
 * Stand-in for TapTap SDK v3's signed-in user, which is not here. loginWithTapTap signs in a local
 * user made from the bootstrap's client id and the device's ANDROID_ID, and remembers it as the
 * current user; without a bootstrap client id it fails.
 */
package com.tapsdk.bootstrap.account;

import android.app.Activity;
import android.provider.Settings;

import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.tapsdk.lc.LCObject;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TDSUser extends LCObject {

    private static TDSUser currentUser;

    private TDSUser(String objectId) {
        super(objectId);
    }

    public static TDSUser currentUser() {
        return currentUser;
    }

    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback, String... permissions) {
        String clientId = TapBootstrap.config == null ? null : TapBootstrap.config.clientId;
        if (clientId == null || clientId.isEmpty()) {
            callback.onFail(new TapError("TapBootstrap has no client id"));
            return;
        }
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        TapLoginHelper.currentProfile = new Profile(id("openid", clientId + device), id("unionid", device));
        currentUser = new TDSUser(id("user", clientId + device));
        callback.onSuccess(currentUser);
    }

    private static String id(String kind, String seed) {
        return UUID.nameUUIDFromBytes((kind + ":" + seed).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
