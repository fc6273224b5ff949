/*
 * Stand-in: a callback of the RichAuth one-tap login SDK (com.rich.oauth), which is not here.
 */
package com.rich.oauth.callback;

public interface PressBackListener {
    void onPressBackListener();
}
