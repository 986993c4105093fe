/*
 * Reads the build's channel string resource through the App instance, so it works only after
 * App.onCreate.
 */
package com.pelvevik.ougsu.entity;

import com.pelvevik.ougsu.App;
import com.pelvevik.ougsu.R;

public class ChannelIdConfig {

    /** The channel id sent with policy requests: the build's channel. */
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
