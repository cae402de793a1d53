// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): a saved
// drawing, a row of the library's own table.
package com.stark.pixeldraw.lib.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "pd_record")
public class PdRecord {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String imgPath;
    private String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
