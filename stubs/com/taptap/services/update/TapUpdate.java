/*
 * Stand-in for TapTap's update service, which is not here: updateGame shows a plain update prompt
 * whose cancel button calls onCancel.
 */
package com.taptap.services.update;

import android.app.Activity;
import android.app.AlertDialog;

public class TapUpdate {

    public static void updateGame(Activity activity, TapUpdateCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("有新版本可以更新")
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .setCancelable(false)
                .show();
    }
}
