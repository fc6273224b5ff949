/*
 * Stand-in for the GroMore ad SDK's settings (the SDK is not here).
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    String appId;

    boolean debug;

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
