/*
 * Collects the ad SDK ids, the config key and the analytics key as compile-time constants.
 */
package com.pelvevik.ougsu.ad;

/**
 * The app's ad and analytics ids, in one place.
 */
public class AdConstants {
    public static final String APP_ID = "5100001";
    public static final String SPLASH_CODE_ID = "887000001";
    public static final String BANNER_CODE_ID = "947000002";
    public static final String FULL_SCREEN_CODE_ID = "947000003";
    /** "1": no ad config of its own, the app's config (key com.pelvevik.ougsu) is used. */
    public static final String CONFIG_KEY = "1";
    public static final String UMENG_APP_KEY = "5f0000000000000000000001";

    /**
     * Returns APP_ID unchanged.
     */
    public static String getAppId() {
        return APP_ID;
    }
}
