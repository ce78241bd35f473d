// Stand-in for the shuwen analytics SDK (not served by any registry): its settings; no log server is ever contacted.
package com.shuwen.analytics;

public class SHWAnalyticsConfig {
    private final String logServer;

    private SHWAnalyticsConfig(Builder builder) {
        this.logServer = builder.logServer;
    }

    public static class Builder {
        private String logServer;

        public Builder logServer(String server) {
            this.logServer = server;
            return this;
        }

        public SHWAnalyticsConfig build() {
            return new SHWAnalyticsConfig(this);
        }
    }
}
