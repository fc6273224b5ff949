/*
 * Stand-in for TapTap SDK v3's login helper, which is not here. The profile is the one TDSUser's
 * sign-in set; with no test-qualification server, a signed-in player counts as qualified.
 */
package com.taptap.sdk;

import com.taptap.sdk.net.Api;

public class TapLoginHelper {

    public static Profile currentProfile;

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void getTestQualification(Api.ApiCallback<Boolean> callback) {
        callback.onSuccess(currentProfile != null);
    }
}
