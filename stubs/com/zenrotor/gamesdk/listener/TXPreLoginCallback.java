/*
 * Stand-in: a listener of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.listener;

public interface TXPreLoginCallback {
    void onPreLoginStatusChanged(String isPreLogin);
}
