/*
 * Addresses of the SDK's web pages, taken from the manifest's meta-data.
 */
package com.zenrotor.sdkmaster.https;

import com.afeica.sjwm.GameApplication;
import com.zenrotor.sdkmaster.utils.UnionSDKUtils;

public class NetworkApi {

    private static NetworkApi mInstance;

    public static NetworkApi getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkApi();
        }
        return mInstance;
    }

    /**
     * The user agreement page shown from the one-tap login page's terms.
     */
    public String getAgreementApi() {
        return UnionSDKUtils.metaData(GameApplication.b, "AGREEMENT_URL");
    }
}
