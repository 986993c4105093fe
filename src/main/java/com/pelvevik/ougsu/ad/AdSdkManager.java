/*
 * Builds the config for the TTAdSdk ad SDK and starts it, all through static methods. It also
 * keeps the user's personalized-ad choice under "isOpen" in the "ADNotice" preferences. init hands
 * off to initSdk, which creates the SDK once and then always goes on to startSdk. The stored
 * choice feeds buildPersonalizedData both in the first config and whenever setPersonalizedAds
 * changes it.
 */
package com.pelvevik.ougsu.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelvevik.ougsu.App;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static holder for ad SDK setup. init runs at most once and start until one succeeds, tracked by two
 * flags.
 */
public class AdSdkManager {

    /**
     * Set right after TTAdSdk.init returns and never reset, so every later init call skips
     * straight to startSdk.
     */
    private static boolean sdkInitialized = false;
    private static boolean sdkStarted = false;

    /**
     * 构建广告配置
     */
    private static TTAdConfig buildConfig() {
        // The stored preference is read when the config is built, so a user who turned
        // personalization off before the first init gets personal_ads_type "0" from the start.
        return new TTAdConfig.Builder()
                .appId(AdConstants.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalizedData(isAdNoticeOpen()))
                .useTextureView(true) // 使用TextureView控件播放视频
                .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                .debug(false) // 是否打开调试日志
                .supportMultiProcess(false) // 是否支持多进程，true支持
                .build();
    }

    private static void initSdk(TTAdSdk.Callback initCallback) {
        if (!sdkInitialized) {
            TTAdSdk.init(App.getInstance(), buildConfig());
            sdkInitialized = true;
        }
        startSdk(initCallback);
    }

    private static void startSdk(TTAdSdk.Callback initCallback) {
        if (!sdkStarted) {
            // Set only once a start has succeeded, so a call made while a start is still pending
            // starts again and hears its own result.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    sdkStarted = true;
                    if (initCallback != null) {
                        initCallback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    sdkStarted = false;
                    if (initCallback != null) {
                        initCallback.fail(code, msg);
                    }
                }
            });
        } else if (initCallback != null) {
            // 如果已启动，直接回调成功
            initCallback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * For on = false the result is [{"name":"personal_ads_type","value":"0"}], a one-element JSON
     * array; if building throws, an empty string is returned instead.
     */
    private static String buildPersonalizedData(boolean on) {
        //用户未同意个性化推荐时，personal_ads_type 传 "0"
        try {
            JSONArray rootObject = new JSONArray();
            JSONObject personalType = new JSONObject();
            personalType.put("name", "personal_ads_type");
            personalType.put("value", on ? "1" : "0");
            rootObject.put(personalType);
            return rootObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isAdNoticeOpen() {
        SharedPreferences preferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true, so personalization counts as on until setPersonalizedAds(false) has
        // been stored.
        return preferences.getBoolean("isOpen", true);
    }

    public static void init(final TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static void setPersonalizedAds(boolean on) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so an isAdNoticeOpen call right after already sees the new value.
        App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", on).apply();
        // This update config carries only the data field, which passes the new personal_ads_type
        // to the SDK.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(AdSdkManager.buildPersonalizedData(on))
                .build());
    }

}
