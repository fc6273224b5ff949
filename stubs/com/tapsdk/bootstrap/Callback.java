/*
 * Stand-in for TapTap SDK v3's result callback (the SDK is not here).
 */
package com.tapsdk.bootstrap;

import com.tapsdk.bootstrap.exceptions.TapError;

public interface Callback<T> {
    void onSuccess(T result);

    void onFail(TapError error);
}
