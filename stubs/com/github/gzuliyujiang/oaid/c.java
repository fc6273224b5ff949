/*
 * Stand-in for the OAID library's registration with the application (the library is not served
 * here): it keeps the application.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class c {

    static Application application;

    public static void j(Application app) {
        application = app;
    }
}
