/*
 * Stand-in: a data class of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.model;

public class LoginErrorMsg {
    public final int code;
    public final String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
