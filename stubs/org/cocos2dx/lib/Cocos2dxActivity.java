/*
 * Stand-in for the Cocos2d-x engine's activity. The engine's renderer and JavaScript engine are not
 * here: onCreate shows the view that onCreateView gives, and runOnGLThread posts to the main looper
 * in place of the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {

    private final Handler mGLHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable runnable) {
        mGLHandler.post(runnable);
    }
}
