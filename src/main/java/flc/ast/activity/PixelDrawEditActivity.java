/*
 * Pixel-drawing editor with a grid view, a colour palette, pen, eraser and fill tools, undo and
 * redo, a preview, and saving as a JPEG plus a database record. The static start overloads hand
 * the grid to the activity through static fields: the cells, the row width and, for a saved
 * drawing, its PdRecord. initView and initData read these fields, and onDestroy clears them. A
 * save writes the image in the background. It then reuses the opened record, deleting the record's
 * old image, or creates a new record, and keeps it in mSaveRecord so that later saves update the
 * same record. Every back press asks for confirmation before finishing.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pixeldraw.lib.db.PdDbUtil;
import com.stark.pixeldraw.lib.db.PdRecord;
import com.stark.pixeldraw.lib.model.PdColorBean;
import com.stark.pixeldraw.lib.model.PdDataProvider;
import com.stark.pixeldraw.lib.ui.PixelDrawColorAdapter;
import com.stark.pixeldraw.lib.util.PixelDrawUtil;
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawMode;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;

import flc.ast.databinding.ActivityPixelDrawEditBinding;

import gzwym.wdzt.wdztk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

import util.FileUtils;
import util.ImageViewBitmapHelper;
import util.PathUtils;

public class PixelDrawEditActivity extends BaseNoModelActivity<ActivityPixelDrawEditBinding> {
    /**
     * Upper limit on stored drawings. It is enforced only when a save would create a new record.
     */
    private static final int MAX_RECORD_COUNT = 100;

    /**
     * Null until a new drawing is first saved; while non-null, each save overwrites this record.
     */
    private PdRecord mSaveRecord;
    private PixelDrawColorAdapter mColorAdapter;
    /**
     * Static hand-off filled by start. Null or empty cells make the editor open a blank default
     * grid.
     */
    private static PixelCell[] sPixelCells;
    private static int sPixelCountOneRow;
    private static PdRecord sRecord;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_edit;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(this, v));
        // The undo and redo buttons follow the view's history, and updateUndoRedo refreshes them
        // after each change.
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivUndo.setOnClickListener(v -> onUndoClick(this, v));
        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
        mDataBinding.ivRedo.setOnClickListener(v -> onRedoClick(this, v));
        mDataBinding.tvPreview.setOnClickListener(v -> onPreviewClick(this, v));
        mDataBinding.ivClear.setOnClickListener(v -> onClearClick(this, v));
        mDataBinding.ivSave.setOnClickListener(v -> onSaveClick(this, v));
        mDataBinding.ivPen.setOnClickListener(v -> onPenToolClick(this, v));
        mDataBinding.ivEraser.setOnClickListener(v -> onEraseToolClick(this, v));
        mDataBinding.ivFill.setOnClickListener(v -> onFillToolClick(this, v));
        updateToolView(mDataBinding.ivPen);

        PixelCell[] pixelCells = sPixelCells;
        int pixelCountOneRow = sPixelCountOneRow;
        // With no cells given, the grid becomes 32 by 32: 1024 cells with colour 0 and a row width
        // of 32. Any width that was passed in is replaced.
        if (pixelCells == null || pixelCells.length == 0) {
            // 默认32*32
            pixelCells = new PixelCell[1024];
            for (int i = 0; i < pixelCells.length; i++) {
                pixelCells[i] = new PixelCell(0, 0);
            }
            pixelCountOneRow = 32;
        }
        // A width of 0 is only possible when cells were supplied with it, and it is rejected at
        // once.
        if (pixelCountOneRow == 0) {
            throw new RuntimeException("The pixelCountOneRow param cannot be 0");
        }
        mDataBinding.pixelDrawView.setPixelDatas(pixelCells, pixelCountOneRow);
        mDataBinding.pixelDrawView.setDoChangeListener(() -> onUndoRedoRefresh(this));

        List<PdColorBean> colorList = PdDataProvider.getColorList();
        // The palette is laid out in at most two rows. For example, 15 colours give 15/2+1 = 8
        // columns, so the rows hold 8 and 7.
        int colSize = colorList.size()/2 + 1;
        GridLayoutManager layoutManager = new GridLayoutManager(this, colSize);
        mDataBinding.rvColor.setLayoutManager(layoutManager);
        mColorAdapter = new PixelDrawColorAdapter();
        mColorAdapter.setOnItemClickListener(this);
        mColorAdapter.setNewInstance(colorList);
        mDataBinding.rvColor.setAdapter(mColorAdapter);

        // Drawing starts with the colour the adapter selects by default.
        mDataBinding.pixelDrawView.setCurCellColor(mColorAdapter.getSelectedColor());

    }

    @Override
    public void initData() {
        // Non-null only when the editor was opened through start(Activity, PdRecord).
        mSaveRecord = sRecord;
    }

    @Override
    public void onBackPressed() {
        // The system back key and the on-screen back arrow both end up here, so leaving always
        // passes through the confirm dialog.
        showExitDialog();
    }

    /**
     * Static forwarders that the click lambdas call; each one passes the event to the matching
     * private handler.
     */
    public static void onBackClick(PixelDrawEditActivity activity, View v) {
        activity.handleBackClick(v);
    }

    public static void onUndoClick(PixelDrawEditActivity activity, View v) {
        activity.handleUndoClick(v);
    }

    public static void onRedoClick(PixelDrawEditActivity activity, View v) {
        activity.handleRedoClick(v);
    }

    public static void onPreviewClick(PixelDrawEditActivity activity, View v) {
        activity.handlePreviewClick(v);
    }

    public static void onClearClick(PixelDrawEditActivity activity, View v) {
        activity.handleClearClick(v);
    }

    public static void onSaveClick(PixelDrawEditActivity activity, View v) {
        activity.handleSaveClick(v);
    }

    public static void onPenToolClick(PixelDrawEditActivity activity, View v) {
        activity.handlePenToolClick(v);
    }

    public static void onEraseToolClick(PixelDrawEditActivity activity, View v) {
        activity.handleEraseToolClick(v);
    }

    public static void onFillToolClick(PixelDrawEditActivity activity, View v) {
        activity.handleFillToolClick(v);
    }

    public static void onUndoRedoRefresh(PixelDrawEditActivity activity) {
        activity.handleUndoRedoRefresh();
    }

    public static void onExitConfirm(PixelDrawEditActivity activity) {
        activity.handleExitConfirm();
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    private void handleUndoClick(View v) {
        mDataBinding.pixelDrawView.undo();
        updateUndoRedo();
    }

    private void handleRedoClick(View v) {
        mDataBinding.pixelDrawView.redo();
        updateUndoRedo();
    }

    private void handlePreviewClick(View v) {
        PixelDrawRetInfo pixelDrawRetInfo = mDataBinding.pixelDrawView.getPixelDrawRetInfo();
        PixelDrawRetActivity.start(this, pixelDrawRetInfo);
    }

    private void handleClearClick(View v) {
        mDataBinding.pixelDrawView.clear();
    }

    private void handleSaveClick(View v) {
        save();
    }

    private void handlePenToolClick(View v) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.PEN);
        updateToolView(mDataBinding.ivPen);
    }

    private void handleEraseToolClick(View v) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.ERASE);
        updateToolView(mDataBinding.ivEraser);
    }

    private void handleFillToolClick(View v) {
        mDataBinding.pixelDrawView.setPixelDrawMode(PixelDrawMode.FILL);
        updateToolView(mDataBinding.ivFill);
    }

    private void handleUndoRedoRefresh() {
        updateUndoRedo();
    }

    private void handleExitConfirm() {
        finish();
    }

    /**
     * Saves the current drawing as a JPEG and a database record, reusing the opened or last saved
     * record when there is one.
     */
    private void save() {
        // The limit is checked before any dialog or file work starts; a save that replaces its
        // record adds none, so it passes.
        if (mSaveRecord == null && PdDbUtil.getPdRecordsCount() >= MAX_RECORD_COUNT) {
            ToastUtils.showShort(R.string.pd_max_record_limit_tip);
            return;
        }

        showDialog(getString(R.string.saving));
        // The bitmap is taken from the view on the calling thread before the background task
        // starts.
        Bitmap bitmap = mDataBinding.pixelDrawView.getDrawRetBitmap();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each save writes a new file named by the current time in milliseconds, so
                // earlier images are never overwritten in place.
                String saveFilePath = getSaveFilePath();
                boolean saveFile = ImageViewBitmapHelper.save(bitmap, saveFilePath,
                        Bitmap.CompressFormat.JPEG);
                if (saveFile) {
                    PdRecord record;
                    // The old image is deleted only after the new file was written, so a failed
                    // write leaves the previous save whole.
                    if (mSaveRecord != null) {
                        FileUtils.delete(mSaveRecord.getImgPath());
                        record = mSaveRecord;
                    } else {
                        record = new PdRecord();
                        // Keeping the new record makes later saves take the overwrite branch and
                        // skip the record-count limit.
                        mSaveRecord = record;
                    }
                    record.setImgPath(saveFilePath);
                    record.setName(FileUtils.getFileName(saveFilePath));
                    // The cell data is stored as JSON so that start(Activity, PdRecord) can
                    // rebuild the grid through PixelDrawUtil.
                    record.setDataJson(mDataBinding.pixelDrawView.getPixelDrawRetInfo().getSaveJson());
                    // The id returned by the insert is written back into the kept record.
                    record.setId((int) PdDbUtil.insert(record));
                }
                // When the file write fails, false is sent and no record is created or changed.
                emitter.onNext(saveFile);
            }

            @Override
            public void accept(Boolean aBoolean) {
                dismissDialog();
                // A null result counts as a failure.
                ToastUtils.showShort(getString((aBoolean != null && aBoolean) ? R.string.save_success :
                        R.string.save_failure));
            }
        });
    }

    private String getSaveFilePath() {
        return PathUtils.getAppDataPath() + "pixelDraw/" + System.currentTimeMillis() + ".jpg";
    }

    private void showExitDialog() {
        DialogUtil.asConfirm(this, getString(R.string.prompt), "确定退出绘制？", getString(R.string.cancel),
                getString(R.string.confirm1), () -> onExitConfirm(this),
                null, false).show();
    }

    /**
     * Reopens a saved drawing: remembers the record for overwriting and rebuilds its cells and row
     * width from it.
     */
    public static void start(Activity activity, PdRecord record) {
        PixelDrawEditActivity.sRecord = record;
        PixelDrawRetInfo pixelDrawRetInfo = PixelDrawUtil.getPixelDrawRetInfoFromPdRecord(record);
        start(activity, pixelDrawRetInfo.pixelCells, pixelDrawRetInfo.pixelCountOneRow);
    }

    /**
     * Each colour becomes one cell with a second value of 0. Null or empty colours pass null
     * cells, which gives the blank default grid.
     */
    public static void start(Activity activity, int[] colors, int pixelCountOneRow) {
        PixelCell[] pixelCells = null;
        if (colors != null && colors.length > 0) {
            pixelCells = new PixelCell[colors.length];
            for (int i = 0; i < pixelCells.length; i++) {
                pixelCells[i] = new PixelCell(colors[i], 0);
            }
        }
        start(activity, pixelCells, pixelCountOneRow);
    }

    /**
     * Leaves sRecord as it is. A fresh drawing relies on onDestroy having cleared it.
     */
    public static void start(Activity activity, PixelCell[] pixelCells, int pixelCountOneRow) {
        PixelDrawEditActivity.sPixelCells = pixelCells;
        PixelDrawEditActivity.sPixelCountOneRow = pixelCountOneRow;
        Intent intent = IntentUtil.getIntent(activity, PixelDrawEditActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Clears all three tool icons first, so exactly one is shown as selected.
     */
    private void updateToolView(View toolView) {
        mDataBinding.ivPen.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.ivFill.setSelected(false);
        toolView.setSelected(true);
    }

    private void updateUndoRedo() {
        mDataBinding.ivUndo.setEnabled(mDataBinding.pixelDrawView.canUndo());
        mDataBinding.ivRedo.setEnabled(mDataBinding.pixelDrawView.canRedo());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list is redrawn only when the selection actually changes; the pen colour and the
        // swatch are set every time.
        if (mColorAdapter.selectedPosition != position) {
            mColorAdapter.selectedPosition = position;
            mColorAdapter.notifyDataSetChanged();
        }
        mDataBinding.pixelDrawView.setCurCellColor(mColorAdapter.getSelectedColor());
        ColorDrawable drawable = new ColorDrawable(mColorAdapter.getSelectedColor());
        mDataBinding.ivSelColor.setImageDrawable(drawable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static hand-off so a later start does not reuse these cells or this record.
        // sPixelCountOneRow is left alone, because every start overwrites it.
        PixelDrawEditActivity.sPixelCells = null;
        PixelDrawEditActivity.sRecord = null;
    }

}
