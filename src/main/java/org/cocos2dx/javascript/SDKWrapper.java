/*
 * The Cocos2d-x template's hub for SDK plug-ins: the activity hands it its context, its GL view and
 * every lifecycle event. This program plugs in no SDK through it, so each event is only logged.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

public class SDKWrapper {

    private static final String TAG = "SDKWrapper";

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static SDKWrapper mInstance;

    /**
     * Set by both init and setGLSurfaceView, so whichever of them ran last decides the context.
     */
    private Context mContext;

    private GLSurfaceView mGLSurfaceView;

    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    /**
     * Only stores the context and logs it; a later setGLSurfaceView replaces it.
     */
    public void init(Context context) {
        mContext = context;
        Log.d(TAG, "init: " + context);
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mContext = context;
        Log.d(TAG, "setGLSurfaceView: " + view);
    }

    /**
     * Each lifecycle hook from here down only writes its event name to the log under TAG, adding
     * the request code or intent where one is given; the activity tests look for these lines.
     */
    public void onResume() { Log.d(TAG, "onResume"); }

    public void onPause() { Log.d(TAG, "onPause"); }

    public void onDestroy() { Log.d(TAG, "onDestroy"); }

    /**
     * Only requestCode is logged; resultCode and data go unused.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult: " + requestCode); }

    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent: " + intent); }

    public void onRestart() { Log.d(TAG, "onRestart"); }

    public void onStop() { Log.d(TAG, "onStop"); }

    public void onBackPressed() { Log.d(TAG, "onBackPressed"); }

    public void onConfigurationChanged(Configuration newConfig) { Log.d(TAG, "onConfigurationChanged"); }

    public void onRestoreInstanceState(Bundle savedInstanceState) { Log.d(TAG, "onRestoreInstanceState"); }

    public void onSaveInstanceState(Bundle outState) { Log.d(TAG, "onSaveInstanceState"); }

    public void onStart() { Log.d(TAG, "onStart"); }
}
