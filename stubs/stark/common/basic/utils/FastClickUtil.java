// Stand-in for the maker's utils (stark.common.basic, not served): tells a click that follows the
// previous one within half a second.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static long sLastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = sLastClickTime != 0 && now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }
}
