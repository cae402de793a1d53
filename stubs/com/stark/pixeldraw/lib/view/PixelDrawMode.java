// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): what a
// touch on the drawing does.
package com.stark.pixeldraw.lib.view;

public enum PixelDrawMode {
    PEN, ERASE, FILL
}
