/*
 * Exercises the wallpaper screens end to end against a local ResServer. Before each test a server
 * is started and its URL is written into StkResApi.sBaseUrl, and after each test it is stopped.
 * Pages are opened through TestUtil.openPage, or by building the next activity from the intent
 * that the previous screen recorded. The tests then wait with settle, which advances fake time 100
 * ms per poll so that timed refresh work and image callbacks complete. Results are read from
 * visible state: adapter counts, refresh state, the latest toast, whether a dialog is showing, and
 * the shadow content resolver and wallpaper manager.
 */
package flc.ast;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.WallpaperActivity;
import flc.ast.fragment.HomeListFragment;
import gzwym.wdzt.wdztk.R;
import resserver.ResServer;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A tag's wallpapers from the resource server, more of them, one of them. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The application Robolectric creates for this test; its content resolver and permissions are
     * stubbed through shadows below.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        // Every test, including those that build activities directly, gets a live server URL
        // before it starts.
        StkResApi.sBaseUrl = ResServer.start(0);
    }

    @After
    public void stopServer() {
        ResServer.stop();
    }

    /** The home page shows the tag's first 9 pictures, drawn by Glide. */
    @Test
    public void homeListShowsFirstNine() {
        // HomeListFragment's root view is the RecyclerView itself, so requireView can be cast
        // directly.
        RecyclerView list = (RecyclerView) TestUtil.openPage(HomeListFragment.class).requireView();
        // Passes only when three things hold together: nine items are bound, the first row is laid
        // out, and its ImageView has a drawable, which shows the image request finished and not
        // just the adapter.
        settle(() -> list.getAdapter().getItemCount() == 9 && list.findViewHolderForAdapterPosition(0) != null
                && ((ImageView) list.findViewHolderForAdapterPosition(0).itemView).getDrawable() != null);
    }

    /**
     * Page 0 of 18 on opening, the next page appended on load-more. Failures toast and end
     * the refresh (the server's message) or the load-more, keeping the list; a failed load-more
     * takes its page back.
     */
    @Test
    public void moreLoadsPagesAndFailuresToast() throws IOException {
        // The test expects the server to answer this unknown hash id with an error whose message
        // is toasted.
        MoreActivity unknown = openMore("no-such-tag");
        SmartRefreshLayout unknownRefresh = unknown.findViewById(R.id.freshLayout);
        // RefreshState.None shows the refresh ended after the failure instead of staying active.
        settle(() -> "unknown tag".equals(TestUtil.toastText()) && unknownRefresh.getState() == RefreshState.None);

        MoreActivity more = openMoreFromHome();
        SmartRefreshLayout refresh = more.findViewById(R.id.freshLayout);
        RecyclerView list = more.findViewById(R.id.rvList);
        // 18 items are page 0, the size of one page.
        settle(() -> list.getAdapter().getItemCount() == 18 && refresh.getState() == RefreshState.None);
        // With the server down, the next load-more request fails at the connection.
        ResServer.stop();
        refresh.autoLoadMore();
        // The earlier "unknown tag" toast would still be the latest one, so this passes only once
        // the failed load-more has shown a toast of its own.
        settle(() -> !"unknown tag".equals(TestUtil.toastText()) && refresh.getState() == RefreshState.None);
        assertEquals(18, list.getAdapter().getItemCount());
        // The new server's URL is stored again so the retry reaches it.
        StkResApi.sBaseUrl = ResServer.start(0);
        refresh.autoLoadMore();
        // 36 = 18 + 18: the retry fetched the next page and appended it, so the failed attempt had
        // not kept its page.
        settle(() -> list.getAdapter().getItemCount() == 36 && refresh.getState() == RefreshState.None);
    }

    /**
     * Preview hides the download and preview buttons with their words, the veil brings them
     * back; download saves the picture to the gallery once the permission is granted;
     * set-wallpaper sets it.
     */
    @Test
    public void wallpaperDownloadsAndSets() throws IOException {
        // Opens the picture at position 1, whose saved bytes are compared with grass.png below.
        WallpaperActivity wallpaper = openWallpaper();
        View root = wallpaper.findViewById(R.id.ivImage).getRootView();
        wallpaper.findViewById(R.id.tvPreview).performClick();
        // shownTexts lists, in tree order, the text of each TextView that is shown; after preview
        // only two labels remain.
        assertEquals(List.of("返回", "设为壁纸"), shownTexts(root, new ArrayList<>()));
        // Tapping the foreground veil brings the download and preview labels back, after the first
        // two in layout order.
        wallpaper.findViewById(R.id.ivForeground).performClick();
        assertEquals(List.of("返回", "设为壁纸", "下载", "预览"), shownTexts(root, new ArrayList<>()));
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow resolver hands this stream to whatever writes to the first inserted image
        // row, so the saved bytes can be read back.
        shadowOf(mApp.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        // Granting both media permissions first lets the download pass its permission check
        // without a request.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        wallpaper.findViewById(R.id.tvDownload).performClick();
        settle(() -> mApp.getString(R.string.save_sys_gallery_tip).equals(TestUtil.toastText()));
        // Byte-for-byte equality with the bundled resource shows the picture was saved unchanged.
        assertArrayEquals(readImage("grass.png"), gallery.toByteArray());

        wallpaper.findViewById(R.id.tvSetWp).performClick();
        settle(() -> mApp.getString(R.string.set_wallpaper_success).equals(TestUtil.toastText()));
        // The shadow WallpaperManager keeps the bitmap last set for FLAG_SYSTEM; non-null means
        // set-wallpaper reached it.
        assertNotNull(shadowOf(WallpaperManager.getInstance(mApp)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The dialog shown for the operation is closed again by the time the toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A download that fails toasts its cause (here the HTTP status) and closes the dialog. */
    @Test
    public void failedDownloadToastsCause() {
        // sBean is set directly instead of through an intent, and the test expects a 404 for this
        // path.
        WallpaperActivity.sBean = new StkResBean(StkResApi.sBaseUrl + "/img/missing.png");
        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        wallpaper.findViewById(R.id.tvSetWp).performClick();
        settle(() -> "HTTP 404 Not Found".equals(TestUtil.toastText()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Pre-order walk: a TextView is added before its children, and isShown also requires every
     * ancestor to be visible, so text inside a hidden container is skipped.
     */
    private static List<String> shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // With the instanceof check in the loop condition, the loop runs zero times for views that
        // are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private static byte[] readImage(String name) throws IOException {
        // The path is relative to ResServer's package; a missing resource gives null, and
        // readAllBytes then throws NullPointerException.
        try (InputStream in = ResServer.class.getResourceAsStream("img/" + name)) {
            return in.readAllBytes();
        }
    }

    /** HomeActivity's "more" link. */
    private static MoreActivity openMoreFromHome() {
        HomeListFragment page = TestUtil.openPage(HomeListFragment.class);
        page.requireActivity().findViewById(R.id.tvMore).performClick();
        // Under Robolectric the click does not start MoreActivity; the shadow records the intent,
        // which is then used to build the activity.
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
    }

    /** As HomeActivity's "more" link does, for another tag. */
    private static MoreActivity openMore(String hashId) {
        // The static fields are assigned before buildActivity, so the activity finds them during
        // setup.
        MoreActivity.sTitle = RuntimeEnvironment.getApplication().getString(R.string.home_tag_name);
        MoreActivity.sHashId = hashId;
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    /** A tap on the home page's second picture (grass.png). */
    private static WallpaperActivity openWallpaper() {
        HomeListFragment page = TestUtil.openPage(HomeListFragment.class);
        RecyclerView list = (RecyclerView) page.requireView();
        // findViewHolderForAdapterPosition returns null until row 1 has been laid out.
        settle(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
    }

    /** Waits while time passes, so the refresh layout's delays and animations run. */
    private static void settle(BooleanSupplier condition) {
        // Each poll first advances fake time by 100 ms and then checks the condition, while
        // waitFor sleeps in real time between polls, so delays, animations and background threads
        // all progress.
        TestUtil.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }
}
