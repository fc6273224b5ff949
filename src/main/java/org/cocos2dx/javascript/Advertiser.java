/*
 * The ad network script picks with SetAdvertiser.
 */
package org.cocos2dx.javascript;

public enum Advertiser {
    TapAD,
    GroMore
}
