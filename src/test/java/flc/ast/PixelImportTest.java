/*
 * Robolectric tests, with native graphics, of the path from album to import, preview and result.
 * openImport puts a PNG in the MediaStore, writes its bytes to the file named in the item's _data
 * column and grants media permissions. It then taps the page's album tile and the first cell of
 * the picture picker, and follows on to PixelDrawImportActivity. openPreview and openRet go
 * further through open, which builds whatever activity was started last. Gallery saves are caught
 * by ShadowContentResolver streams registered on the item Uris the inserts are expected to get.
 * colors compares grids cell by cell.
 */
package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.util.PixelDrawUtil;
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.activity.PixelDrawEditActivity;
import flc.ast.activity.PixelDrawImportActivity;
import flc.ast.activity.PixelDrawPreviewActivity;
import flc.ast.activity.PixelDrawRecordActivity;
import flc.ast.activity.PixelDrawRetActivity;
import flc.ast.fragment.PixelPaintingFragment;
import gzwym.wdzt.wdztk.R;

import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Album, import, preview and result, from the pixel painting page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelImportTest {
    private static final Uri IMAGES = EXTERNAL_CONTENT_URI;
    /**
     * The test application, shared by the gallery, resolver and string lookups.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void albumPicksImageIntoImport() throws Exception {
        PixelDrawImportActivity imp = openImport();
        // The picked picture reaches the import screen as a file Uri in the url extra.
        assertEquals("file", ((Uri) imp.getIntent().getParcelableExtra("url")).getScheme());
        ImageView image = imp.findViewById(R.id.ivImage);
        // The default 64x32 picture shows at twice its height in width.
        assertEquals(image.getDrawable().getIntrinsicWidth(), 2 * image.getDrawable().getIntrinsicHeight());

        // Picking again through the system picker shows the new picture.
        imp.findViewById(R.id.tvReUpload).performClick();
        // Reupload starts ACTION_PICK for a result. The test answers with a 16x48 file, three
        // times as tall as it is wide.
        Intent pick = shadowOf(imp).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File tall = new File(mApp.getCacheDir(), "tall.png");
        try (OutputStream out = new FileOutputStream(tall)) {
            Bitmap.createBitmap(16, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult hands the picture back as the picker's result to the import screen.
        shadowOf(imp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tall)));
        TestUtil.waitFor(() -> image.getDrawable() != null
                && image.getDrawable().getIntrinsicHeight() == 3 * image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void zoomAndRotateChangeWhatPreviewGets() throws Exception {
        PixelDrawImportActivity imp = openImport();
        // Each openPreview follows a new preview from the same import screen, so a rotation and
        // then a zoom each change the cells preview gets.
        int[] plain = colors(openPreview(imp));
        imp.findViewById(R.id.ivRotateRight).performClick();
        int[] turned = colors(openPreview(imp));
        imp.findViewById(R.id.ivScaleAdd).performClick();
        int[] zoomed = colors(openPreview(imp));
        assertFalse(Arrays.equals(plain, turned));
        assertFalse(Arrays.equals(turned, zoomed));
    }

    @Test
    public void previewRendersSizesAndBarsThenEditsAndFinishes() throws Exception {
        PixelDrawPreviewActivity pre = openPreview(openImport());
        PixelDrawView view = pre.findViewById(R.id.pixelDrawView);
        TextView count = pre.findViewById(R.id.tvColorCount);
        // The preview starts at 16 cells a row, 256 cells.
        assertEquals(16 * 16, view.getPixelDrawRetInfo().pixelCells.length);
        int small = Integer.parseInt(count.getText().toString());
        // The count label equals the number of distinct colours PixelDrawUtil counts in the cells.
        assertEquals(PixelDrawUtil.getColorCount(view.getPixelDrawRetInfo().pixelCells), small);

        RecyclerView sizes = pre.findViewById(R.id.rvSize);
        // The holder at position 4 exists only after scrolling and idling the main looper. That
        // size is 64 cells a row.
        sizes.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        sizes.findViewHolderForAdapterPosition(4).itemView.performClick();
        TestUtil.waitFor(() -> view.getPixelDrawRetInfo().pixelCountOneRow == 64);
        assertEquals(64 * 64, view.getPixelDrawRetInfo().pixelCells.length);
        // A finer grid of the gradient picture keeps more distinct colours.
        assertTrue(Integer.parseInt(count.getText().toString()) > small);

        // Contrast at its lowest leaves a single grey.
        pre.findViewById(R.id.tvParamAdjust).performClick();
        // Idling lets the adjust panel show before its contrast bar is touched.
        ShadowLooper.idleMainLooper();
        View bar = pre.findViewById(R.id.sbContrast);
        // DOWN and UP at the bar's left end set contrast to its minimum, shown as -100.
        touch(bar, MotionEvent.ACTION_DOWN);
        touch(bar, MotionEvent.ACTION_UP);
        TestUtil.waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals("-100", ((TextView) pre.findViewById(R.id.tvContrastValue)).getText().toString());

        pre.findViewById(R.id.tvEdit).performClick();
        // The editor gets the same 64-cell grid with the same colours, cell for cell.
        PixelDrawEditActivity edit = (PixelDrawEditActivity) open(pre);
        PixelDrawView editView = edit.findViewById(R.id.pixelDrawView);
        assertEquals(64, editView.getPixelDrawRetInfo().pixelCountOneRow);
        assertArrayEquals(colors(pre), colors(edit));

        // The get-paper button leads to the result screen.
        pre.findViewById(R.id.tvGetPaper).performClick();
        assertTrue(open(pre) instanceof PixelDrawRetActivity);
    }

    @Test
    public void resultSwitchesSizeShareAndClose() throws Exception {
        PixelDrawRetActivity ret = openRet();
        PixelDrawView view = ret.findViewById(R.id.pixelDrawView);
        // The result keeps the preview's default size, 16x16.
        assertTrue(((TextView) ret.findViewById(R.id.tvSize)).getText().toString().endsWith("16x16"));
        // Each checkbox click flips the view's current setting, whatever it started as.
        boolean grid = view.isShowGridLine();
        ret.findViewById(R.id.cbShowGrid).performClick();
        assertEquals(!grid, view.isShowGridLine());
        boolean numbers = view.isShowColorNum();
        ret.findViewById(R.id.cbShowColor).performClick();
        assertEquals(!numbers, view.isShowColorNum());
        RecyclerView materials = ret.findViewById(R.id.rvColors);
        // One material row for each distinct colour in the grid.
        assertEquals(PixelDrawUtil.getColorCount(view.getPixelDrawRetInfo().pixelCells),
                materials.getAdapter().getItemCount());

        ret.findViewById(R.id.ivShare).performClick();
        // Share starts a chooser; the ACTION_SEND intent is carried in its EXTRA_INTENT.
        Intent send = shadowOf(ret).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream decodes to a bitmap as wide as the view's rendered result.
        Bitmap sent = BitmapFactory.decodeStream(mApp.getContentResolver().openInputStream(shared));
        assertEquals(view.getDrawRetBitmap().getWidth(), sent.getWidth());

        // The materials as a picture in the gallery.
        ByteArrayOutputStream card = new ByteArrayOutputStream();
        // The test expects this save to be gallery item 2, following the picture openImport
        // inserted as the first item.
        shadowOf(mApp.getContentResolver()).registerOutputStream(Uri.withAppendedPath(IMAGES, "2"), card);
        ret.findViewById(R.id.tvSaveMaterial).performClick();
        TestUtil.waitFor(() -> mApp.getString(R.string.save_success).equals(TestUtil.toastText()));
        // The saved picture is as wide as the materials list, so it is drawn from that list.
        assertEquals(materials.getWidth(), BitmapFactory.decodeByteArray(card.toByteArray(), 0, card.size()).getWidth());

        ret.findViewById(R.id.ivClose).performClick();
        // Close starts home and finishes the result screen.
        assertEquals(HomeActivity.class.getName(), nextClass(ret));
        assertTrue(ret.isFinishing());
    }

    @Test
    public void saveGoesToGalleryAndRecordsOrToastsFailure() throws Exception {
        PixelDrawRetActivity ret = openRet();
        // The gallery writes its files where its _data column says.
        Uri saved = Uri.withAppendedPath(IMAGES, "2");
        ShadowContentResolver resolver = shadowOf(mApp.getContentResolver());
        // Each open of item 2 writes to the real file at its _data path. The IOException is
        // rethrown as an AssertionError because a supplier cannot throw checked exceptions.
        resolver.registerOutputStreamSupplier(saved, () -> {
            try {
                return new FileOutputStream(galleryFile(saved));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        ret.findViewById(R.id.tvSave).performClick();
        TestUtil.waitFor(() -> mApp.getString(R.string.save_success).equals(TestUtil.toastText()));
        assertEquals(HomeActivity.class.getName(), nextClass(ret));
        byte[] jpg = Files.readAllBytes(galleryFile(saved).toPath());
        // JPEG data starts with the byte 0xFF.
        assertEquals((byte) 0xFF, jpg[0]);
        // A fresh records screen shows one record whose image file has the same bytes as the
        // gallery copy.
        BaseQuickAdapter<?, ?> records = recordAdapter();
        assertEquals(1, records.getData().size());
        PdRecord record = (PdRecord) records.getData().get(0);
        assertArrayEquals(jpg, Files.readAllBytes(new File(record.getImgPath()).toPath()));

        // A gallery that refuses the write: a failure toast, no record, and still home.
        resolver.registerOutputStream(Uri.withAppendedPath(IMAGES, "3"),
                new OutputStream() {
                    @Override
                    public void write(int b) throws IOException {
                        throw new IOException("full");
                    }
                });
        ret.findViewById(R.id.tvSave).performClick();
        TestUtil.waitFor(() -> mApp.getString(R.string.save_failure).equals(TestUtil.toastText()));
        assertEquals(HomeActivity.class.getName(), nextClass(ret));
        // The failed save added no record.
        assertEquals(1, recordAdapter().getData().size());
    }

    /** The import screen is square, so a square picture fills it: red above, blue below, blended at the border. */
    @Test
    public void previewKeepsSquarePictureUndistorted() throws Exception {
        // 64x64: the top 32 rows red and the bottom 32 blue.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        int[] red = new int[64 * 32];
        Arrays.fill(red, Color.RED);
        bmp.setPixels(red, 0, 64, 0, 0, 64, 32);
        PixelDrawPreviewActivity pre = openPreview(openImport(bmp));
        PixelDrawView view = pre.findViewById(R.id.pixelDrawView);
        ((RecyclerView) pre.findViewById(R.id.rvSize)).findViewHolderForAdapterPosition(2).itemView.performClick();
        TestUtil.waitFor(() -> view.getPixelDrawRetInfo().pixelCountOneRow == 32);
        PixelCell[] cells = view.getPixelDrawRetInfo().pixelCells;
        for (int i = 0; i < cells.length; i++) {
            int row = i / 32;
            // Rows 15 and 16 touch the border and only need to be non-empty; every other row is
            // pure red or pure blue.
            if (row == 15 || row == 16) {
                assertNotEquals(0, cells[i].getColor());
            } else {
                assertEquals(row < 15 ? Color.RED : Color.BLUE, cells[i].getColor());
            }
        }
    }

    /** The album, a tap on the device's only picture, and the import screen showing it. */
    private PixelDrawImportActivity openImport() throws Exception {
        // A gradient, with red at x*4, green at y*8 and blue fixed at 128, so nearly every cell
        // differs and rotation or zoom changes the colours.
        Bitmap bmp = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                bmp.setPixel(x, y, Color.rgb(x * 4, y * 8, 128));
            }
        }
        return openImport(bmp);
    }

    private PixelDrawImportActivity openImport(Bitmap bmp) throws Exception {
        // The device's only picture, put in the gallery the way a camera app does.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pic.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert returns the item's Uri; the shadow provider gives it a _data path, and the PNG is
        // written to that path.
        Uri item = mApp.getContentResolver().insert(IMAGES, values);
        try (OutputStream out = new FileOutputStream(galleryFile(item))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting the media permissions up front lets the picker read the gallery without a
        // prompt.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        PixelPaintingFragment page = TestUtil.openPage(PixelPaintingFragment.class);
        page.requireView().findViewById(R.id.flAlbum).performClick();
        Activity home = page.requireActivity();
        PictureSelectActivity picker = (PictureSelectActivity) open(home);
        // Idling lets the picker load the gallery into its grid before a cell is tapped.
        ShadowLooper.idleMainLooper();
        // The first child of the content root is taken as the picture grid, and its first cell is
        // the only picture.
        ViewGroup grid = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.getChildAt(0).performClick();
        // Picking finishes the picker; the import screen is started from home, so it is followed
        // from there.
        assertTrue(picker.isFinishing());
        PixelDrawImportActivity imp = (PixelDrawImportActivity) open(home);
        TestUtil.waitFor(() -> ((ImageView) imp.findViewById(R.id.ivImage)).getDrawable() != null);
        return imp;
    }

    private PixelDrawPreviewActivity openPreview(PixelDrawImportActivity imp) throws Exception {
        imp.findViewById(R.id.tvPreview).performClick();
        PixelDrawPreviewActivity pre = (PixelDrawPreviewActivity) open(imp);
        TestUtil.waitFor(() -> ((TextView) pre.findViewById(R.id.tvColorCount)).length() > 0);
        return pre;
    }

    private PixelDrawRetActivity openRet() throws Exception {
        PixelDrawPreviewActivity pre = openPreview(openImport());
        pre.findViewById(R.id.tvGetPaper).performClick();
        return (PixelDrawRetActivity) open(pre);
    }

    /** The file behind a gallery item, its folder made. */
    private File galleryFile(Uri item) {
        // Reads the item's _data column. The parent folders are made because the gallery path may
        // not exist yet.
        try (Cursor cursor = mApp.getContentResolver().query(item, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return file;
        }
    }

    private BaseQuickAdapter<?, ?> recordAdapter() {
        // A new records activity each call reads the records as they are now, after the latest
        // save.
        Activity records = Robolectric.buildActivity(PixelDrawRecordActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.rvRecord)).getAdapter();
    }

    private static String nextClass(Activity from) {
        // Takes the next started intent from the queue, so each call looks at a later start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Follows the activity that from started last. */
    @SuppressWarnings("unchecked")
    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named by the intent's component; the unchecked cast lets Robolectric
        // build it.
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
    }

    private static int[] colors(Activity activity) {
        PixelCell[] cells = ((PixelDrawView) activity.findViewById(R.id.pixelDrawView)).getPixelDrawRetInfo().pixelCells;
        return Arrays.stream(cells).mapToInt(PixelCell::getColor).toArray();
    }

    /** A touch at the bar's left end. */
    private static void touch(View bar, int action) {
        long now = SystemClock.uptimeMillis();
        // x 0 is the bar's left end, and y is half its height.
        MotionEvent event = MotionEvent.obtain(now, now, action, 0, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }
}
