// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    String data;

    public String getData() {
        return data;
    }

    public static class Builder {
        private final TTAdConfig c = new TTAdConfig();

        public Builder appId(String id) {
            c.appId = id;
            return this;
        }

        /**
         * These builder options are ignored here, unlike the SDK, which applies them.
         */
        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder data(String d) {
            c.data = d;
            return this;
        }

        public Builder useTextureView(boolean b) {
            return this;
        }

        public Builder allowShowNotify(boolean b) {
            return this;
        }

        public Builder debug(boolean b) {
            return this;
        }

        public Builder supportMultiProcess(boolean b) {
            return this;
        }

        public TTAdConfig build() {
            return c;
        }
    }
}
