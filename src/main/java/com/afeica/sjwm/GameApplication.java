/*
 * The application named in the manifest. onCreate keeps the instance in the static b, which the
 * activity hands to the OAID library and the SDK helpers use as their context.
 */
package com.afeica.sjwm;

import android.app.Application;

public class GameApplication extends Application {

    public static GameApplication b;

    @Override
    public void onCreate() {
        super.onCreate();
        b = this;
    }
}
