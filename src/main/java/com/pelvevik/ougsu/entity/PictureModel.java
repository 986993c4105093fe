/*
 * Holds one picture path, set by deserialization.
 */
package com.pelvevik.ougsu.entity;

public class PictureModel {
    private String path;

    public String getPath() {
        return path;
    }
}
