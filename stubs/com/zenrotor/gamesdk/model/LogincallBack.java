/*
 * Stand-in: a data class of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.model;

public class LogincallBack {
    public String mem_id;
    public String uuid;
    public String user_token;
}
