// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): the
// queries on the library's record table.
package com.stark.pixeldraw.lib.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PdDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PdRecord record);

    @Query("SELECT COUNT(*) FROM pd_record")
    int getCount();

    @Query("SELECT * FROM pd_record ORDER BY id LIMIT :limit OFFSET :offset")
    LiveData<List<PdRecord>> getRecords(int offset, int limit);
}
