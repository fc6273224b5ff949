/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String accessCode);

    void onTokenFailureResult(String errorMsg);
}
