// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): one colour
// used in a drawing, with its number and how many cells have it.
package com.stark.pixeldraw.lib.view;

public class PixelColorMaterial {
    private final int mColor;
    private final int mNum;
    private int mCount;

    public PixelColorMaterial(int color, int num) {
        mColor = color;
        mNum = num;
    }

    public int getColor() {
        return mColor;
    }

    public int getNum() {
        return mNum;
    }

    public int getCount() {
        return mCount;
    }

    void addOne() {
        mCount++;
    }
}
