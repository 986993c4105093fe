/*
 * Loads the bundled content.json once, with Gson, into a static Content object and serves its
 * three lists from it. The file is read on the first getter call and kept for the rest of the
 * process, so later edits to the asset are not seen.
 */
package com.pelvevik.ougsu.data;

import com.google.gson.Gson;
import com.pelvevik.ougsu.App;
import com.pelvevik.ougsu.entity.BaikeEntity;
import com.pelvevik.ougsu.entity.ZixunEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's bundled content, read once from assets/content.json.
 */
public class ContentRepository {
    private static Content content;

    /**
     * Gson fills these fields by name from the JSON keys baike, zixun and wallpapers; a missing
     * key leaves its list null.
     */
    private static class Content {
        List<BaikeEntity> baike;
        List<ZixunEntity> zixun;
        List<String> wallpapers;
    }

    /**
     * synchronized, so threads calling at once cannot both parse the file.
     */
    private static synchronized Content content() {
        if (content == null) {
            try (Reader reader = new InputStreamReader(App.getInstance().getAssets().open("content.json"), StandardCharsets.UTF_8)) {
                content = new Gson().fromJson(reader, Content.class);
            } catch (IOException e) {
                // A read failure becomes unchecked and reaches the caller of the getter; content
                // stays null, so the next call tries again.
                throw new IllegalStateException("content.json missing", e);
            }
        }
        return content;
    }

    public static List<BaikeEntity> getBaikeList() {
        // Returns the shared list itself, so changes made by one caller are seen by all.
        return content().baike;
    }

    public static List<ZixunEntity> getZixunList() {
        return content().zixun;
    }

    public static List<String> getWallpaperList() {
        return content().wallpapers;
    }
}
