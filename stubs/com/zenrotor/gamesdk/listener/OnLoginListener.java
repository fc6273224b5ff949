/*
 * Stand-in: a listener of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.listener;

import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;

public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallBack);

    void loginError(LoginErrorMsg loginErrorMsg);
}
