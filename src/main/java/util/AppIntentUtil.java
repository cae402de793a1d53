package util;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Intents that open apps.
 */
public class AppIntentUtil {
    /** The package's launcher activity, as the package manager resolves it. */
    public static Intent getLaunchIntent(String packageName) {
        return Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
