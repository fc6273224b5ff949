/*
 * Stand-in: a listener of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
