// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): a colour of
// the palette.
package com.stark.pixeldraw.lib.model;

public class PdColorBean {
    private final int mColor;

    public PdColorBean(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
