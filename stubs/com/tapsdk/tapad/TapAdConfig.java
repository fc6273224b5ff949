/*
 * Stand-in for the TapAD ad SDK's settings (the SDK is not here).
 */
package com.tapsdk.tapad;

public class TapAdConfig {

    String tapClientId;

    public static class Builder {

        private final TapAdConfig config = new TapAdConfig();

        public Builder withTapClientId(String tapClientId) {
            config.tapClientId = tapClientId;
            return this;
        }

        public TapAdConfig build() {
            return config;
        }
    }
}
