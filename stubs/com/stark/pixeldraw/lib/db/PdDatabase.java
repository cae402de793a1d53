// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): the
// library's own database.
package com.stark.pixeldraw.lib.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PdRecord.class}, version = 1, exportSchema = false)
public abstract class PdDatabase extends RoomDatabase {
    public abstract PdDao pdDao();
}
