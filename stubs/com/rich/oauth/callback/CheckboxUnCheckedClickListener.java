/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface CheckboxUnCheckedClickListener {
    void onCheckboxChecked(Context context, JSONObject jsonObject);
}
