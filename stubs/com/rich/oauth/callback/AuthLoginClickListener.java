/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface AuthLoginClickListener {
    void onLoginClickStart(Context context, JSONObject jsonObject);

    void onLoginClickComplete(Context context, JSONObject jsonObject);
}
