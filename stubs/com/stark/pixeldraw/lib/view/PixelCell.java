// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): one cell of
// a pixel drawing, its colour (0 = empty) and the number of that colour in the drawing.
package com.stark.pixeldraw.lib.view;

public class PixelCell {
    private int mColor;
    private int mColorNum;

    public PixelCell(int color, int colorNum) {
        mColor = color;
        mColorNum = colorNum;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColorNum() {
        return mColorNum;
    }

    public void setColorNum(int colorNum) {
        mColorNum = colorNum;
    }

    public PixelCell copy() {
        return new PixelCell(mColor, mColorNum);
    }
}
