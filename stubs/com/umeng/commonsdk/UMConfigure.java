// Stand-in for the Umeng analytics SDK (not served by any registry here): sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    /**
     * Sets up nothing here.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
