// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): the saved
// drawings, in the library's own Room database on the application context.
package com.stark.pixeldraw.lib.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import java.util.List;

public class PdDbUtil {
    private static PdDatabase sDatabase;
    private static Context sContext;

    /**
     * Stores the record, replacing the one with the same id; returns its row id.
     */
    public static long insert(PdRecord record) {
        return getDao().insert(record);
    }

    public static int getPdRecordsCount() {
        return getDao().getCount();
    }

    /**
     * At most limit records from offset, by id, kept current as the table changes.
     */
    public static LiveData<List<PdRecord>> getPdRecordsForLiveData(int offset, int limit) {
        return getDao().getRecords(offset, limit);
    }

    /**
     * The database is opened again when the application is another one.
     */
    private static synchronized PdDao getDao() {
        Context app = Utils.getApp();
        if (sDatabase == null || sContext != app) {
            if (sDatabase != null) {
                sDatabase.close();
            }
            sContext = app;
            sDatabase = Room.databaseBuilder(app, PdDatabase.class, "pixel_draw.db")
                    .allowMainThreadQueries().build();
        }
        return sDatabase.pdDao();
    }
}
