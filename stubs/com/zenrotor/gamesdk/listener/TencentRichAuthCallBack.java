/*
 * Stand-in: a listener of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.listener;

public interface TencentRichAuthCallBack {
    void onTencentTokenSuccess(String token, String accessCode);

    void onTencentTokenFailure(String msg);

    void onTencentCancel();
}
