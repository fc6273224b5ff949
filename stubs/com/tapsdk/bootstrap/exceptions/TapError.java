/*
 * Stand-in for TapTap SDK v3's error (the SDK is not here).
 */
package com.tapsdk.bootstrap.exceptions;

public class TapError extends Exception {

    public TapError(String message) {
        super(message);
    }
}
