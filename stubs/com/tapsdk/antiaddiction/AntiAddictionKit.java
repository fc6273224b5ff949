/*
 * Stand-in for TapTap's anti-addiction kit, which is not here. It has no real-name service: a
 * player started through AntiAddictionUIKit counts as a verified adult (age limit 18); with no
 * player started the limit is -1 (unknown).
 */
package com.tapsdk.antiaddiction;

public class AntiAddictionKit {

    /** Set by AntiAddictionUIKit when a player starts or exits. */
    public static int ageLimit = -1;

    public static int currentUserAgeLimit() {
        return ageLimit;
    }
}
