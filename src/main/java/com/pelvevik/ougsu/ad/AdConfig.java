/*
 * Holds the ad switches and per-channel values as static state that the rest of the app reads.
 * Setters store a value the server sent for one fixed channel name. hasChannelConfig then looks up
 * the value under the build's channel string resource, so it needs App to be created.
 */
package com.pelvevik.ougsu.ad;

import android.text.TextUtils;

import com.pelvevik.ougsu.App;
import com.pelvevik.ougsu.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad switches as the config server sets them at launch.
 */
public class AdConfig {
    public static boolean closeAd;
    public static int adMode;
    public static boolean splashEnabled;
    /**
     * Starts as the built-in key until something assigns another.
     */
    public static String umengAppKey = AdConstants.UMENG_APP_KEY;

    private static String appName;
    /** The values the server sends per channel, by channel name. */
    private static final Map<String, String> channelValues = new HashMap<>();

    public static String getConfigKey() {
        return AdConstants.CONFIG_KEY;
    }

    public static String getSplashCodeId() {
        return AdConstants.SPLASH_CODE_ID;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuawei(String value) {
        channelValues.put("huawei", value);
    }

    public static void setVivo(String value) {
        channelValues.put("vivo", value);
    }

    public static void setXiaomi(String value) {
        channelValues.put("xiaomi", value);
    }

    public static void setOppo(String value) {
        channelValues.put("oppo", value);
    }

    public static void setThree(String value) {
        channelValues.put("three", value);
    }

    /** True when the server sent a value for the build's channel. */
    public static boolean hasChannelConfig() {
        // A channel with no entry, or with an empty value, gives false.
        return !TextUtils.isEmpty(channelValues.get(App.getInstance().getString(R.string.channel)));
    }
}
