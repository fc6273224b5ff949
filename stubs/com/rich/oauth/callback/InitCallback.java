/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();

    void onInitFailure(String errMsg);
}
