/*
 * Opens and closes TapTap's Moment (community) page for script, over the TapMoment module.
 */
package org.cocos2dx.javascript;

import com.tapsdk.moment.TapMoment;

import java.util.HashMap;
import java.util.Map;

public class TapTapMomentManager {

    private static TapTapMomentManager mInstance;

    /**
     * Creates the manager on first use; it holds no state, so every caller gets the same
     * behaviour.
     */
    public static TapTapMomentManager Instance() {
        if (mInstance == null) {
            mInstance = new TapTapMomentManager();
        }
        return mInstance;
    }

    public void OpenTapTapMoment() {
        TapMoment.open(TapMoment.ORIENTATION_DEFAULT);
    }

    /**
     * sceneId goes into the extras under the shortcut key, so the page opens straight at that
     * scene and not at the default page.
     */
    public void OpenTapTapMomentBySceneID(String sceneId) {
        Map<String, String> extras = new HashMap<>();
        extras.put(TapMoment.PAGE_SHORTCUT_KEY, sceneId);
        TapMoment.directlyOpen(TapMoment.ORIENTATION_DEFAULT, TapMoment.PAGE_SHORTCUT, extras);
    }

    public void CloseTapTapMoment() {
        TapMoment.close();
    }

    /**
     * title and content label the confirmation window that closeWithConfirmWindow shows.
     */
    public void CloseTapTapMomentByConfirmWindow(String title, String content) {
        TapMoment.closeWithConfirmWindow(title, content);
    }
}
