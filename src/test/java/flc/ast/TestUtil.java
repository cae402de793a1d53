package flc.ast;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.HomeListFragment;

import gzwym.wdzt.wdztk.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import resserver.ResServer;
import stark.common.api.StkResApi;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: waiting for background work, and the text of the latest toast. */
public final class TestUtil {
    private TestUtil() {
    }

    /**
     * Opens HomeActivity, with the resource server stand-in up for its wallpaper page, taps the tab
     * of the page that shows the given fragment class and returns the fragment.
     */
    public static <F extends Fragment> F openPage(Class<F> pageClass) {
        try {
            StkResApi.sBaseUrl = ResServer.start(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(pageClass == HomeListFragment.class ? R.id.tvWallpaper
                : pageClass == CalendarFragment.class ? R.id.tvCalendar : R.id.tvPainting).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(fragment)) {
                return pageClass.cast(fragment);
            }
        }
        throw new AssertionError(pageClass + " not shown");
    }

    /** Runs the main looper until the condition holds, while background threads work; 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** utilcode's toasts carry their text in a view of their own. */
    public static String toastText() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast().toString() : findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
