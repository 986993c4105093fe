/*
 * Saves an image to the app's external pictures folder on a new thread per call. Glide fetches the
 * file, it is copied under the URL's last path segment, and the result is posted back to the main
 * looper.
 */
package com.pelvevik.ougsu.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Saves an image, fetched through Glide, into the app's pictures folder. The listener hears on
 * the main thread.
 */
public final class ImageDownloader {
    public static final ImageDownloader INSTANCE = new ImageDownloader();

    private ImageDownloader() {
    }

    public void download(Context context, String url, DownloadListener listener) {
        // The application context is kept, so the thread does not hold on to the calling activity.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // get() blocks until Glide has the file, which is why this runs off the main
                // thread.
                File source = Glide.with(app).asFile().load(url).submit().get();
                // Example: a URL ending in /img/a.jpg is saved as a.jpg, so two URLs with the same
                // last segment write the same file.
                File target = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(url).getLastPathSegment());
                // REPLACE_EXISTING overwrites an earlier file of the same name instead of failing.
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> listener.onSuccess(target.getPath()));
            } catch (Exception e) {
                // Any failure, in the fetch, the path or the copy, ends in onFail.
                main.post(listener::onFail);
            }
        }).start();
    }
}
