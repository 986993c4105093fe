// Stand-in for the Pangle ad SDK (not served by any registry here): plain placeholder ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;

    public static void init(Context c, TTAdConfig cfg) {
        config = cfg;
    }

    /**
     * Always succeeds at once here; the SDK can call fail.
     */
    public static void start(Callback cb) {
        cb.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static void updateAdConfig(TTAdConfig c) {
        if (config == null) {
            config = c;
        } else {
            config.data = c.getData();
        }
    }
}
