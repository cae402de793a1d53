// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): the palette
// and the drawing sizes offered.
package com.stark.pixeldraw.lib.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PdDataProvider {
    private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B,
            0xFFFF9800, 0xFF795548, 0xFFFFCDD2};

    public static List<PdColorBean> getColorList() {
        List<PdColorBean> list = new ArrayList<>();
        for (int color : COLORS) {
            list.add(new PdColorBean(color));
        }
        return list;
    }

    /**
     * Cells a row (and rows) of a drawing made from a picture.
     */
    public static List<Integer> getSizeList() {
        return new ArrayList<>(Arrays.asList(16, 24, 32, 48, 64));
    }
}
