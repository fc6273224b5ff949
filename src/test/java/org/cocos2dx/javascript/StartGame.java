/*
 * Starts the game as a phone would: builds InstantAppActivity under Robolectric, lets its looper
 * run, then pauses, resumes and closes it, printing the log. Not a test (surefire's default
 * names leave it out); run it with: mvn -q test -Dtest=StartGame
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        // The phone's own identifiers.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e21b7d684");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "oaid", "0f6e1d2c-3b4a-5968-7766-554433221100");

        ActivityController<InstantAppActivity> game = Robolectric.buildActivity(InstantAppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        game.pause().resume();
        game.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
