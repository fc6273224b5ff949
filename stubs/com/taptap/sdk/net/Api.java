/*
 * Stand-in for TapTap SDK v3's API callback (the SDK is not here).
 */
package com.taptap.sdk.net;

public class Api {

    public interface ApiCallback<T> {
        void onSuccess(T data);

        void onError(Throwable throwable);
    }
}
