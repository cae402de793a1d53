// Stand-in for the picture selector's entity (not served): one picked image.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String mPath;

    public SelectMediaEntity(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
