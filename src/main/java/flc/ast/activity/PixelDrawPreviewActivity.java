/*
 * Turns a bitmap into a grid of colored pixel cells and lets the user tune the result. start
 * stores the bitmap in the static sBitmap. Every change of grid size, and every change to the
 * brightness, contrast or saturation sliders, calls updatePixelDraw. That method rebuilds the
 * cells from the bitmap on a background thread and shows them in the non-touchable pixel view,
 * along with the color count from PixelDrawUtil. The latest result is kept in mPixelDrawRetInfo.
 * The edit button passes copied cells from it to PixelDrawEditActivity, while the finish button
 * passes the view's current result to PixelDrawRetActivity.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pixeldraw.lib.model.PdDataProvider;
import com.stark.pixeldraw.lib.ui.PixelDrawSizeAdapter;
import com.stark.pixeldraw.lib.util.PixelDrawUtil;
import com.stark.pixeldraw.lib.view.PixelCell;
import com.stark.pixeldraw.lib.view.PixelDrawRetInfo;

import flc.ast.databinding.ActivityPixelDrawPreviewBinding;

import gzwym.wdzt.wdztk.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class PixelDrawPreviewActivity extends BaseNoModelActivity<ActivityPixelDrawPreviewBinding> {

    /**** 每行像素的个数 ****/
    private PixelDrawSizeAdapter mSizeAdapter;

    /**
     * The defaults 1, 0 and 1 are what the slider formulas in initView produce for progress 0.
     */
    private float mBright = 1.f; // 亮度
    private float mContrast = 0.f;  // 对比度
    private float mSaturation = 1.f; // 饱和度

    /**
     * Written by the background job in updatePixelDraw and shown on screen in accept.
     */
    private int mColorCount = 0;
    /**
     * Result of the latest completed updatePixelDraw; it stays null until the first one finishes,
     * which is why the edit button checks it.
     */
    private PixelDrawRetInfo mPixelDrawRetInfo;

    /**
     * Static so that start can hand the bitmap over without putting it in the Intent; start must
     * set it before this page is created, since every updatePixelDraw reads it.
     */
    private static Bitmap sBitmap;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        // The preview only displays cells; changing them happens in PixelDrawEditActivity.
        mDataBinding.pixelDrawView.setCanTouch(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvSize.setLayoutManager(layoutManager);

        mSizeAdapter = new PixelDrawSizeAdapter();
        mSizeAdapter.setOnItemClickListener(this);
        mSizeAdapter.setNewInstance(PdDataProvider.getSizeList());
        mDataBinding.rvSize.setAdapter(mSizeAdapter);

        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvFinish.setOnClickListener(this);
        mDataBinding.tvRetSet.setOnClickListener(this);
        mDataBinding.tvAdjustParam.setOnClickListener(this);
        mDataBinding.sbBright.OnSeekBarFinishedListener(progress -> {
            mDataBinding.tvBright.setText(progress + "");
            // Maps progress to a multiplier around 1: with a slider span of 200 (for example -100
            // to 100), progress 50 gives 50/200 + 1 = 1.25 and progress -100 gives 0.5.
            mBright = progress * 1.0f /
                    (mDataBinding.sbBright.getMaxProgress() - mDataBinding.sbBright.getMinProgress()) + 1.0f;
            updatePixelDraw(mSizeAdapter.getSelectedSize(), mBright, mSaturation, mContrast);
        });
        mDataBinding.sbContrast.OnSeekBarFinishedListener(progress -> {
            mDataBinding.tvContrast.setText(progress + "");
            // Contrast takes the raw progress, unlike brightness and saturation.
            mContrast = progress;
            updatePixelDraw(mSizeAdapter.getSelectedSize(), mBright, mSaturation, mContrast);
        });
        mDataBinding.sbSaturation.OnSeekBarFinishedListener(progress -> {
            mDataBinding.tvSaturation.setText(progress + "");
            // Same mapping as brightness: progress divided by the slider's span, plus 1.
            mSaturation = progress * 1.0f /
                    (mDataBinding.sbSaturation.getMaxProgress() - mDataBinding.sbSaturation.getMinProgress()) + 1.0f;
            updatePixelDraw(mSizeAdapter.getSelectedSize(), mBright, mSaturation, mContrast);
        });

        // The first render uses the adapter's preselected size and the default parameters.
        updatePixelDraw(mSizeAdapter.getSelectedSize(), mBright, mSaturation, mContrast);
        // The page opens on the result-settings panel.
        showRetSetOrAdjustParam(mDataBinding.tvRetSet);
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvRetSet) {
            showRetSetOrAdjustParam(mDataBinding.tvRetSet);
        } else if (v == mDataBinding.tvAdjustParam) {
            showRetSetOrAdjustParam(mDataBinding.tvAdjustParam);
        } else if (v == mDataBinding.tvEdit) {
            if (mPixelDrawRetInfo != null) {
                // The editor gets a new array built from each cell's copy(), not the array this
                // page keeps and displays.
                PixelDrawEditActivity.start(this,
                        copyPixelCells(mPixelDrawRetInfo.pixelCells),
                        mPixelDrawRetInfo.pixelCountOneRow);
            }
        } else if (v == mDataBinding.tvFinish) {
            // Unlike edit, this passes the view's result object as it is, without copying.
            PixelDrawRetActivity.start(this, mDataBinding.pixelDrawView.getPixelDrawRetInfo());
        }
    }

    /**
     * 在点击尺寸列表中某项时回调
     *
     * @param adapter  BaseQuickAdapter
     * @param view     view
     * @param position position
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list is repainted only when the highlight moves, but the drawing is always
        // recomputed, using the clicked item's size.
        if (mSizeAdapter.selectedPosition != position) {
            mSizeAdapter.selectedPosition = position;
            mSizeAdapter.notifyDataSetChanged();
        }
        updatePixelDraw(mSizeAdapter.getItem(position), mBright, mSaturation, mContrast);
    }

    /**
     * 复制PixelCell数组
     *
     * @param cells The PixelCells to be copy
     * @return PixelCell[] 复制后的数组，cells为null时返回null
     */
    private PixelCell[] copyPixelCells(PixelCell[] cells) {
        if (cells == null) {
            return null;
        }
        // Every element must be non-null, because copy() is called on each one.
        int n = cells.length;

        PixelCell[] copiedCells = new PixelCell[n];
        for (int i = 0; i < n; i++) {
            copiedCells[i] = cells[i].copy();
        }

        return copiedCells;
    }

    /**
     * 显示“设置/调节参数”的显示
     *
     * @param v TextView 点击的文本视图
     */
    private void showRetSetOrAdjustParam(View v) {
        // Both tabs are cleared first, so exactly one is selected after v is marked.
        mDataBinding.tvRetSet.setSelected(false);
        mDataBinding.tvAdjustParam.setSelected(false);

        v.setSelected(true);

        // A view that is neither tab gets selected but leaves both panels as they were.
        if (v == mDataBinding.tvRetSet) {
            mDataBinding.llRetSet.setVisibility(View.VISIBLE);
            mDataBinding.llAdjustParam.setVisibility(View.GONE);
        } else if (v == mDataBinding.tvAdjustParam) {
            mDataBinding.llRetSet.setVisibility(View.GONE);
            mDataBinding.llAdjustParam.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 启动预览页面
     *
     * @param activity Activity
     * @param bmp      opened bitmap
     */
    public static void start(Activity activity, @NonNull Bitmap bmp) {
        sBitmap = bmp;

        Intent intent = IntentUtil.getIntent(activity, PixelDrawPreviewActivity.class);
        activity.startActivity(intent);
    }

    private void updatePixelDraw(int size, float brightness,
                                 float saturation, float contrast) {
        // The dialog covers the background work and is dismissed in accept.
        showDialog(getString(R.string.handling));

        RxUtil.create(new RxUtil.Callback<PixelDrawRetInfo>() {
            @Override
            public void doBackground(ObservableEmitter<PixelDrawRetInfo> emitter) {
                // Width and height both use size, so the grid is square: size 32 yields 32 rows of
                // 32 cells.
                PixelCell[] cells = PixelDrawUtil.getPixelCell(sBitmap, size, size,
                        brightness, saturation, contrast);
                PixelDrawRetInfo info = new PixelDrawRetInfo();
                info.pixelCells = cells;
                info.pixelCountOneRow = size;

                // Counted here, off the main thread, and read back in accept when the result is
                // delivered.
                mColorCount = PixelDrawUtil.getColorCount(cells);
                emitter.onNext(info);
            }

            @Override
            public void accept(PixelDrawRetInfo info) {
                dismissDialog();
                // Only a non-null result replaces the stored info and the view's content.
                if (info != null) {
                    mPixelDrawRetInfo = info;
                    mDataBinding.pixelDrawView.setPixelDrawRetInfo(mPixelDrawRetInfo);
                    mDataBinding.tvColorCount.setText(mColorCount + "");
                }
            }
        });
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_pixel_draw_preview;
    }
}
