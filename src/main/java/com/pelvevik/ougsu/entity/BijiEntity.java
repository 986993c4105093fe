/*
 * A note row stored by LitePal: title, content and creation time, with a formatted date for
 * display. The no-argument constructor lets LitePal build rows when it reads them.
 */
package com.pelvevik.ougsu.entity;

import org.litepal.crud.LitePalSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A note the user wrote, stored by LitePal.
 */
public class BijiEntity extends LitePalSupport {
    /**
     * LitePal fills id when the row is saved.
     */
    private long id;
    private String title;
    private String content;
    private long time;

    public BijiEntity() {
    }

    public BijiEntity(String title, String content, long time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDateString() {
        // Formats in the device's default time zone to minute precision; seconds and milliseconds
        // are dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
