package plan.db;

import android.app.Application;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import flc.ast.db.AppDatabase;

/**
 * The app's one AppDatabase, built with Room on the application that utilcode's Utils holds.
 * The pages query it on the main thread, so main-thread queries are allowed.
 */
public class DatabaseHolder {
    private static DatabaseHolder sInstance;
    private final Application mApp;
    private final AppDatabase mDatabase;

    private DatabaseHolder(Application app) {
        mApp = app;
        mDatabase = Room.databaseBuilder(app, AppDatabase.class, "plan.db")
                .allowMainThreadQueries()
                .build();
    }

    /** The holder of the current application; a new application gets a database of its own. */
    public static synchronized DatabaseHolder getInstance() {
        Application app = Utils.getApp();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new DatabaseHolder(app);
        }
        return sInstance;
    }

    public PlanDao getPlanDao() {
        return mDatabase.planDao();
    }
}
