/*
 * Stand-in: constants of the RichAuth one-tap login SDK, which is not here.
 */
package com.rich.oauth.util;

public class AuthConstants {

    /** Login pressed with the terms box unchecked asks for consent in a second dialog. */
    public static final int AUTHUNCHECKWAY_SECONDAUTHDIALOG = 1;
}
