/*
 * Room database with version 1 holding only the PlanBean table, exposing it through PlanDao.
 */
package flc.ast.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import flc.ast.bean.PlanBean;

import plan.db.PlanDao;

@Database(entities = {PlanBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract PlanDao planDao();
}
