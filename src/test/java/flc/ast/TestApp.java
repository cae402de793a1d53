package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application under Robolectric. On a device utilcode's file provider hands utilcode the
 * application; Robolectric starts no provider, so each test's new application is handed over here.
 */
public class TestApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
