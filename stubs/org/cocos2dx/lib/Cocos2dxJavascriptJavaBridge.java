/*
 * Stand-in for the Cocos2d-x bridge into the JavaScript engine, which is not here: evalString logs
 * the JavaScript text it is given under this class's name, so a run can read what script would
 * receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
