/*
 * Robolectric tests of the pixel editor and its saved records, all reached from
 * PixelPaintingFragment. createDrawing opens the page, clicks create and follows the started
 * intent into a set-up PixelDrawEditActivity. grid lays the PixelDrawView out at 480 px square, so
 * each of the 48 cells in a row is 10 px wide. stroke and touch then turn column and row pairs
 * into events at cell centres, and color reads the row-major pixelCells. A view must pass through
 * grid before it is touched. save waits for the success toast, and records reads the database
 * through LiveData.
 */
package flc.ast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.db.PdDbUtil;
import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.model.PdDataProvider;
import com.stark.pixeldraw.lib.view.PixelDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.PixelDrawEditActivity;
import flc.ast.activity.PixelDrawRecordActivity;
import flc.ast.activity.PixelDrawRetActivity;
import flc.ast.fragment.PixelPaintingFragment;
import gzwym.wdzt.wdztk.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The painting page, the editor and the records, from the pixel painting page. */
@RunWith(RobolectricTestRunner.class)
public class PixelDrawTest {
    /**
     * Strokes are expected to paint in this colour, the first in the provider's list, without a
     * colour being picked.
     */
    private static final int PEN = PdDataProvider.getColorList().get(0).getColor();

    @Test
    public void createOpensBlank48x48Editor() {
        PixelDrawView view = grid(createDrawing().get());
        // A new drawing is 48 cells a row, 2304 cells in all, with no colour used yet.
        assertEquals(48, view.getPixelDrawRetInfo().pixelCountOneRow);
        assertEquals(48 * 48, view.getPixelDrawRetInfo().pixelCells.length);
        assertTrue(view.getPixelDrawRetInfo().getColorMaterialList().isEmpty());
    }

    @Test
    public void penEraserFillUndoRedoAndClear() {
        PixelDrawEditActivity editor = createDrawing().get();
        PixelDrawView view = grid(editor);
        View undo = editor.findViewById(R.id.ivUndo);
        View redo = editor.findViewById(R.id.ivRedo);
        // A fresh editor has nothing to undo or redo.
        assertFalse(undo.isEnabled() || redo.isEnabled());
        // One gesture: DOWN on (0,0), MOVE to (1,0), UP on (1,0).
        stroke(view, 0, 0, 1, 0);
        assertEquals(PEN, color(view, 1, 0));
        assertTrue(undo.isEnabled());
        click(editor, R.id.ivErase);
        // With the eraser, a touch sets the cell's colour to 0.
        stroke(view, 0, 0);
        assertEquals(0, color(view, 0, 0));
        click(editor, R.id.ivBucket);
        // The fill starts on empty (5,5) and spreads through every empty cell, including the
        // erased (0,0), reached through (0,1). So together with (1,0) all 2304 cells end up in the
        // pen colour, counted as one material.
        stroke(view, 5, 5);
        assertEquals(48 * 48, view.getPixelDrawRetInfo().getColorMaterialList().get(0).getCount());

        // The first undo reverts only the fill, so the far corner is empty again.
        click(editor, R.id.ivUndo);
        assertEquals(0, color(view, 47, 47));
        assertTrue(redo.isEnabled());
        // Two more undos revert the eraser and then the stroke. That is three steps in all, after
        // which undo is disabled.
        click(editor, R.id.ivUndo);
        click(editor, R.id.ivUndo);
        assertEquals(0, color(view, 1, 0));
        assertFalse(undo.isEnabled());
        // Redo replays the stroke, so (0,0) is painted again.
        click(editor, R.id.ivRedo);
        assertEquals(PEN, color(view, 0, 0));
        // Clear empties the grid and drops the redo history, yet clear itself is one undoable
        // step, as the undo below shows.
        click(editor, R.id.ivClear);
        assertTrue(view.getPixelDrawRetInfo().getColorMaterialList().isEmpty());
        assertFalse(redo.isEnabled());
        click(editor, R.id.ivUndo);
        assertEquals(PEN, color(view, 1, 0));
    }

    /** Fill takes the touched region only; a whole stroke is one undo step. */
    @Test
    public void fillStopsAtOtherColours() {
        PixelDrawEditActivity editor = createDrawing().get();
        PixelDrawView view = grid(editor);
        // 48 pairs, 96 ints: column 10 in every row from 0 to 47.
        int[] wall = new int[96];
        for (int row = 0; row < 48; row++) {
            wall[row * 2] = 10;
            wall[row * 2 + 1] = row;
        }
        // One gesture draws the whole column, a wall that splits columns 0 to 9 from columns 11 to
        // 47.
        stroke(view, wall);
        click(editor, R.id.ivBucket);
        // Filling from (30,30) reaches (47,0) on the same side but not (9,47) beyond the wall.
        stroke(view, 30, 30);
        assertEquals(PEN, color(view, 47, 0));
        assertEquals(0, color(view, 9, 47));
        // Two undos empty the grid: one for the fill and one for the whole 48-cell stroke.
        click(editor, R.id.ivUndo);
        click(editor, R.id.ivUndo);
        assertTrue(view.getPixelDrawRetInfo().getColorMaterialList().isEmpty());
    }

    @Test
    public void saveWritesJpgAndRecordThenUpdatesIt() {
        PixelDrawEditActivity editor = createDrawing().get();
        stroke(grid(editor), 3, 4);
        save(editor);
        PdRecord first = records().get(0);
        // Images are expected under the app's files directory, in pixelDraw.
        String dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pixelDraw").getPath();
        assertTrue(first.getImgPath().startsWith(dir) && first.getImgPath().endsWith(".jpg"));
        assertTrue(new File(first.getImgPath()).length() > 0);
        // A second save from the same editor updates the same record. It keeps the id, and the
        // first image file is deleted.
        stroke(grid(editor), 5, 6);
        save(editor);
        List<PdRecord> records = records();
        assertEquals(1, records.size());
        assertEquals(first.getId(), records.get(0).getId());
        assertFalse(new File(first.getImgPath()).exists());
    }

    @Test
    public void saveRefusedAt100Records() {
        // Records are inserted directly, to reach the limit of 100 without drawing.
        for (int i = 0; i < 100; i++) {
            PdDbUtil.insert(new PdRecord());
        }
        PixelDrawEditActivity editor = createDrawing().get();
        click(editor, R.id.ivSave);
        // The limit tip is shown as a toast, and the count stays at 100, so no record was added.
        assertEquals(editor.getString(R.string.pd_max_record_limit_tip), TestUtil.toastText());
        assertEquals(100, PdDbUtil.getPdRecordsCount());
    }

    /** The page shows the first three drawings, also those saved after it opened; a tap reopens the saved cells (the JSON round trip). */
    @Test
    public void pageListsFirstThreeAndTapReopensCells() {
        // The first drawing is saved and its editor destroyed before the page is opened.
        ActivityController<PixelDrawEditActivity> first = createDrawing();
        stroke(grid(first.get()), 2, 3, 3, 3);
        save(first.get());
        first.destroy();
        PixelPaintingFragment page = TestUtil.openPage(PixelPaintingFragment.class);
        // drawings saved after the page has opened show too
        for (int i = 0; i < 3; i++) {
            PdDbUtil.insert(new PdRecord());
        }
        RecyclerView list = page.requireView().findViewById(R.id.rvRecord);
        // Four records exist, but the page list stops at 3.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Position 0 holds the drawing saved first, ahead of the three blank inserts.
        tap(list, 0);
        PixelDrawView view = grid(follow(page.requireActivity(), PixelDrawEditActivity.class).get());
        assertEquals(PEN, color(view, 3, 3));
        // The two painted cells, (2,3) and (3,3), come back as one material used twice.
        assertEquals(2, view.getPixelDrawRetInfo().getColorMaterialList().get(0).getCount());
    }

    @Test
    public void recordsListTwoColumnsEmptyViewAndTapEditsThenSaveUpdates() {
        PixelPaintingFragment page = TestUtil.openPage(PixelPaintingFragment.class);
        page.requireView().findViewById(R.id.ivMore).performClick();
        RecyclerView empty = follow(page.requireActivity(), PixelDrawRecordActivity.class).get()
                .findViewById(R.id.rvRecord);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText only finds the empty view once the list has been laid out.
        laidOut(empty).findViewsWithText(found, empty.getContext().getString(R.string.no_data),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        PdRecord record = new PdRecord();
        // The JSON of a blank 48x48 drawing, so every inserted record opens in the editor.
        record.setDataJson(grid(createDrawing().get()).getPixelDrawRetInfo().getSaveJson());
        // The same record object is inserted four times; each insert must give a separate row,
        // since four rows are expected.
        for (int i = 0; i < 4; i++) {
            PdDbUtil.insert(record);
        }
        page.requireView().findViewById(R.id.ivMore).performClick();
        RecyclerView list = follow(page.requireActivity(), PixelDrawRecordActivity.class).get()
                .findViewById(R.id.rvRecord);
        // A fresh records screen, opened after the inserts, lists all four.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Tapping the fourth item and saving must update that record, not add a fifth, and give it
        // a .jpg image.
        tap(list, 3);
        PixelDrawEditActivity editor = follow((Activity) list.getContext(), PixelDrawEditActivity.class).get();
        save(editor);
        List<PdRecord> records = records();
        assertEquals(4, records.size());
        assertTrue(records.get(3).getImgPath().endsWith(".jpg"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        PixelDrawEditActivity editor = createDrawing().get();
        click(editor, R.id.ivBack);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // The positive button confirms leaving. The finish is awaited because it may not happen
        // within the click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(editor::isFinishing);
    }

    @Test
    public void previewOpensResult() {
        PixelDrawEditActivity editor = createDrawing().get();
        // The complete button opens the result screen, whose size label ends with the grid size.
        click(editor, R.id.tvComplete);
        PixelDrawRetActivity result = follow(editor, PixelDrawRetActivity.class).get();
        assertTrue(((TextView) result.findViewById(R.id.tvSize)).getText().toString().endsWith("48x48"));
    }

    /**
     * Takes the next intent from the shadow's queue of started activities, checks its target class
     * and builds that activity with the same intent, so the extras the real start carried reach
     * it.
     */
    private static <A extends Activity> ActivityController<A> follow(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Goes from the pixel painting page through its create tile to a blank editor.
     */
    private static ActivityController<PixelDrawEditActivity> createDrawing() {
        PixelPaintingFragment page = TestUtil.openPage(PixelPaintingFragment.class);
        page.requireView().findViewById(R.id.flCreate).performClick();
        return follow(page.requireActivity(), PixelDrawEditActivity.class);
    }

    /** The editor's grid, laid out at 10 px a cell. */
    private static PixelDrawView grid(Activity editor) {
        PixelDrawView view = editor.findViewById(R.id.pixelDrawView);
        // 480 px over 48 cells gives 10 px a cell, which touch relies on.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 480);
        return view;
    }

    /** One gesture through the given cells (column, row pairs). */
    private static void stroke(PixelDrawView view, int... cells) {
        // The first pair goes down as ACTION_DOWN and the rest as ACTION_MOVE. cells must hold at
        // least one pair.
        for (int i = 0; i < cells.length; i += 2) {
            touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cells[i], cells[i + 1]);
        }
        // The gesture ends with ACTION_UP on the last cell.
        touch(view, MotionEvent.ACTION_UP, cells[cells.length - 2], cells[cells.length - 1]);
    }

    private static void touch(View view, int action, int col, int row) {
        // Aims at the centre of a cell: (3,4) lands at x 35, y 45.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, col * 10 + 5, row * 10 + 5, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }

    private static int color(PixelDrawView view, int col, int row) {
        // Row-major indexing: (47,0) is index 47, and (0,1) is index 48.
        return view.getPixelDrawRetInfo().pixelCells[row * 48 + col].getColor();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A fixed 600 by 2000 px layout binds the visible rows; before layout,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list;
    }

    private static void tap(RecyclerView list, int position) {
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void save(Activity editor) {
        // Clears earlier toasts, so the success toast of a previous save cannot end this wait
        // early.
        ShadowToast.reset();
        click(editor, R.id.ivSave);
        TestUtil.waitFor(() -> editor.getString(R.string.save_success).equals(TestUtil.toastText()));
    }

    private static List<PdRecord> records() {
        // A one-slot array lets the observer lambda hand its list out; a plain local could not be
        // assigned from inside it.
        Object[] got = new Object[1];
        PdDbUtil.getPdRecordsForLiveData(0, 1000).observeForever(list -> got[0] = list);
        // The LiveData delivers its list later, so this polls until the observer has run.
        TestUtil.waitFor(() -> got[0] != null);
        @SuppressWarnings("unchecked") List<PdRecord> list = (List<PdRecord>) got[0];
        return list;
    }
}
