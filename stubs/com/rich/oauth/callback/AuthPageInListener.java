/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

import org.json.JSONObject;

public interface AuthPageInListener {
    void onAuthPageInSuccess(JSONObject jsonObject);

    void onAuthPageInFailure(JSONObject jsonObject);
}
