// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): a drawing's
// cells and row width, its colour materials and the JSON a record stores.
package com.stark.pixeldraw.lib.view;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PixelDrawRetInfo {
    public PixelCell[] pixelCells;
    public int pixelCountOneRow;

    /**
     * One material per non-empty colour, numbered 1, 2... in the order the colours first appear.
     */
    public List<PixelColorMaterial> getColorMaterialList() {
        Map<Integer, PixelColorMaterial> materials = new LinkedHashMap<>();
        if (pixelCells != null) {
            for (PixelCell cell : pixelCells) {
                if (cell.getColor() == 0) {
                    continue;
                }
                PixelColorMaterial material = materials.get(cell.getColor());
                if (material == null) {
                    material = new PixelColorMaterial(cell.getColor(), materials.size() + 1);
                    materials.put(cell.getColor(), material);
                }
                material.addOne();
            }
        }
        return new ArrayList<>(materials.values());
    }

    /**
     * {"pixelCountOneRow": n, "colors": [colour of each cell]}; read back by
     * PixelDrawUtil.getPixelDrawRetInfoFromPdRecord.
     */
    public String getSaveJson() {
        try {
            JSONArray colors = new JSONArray();
            for (PixelCell cell : pixelCells) {
                colors.put(cell.getColor());
            }
            return new JSONObject().put("pixelCountOneRow", pixelCountOneRow).put("colors", colors).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Gives each cell the number of its colour as getColorMaterialList numbers it (0 when empty).
     */
    public static void numberColors(PixelCell[] cells) {
        Map<Integer, Integer> numbers = new LinkedHashMap<>();
        for (PixelCell cell : cells) {
            int color = cell.getColor();
            if (color != 0 && !numbers.containsKey(color)) {
                numbers.put(color, numbers.size() + 1);
            }
            cell.setColorNum(color == 0 ? 0 : numbers.get(color));
        }
    }
}
