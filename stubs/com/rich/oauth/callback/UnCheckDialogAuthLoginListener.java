/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

import android.content.Context;

import com.cmic.gen.sdk.view.AuthLoginCallBack;

public interface UnCheckDialogAuthLoginListener {
    void onUncheckedAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack);
}
