package flc.ast;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.HomeListFragment;
import flc.ast.fragment.PixelPaintingFragment;

import gzwym.wdzt.wdztk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsThreePagesSwitchedByTheTabs() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gzwym.wdzt.wdztk");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertShown(home, HomeListFragment.class);
        home.findViewById(R.id.tvCalendar).performClick();
        assertShown(home, CalendarFragment.class);
        assertEquals(View.GONE, home.findViewById(R.id.llTag).getVisibility());
        home.findViewById(R.id.tvPainting).performClick();
        assertShown(home, PixelPaintingFragment.class);
        home.findViewById(R.id.tvWallpaper).performClick();
        assertShown(home, HomeListFragment.class);
        assertTrue(home.findViewById(R.id.tvWallpaper).isSelected());
    }

    private static void assertShown(HomeActivity home, Class<? extends Fragment> page) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.getClass().getSimpleName(), page.isInstance(fragment), fragment.isVisible());
        }
    }
}
