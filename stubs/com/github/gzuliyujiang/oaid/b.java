/*
 * Stand-in for the OAID library's asynchronous lookup (the library is not served here). A device
 * answers with the advertising id it holds; here that is the secure setting "oaid", which a run
 * can set. The answer comes later on the main looper, as an error when the device holds none.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class b {

    public static void m(Context context, d callback) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), "oaid");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (oaid == null || oaid.isEmpty()) {
                callback.onOAIDGetError(new IllegalStateException("the device holds no OAID"));
            } else {
                callback.onOAIDGetComplete(oaid);
            }
        });
    }
}
