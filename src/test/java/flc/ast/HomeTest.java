/*
 * Robolectric tests of the home screen. The package's launch intent must resolve to HomeActivity
 * in single-task mode, and its three tab views switch which of three fragments is visible. The
 * second test cycles the tabs, recreates the activity and checks that the fragment manager still
 * holds exactly three pages, with the wallpaper list filled from a local resource server.
 * assertShown checks every attached fragment at once.
 */
package flc.ast;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import flc.ast.fragment.CalendarFragment;
import flc.ast.fragment.HomeListFragment;
import flc.ast.fragment.PixelPaintingFragment;

import gzwym.wdzt.wdztk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;

import resserver.ResServer;
import stark.common.api.StkResApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherShowsThreePagesSwitchedByTheTabs() throws Exception {
        // The intent comes from the app's package manager, so the manifest's launcher entry is
        // what gets checked, not a hand-built intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gzwym.wdzt.wdztk");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // the one home: going home closes the pages above it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(launch.getComponent(), 0).launchMode);
        // setup() runs create, start and resume, so the first page is attached and visible before
        // any tab is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertShown(home, HomeListFragment.class);
        home.findViewById(R.id.tvCalendar).performClick();
        assertShown(home, CalendarFragment.class);
        assertEquals(View.GONE, home.findViewById(R.id.llTag).getVisibility());
        home.findViewById(R.id.tvPainting).performClick();
        assertShown(home, PixelPaintingFragment.class);
        home.findViewById(R.id.tvWallpaper).performClick();
        assertShown(home, HomeListFragment.class);
        // The wallpaper tab reports itself as selected once its page is back.
        assertTrue(home.findViewById(R.id.tvWallpaper).isSelected());
    }

    /** Made again (a rotation), it has one page of each kind, the wallpaper page listing its tag. */
    @Test
    public void recreatedHomeHasOnePageOfEach() throws IOException {
        // The resource API is pointed at the address ResServer.start returns, so the wallpaper
        // list loads from that server.
        StkResApi.sBaseUrl = ResServer.start(0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Clicking every tab before recreation attaches all three pages, so the recreated activity
        // has three pages to restore.
        int[] tabs = {R.id.tvCalendar, R.id.tvPainting, R.id.tvWallpaper};
        for (int tab : tabs) {
            controller.get().findViewById(tab).performClick();
        }
        HomeActivity home = controller.recreate().get();
        for (int tab : tabs) {
            home.findViewById(tab).performClick();
        }
        List<Fragment> pages = home.getSupportFragmentManager().getFragments();
        // Clicking the tabs again after recreation must reuse the restored pages; a count of 3
        // shows none was added a second time.
        assertEquals(3, pages.size());
        assertShown(home, HomeListFragment.class);
        // The first fragment is the wallpaper page, and its root view is the list itself.
        RecyclerView list = (RecyclerView) pages.get(0).requireView();
        // waitFor polls until the loaded list reaches 9 items.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertNull(TestUtil.toastText());
    }

    /**
     * For each attached fragment, visibility must equal whether it is an instance of page. The
     * simple class name is the failure message, so a failure names the wrong page.
     */
    private static void assertShown(HomeActivity home, Class<? extends Fragment> page) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.getClass().getSimpleName(), page.isInstance(fragment), fragment.isVisible());
        }
    }
}
