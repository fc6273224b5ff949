/*
 * Stand-in: the one-tap login SDK's consent answer (the SDK is not here).
 */
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
