// Stand-in for the Umeng analytics SDK (not served by any registry here): sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    /**
     * The mode is ignored.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
