/*
 * Runs the app under Robolectric as a screenshot tool. It points StkResApi at a freshly started
 * ResServer, builds the launcher activity the package manager reports, and then taps three tabs in
 * turn. After each tap, run advances the main looper and real time together. save then lays out
 * the decor view at its current size, draws it into a bitmap and writes a PNG named after the tab.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import gzwym.wdzt.wdztk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import resserver.ResServer;
import stark.common.api.StkResApi;

/**
 * The README's start command: does the host's part. It starts the resource server stand-in,
 * launches the manifest's launcher activity and saves each page's screen as a PNG under
 * target/screens. Not a test of its own (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The returned base URL is stored before any activity exists, so requests made while the
        // pages set up go to this server.
        StkResApi.sBaseUrl = ResServer.start(0);
        // The entry activity comes from the manifest rather than being named here, and the same
        // intent is passed on to buildActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its tab views
        // can be found and clicked.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // tabs and names are parallel arrays: index 1 pairs R.id.tvCalendar with
        // target/screens/calendar.png.
        int[] tabs = {R.id.tvWallpaper, R.id.tvCalendar, R.id.tvPainting};
        String[] names = {"wallpapers", "calendar", "painting"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            run(3000);
            save(home.getWindow().getDecorView(), new File("target/screens/" + names[i] + ".png"));
        }
        ResServer.stop();
    }

    /** Lets the main looper and the background loads run for a while. */
    private static void run(long millis) throws InterruptedException {
        // Under Robolectric, uptimeMillis reads the clock that idleMainLooper advances, so 3000 ms
        // takes about 150 passes of 20 ms real sleep plus 20 ms of looper time.
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static void save(View root, File file) throws IOException {
        // Measuring and laying out again at exactly the current size gives views changed by the
        // tab switch valid bounds before they are drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // With NATIVE graphics mode, the draw fills this bitmap with real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
