// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): turns a
// picture or a saved record into cells, and counts a drawing's colours.
package com.stark.pixeldraw.lib.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class PixelDrawUtil {

    /**
     * Reads back the JSON that PixelDrawRetInfo.getSaveJson wrote into the record.
     */
    public static PixelDrawRetInfo getPixelDrawRetInfoFromPdRecord(PdRecord record) {
        try {
            JSONObject json = new JSONObject(record.getDataJson());
            JSONArray colors = json.getJSONArray("colors");
            PixelDrawRetInfo info = new PixelDrawRetInfo();
            info.pixelCountOneRow = json.getInt("pixelCountOneRow");
            info.pixelCells = new PixelCell[colors.length()];
            for (int i = 0; i < colors.length(); i++) {
                info.pixelCells[i] = new PixelCell(colors.getInt(i), 0);
            }
            PixelDrawRetInfo.numberColors(info.pixelCells);
            return info;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad record data: " + record.getDataJson(), e);
        }
    }

    /**
     * The picture as w x h cells: each cell is the mean colour of its part of the picture after
     * the brightness and saturation factors (1 = unchanged) and the contrast (-100..100, 0 =
     * unchanged); mostly transparent parts give empty cells.
     */
    public static PixelCell[] getPixelCell(Bitmap bmp, int w, int h, float brightness, float saturation,
                                           float contrast) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix bright = new ColorMatrix();
        bright.setScale(brightness, brightness, brightness, 1);
        matrix.postConcat(bright);
        float scale = Math.max(0, (contrast + 100) / 100);
        float shift = 128 * (1 - scale);
        matrix.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, shift, 0, scale, 0, 0, shift,
                0, 0, scale, 0, shift, 0, 0, 0, 1, 0}));
        float[] m = matrix.getArray();

        int bw = bmp.getWidth();
        int bh = bmp.getHeight();
        int[] pixels = new int[bw * bh];
        bmp.getPixels(pixels, 0, bw, 0, 0, bw, bh);
        PixelCell[] cells = new PixelCell[w * h];
        for (int cy = 0; cy < h; cy++) {
            for (int cx = 0; cx < w; cx++) {
                long a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int y = cy * bh / h; y < Math.max((cy + 1) * bh / h, cy * bh / h + 1); y++) {
                    for (int x = cx * bw / w; x < Math.max((cx + 1) * bw / w, cx * bw / w + 1); x++) {
                        int p = pixels[Math.min(y, bh - 1) * bw + Math.min(x, bw - 1)];
                        a += Color.alpha(p);
                        r += Color.red(p);
                        g += Color.green(p);
                        b += Color.blue(p);
                        n++;
                    }
                }
                int color = 0;
                if (a / n >= 128) {
                    float[] c = {r / (float) n, g / (float) n, b / (float) n};
                    color = Color.rgb(channel(m, 0, c), channel(m, 5, c), channel(m, 10, c));
                }
                cells[cy * w + cx] = new PixelCell(color, 0);
            }
        }
        PixelDrawRetInfo.numberColors(cells);
        return cells;
    }

    /**
     * The number of distinct non-empty colours.
     */
    public static int getColorCount(PixelCell[] cells) {
        Set<Integer> colors = new HashSet<>();
        for (PixelCell cell : cells) {
            if (cell.getColor() != 0) {
                colors.add(cell.getColor());
            }
        }
        return colors.size();
    }

    private static int channel(float[] m, int row, float[] rgb) {
        float v = m[row] * rgb[0] + m[row + 1] * rgb[1] + m[row + 2] * rgb[2] + m[row + 3] * 255 + m[row + 4];
        return Math.round(Math.max(0, Math.min(255, v)));
    }
}
