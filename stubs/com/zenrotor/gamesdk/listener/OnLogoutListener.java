/*
 * Stand-in: a listener of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.listener;

public interface OnLogoutListener {
    void logoutSuccess(int loginType, String logoutType, String msg);

    void logoutError(int loginType, String logoutType, String msg);
}
