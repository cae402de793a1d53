// Stand-in for the picture selector's config (not served): the activity the picker starts from.
package picker;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class PictureSelectConfig {
    public final WeakReference<Activity> activityRef;

    public PictureSelectConfig(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
