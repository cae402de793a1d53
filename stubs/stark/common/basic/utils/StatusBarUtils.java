// Stand-in for the maker's utils (stark.common.basic, not served): a see-through status bar and
// the colour of its text.
package stark.common.basic.utils;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

public class StatusBarUtils {
    public static void setStatusBarTranslate(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(dark);
    }
}
