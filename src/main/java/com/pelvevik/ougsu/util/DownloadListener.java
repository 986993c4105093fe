/*
 * Callback for ImageDownloader; exactly one of the two methods is called per download.
 */
package com.pelvevik.ougsu.util;

public interface DownloadListener {
    void onSuccess(String path);

    void onFail();
}
