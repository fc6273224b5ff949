/*
 * Stand-in for TapTap SDK v3's settings (the SDK is not here): the builder keeps what the
 * stand-ins read.
 */
package com.tds.common.entities;

import android.content.Context;

/**
 * Keeps only the client id and server URL, while TapTap's SDK builder also keeps the token,
 * region, TapDB and anti-addiction settings.
 */
public class TapConfig {

    public String clientId;

    public String serverUrl;

    public static class Builder {

        private final TapConfig config = new TapConfig();

        public Builder withAppContext(Context context) {
            return this;
        }

        public Builder withClientId(String clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder withRegionType(int regionType) {
            return this;
        }

        public Builder withTapDBConfig(TapDBConfig dbConfig) {
            return this;
        }

        public Builder withAntiAddictionConfig(TapAntiAddictionConfig antiAddictionConfig) {
            return this;
        }

        public TapConfig build() {
            return config;
        }
    }
}
