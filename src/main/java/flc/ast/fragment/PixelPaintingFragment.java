/*
 * Entry page for pixel drawing: lists saved drawings in a three-column grid and offers ways in by
 * importing a picked photo, starting a blank canvas, or opening the full record list. Saved
 * records arrive through an observed database query, and tapping one reopens it in
 * PixelDrawEditActivity. Photo import first asks for media permission, then opens a single-pick
 * selector whose callback turns the chosen file into a Uri for PixelDrawImportActivity.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.pixeldraw.lib.db.PdDbUtil;
import com.stark.pixeldraw.lib.db.PdRecord;

import flc.ast.activity.PixelDrawEditActivity;
import flc.ast.activity.PixelDrawImportActivity;
import flc.ast.activity.PixelDrawRecordActivity;
import flc.ast.adapter.PixelDrawRecordAdapter2;
import flc.ast.databinding.FragmentPixelPaintingBinding;

import gzwym.wdzt.wdztk.R;

import java.io.File;
import java.util.List;

import listener.ResultCallback;

import picker.PictureSelectConfig;

import selector.SelectOptions;
import selector.SelectorBuilder;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

import utils.UriUtils;

public class PixelPaintingFragment extends BaseNoModelFragment<FragmentPixelPaintingBinding> {
    /**
     * Filled only from the LiveData in initData; its empty view shows when there are no records.
     */
    private PixelDrawRecordAdapter2 mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_pixel_painting;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PdRecord record = mRecordAdapter.getItem(position);
        // The tapped record itself is passed, so the editor reopens that drawing rather than a
        // blank one.
        PixelDrawEditActivity.start(mActivity, record);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.rootLayout);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mDataBinding.recordList.setLayoutManager(layoutManager);
        mRecordAdapter = new PixelDrawRecordAdapter2();
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.recordList.setAdapter(mRecordAdapter);
        mRecordAdapter.setEmptyView(R.layout.layout_no_data);

        // All four route to onClickCallback, which switches on the view id.
        mDataBinding.createButton.setOnClickListener(this);
        mDataBinding.albumFrame.setOnClickListener(this);
        mDataBinding.createFrame.setOnClickListener(this);
        mDataBinding.moreButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.flAlbum:
                // The selector opens only inside onGranted, so a refused permission leaves nothing
                // started.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.pic_req_media_per))
                        .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        PictureSelectConfig config = new PictureSelectConfig(mActivity);
                        SelectorBuilder builder = new SelectorBuilder(1, config);
                        SelectOptions options = builder.options;
                        // One pick at most; the result callback reads index 0, so it relies on a
                        // non-empty result.
                        options.maxCount = 1;
                        options.callback = new ResultCallback<List<SelectMediaEntity>>() {
                            @Override
                            public void onResult(List<SelectMediaEntity> result) {
                                SelectMediaEntity mediaEntity = result.get(0);
                                File file = new File(mediaEntity.getPath());
                                // The picked path is turned into a file Uri because the import
                                // activity is started with a Uri, not a path.
                                Uri uri = UriUtils.fromFile(file);

                                PixelDrawImportActivity.startWithImgUri(mActivity, uri);
                            }
                        };
                        // The picker is launched from the activity held by the config, which was
                        // built from mActivity.
                        Intent intent = new Intent(builder.config.activityRef.get(), PictureSelectActivity.class);
                        builder.config.activityRef.get().startActivity(intent);
                    }
                }).request();
                break;
            case R.id.ivCreate:
            case R.id.flCreate:
                // Both create views open an empty canvas of 48 by 48, that is 2304 int cells all
                // zero, with 48 passed as its side.
                PixelDrawEditActivity.start(mActivity, new int[48 * 48], 48);
                break;
            case R.id.ivMore:
                startActivity(PixelDrawRecordActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // The observed query has no upper limit, so drawings saved later show too; it starts at
        // offset 0, and each emitted list replaces the adapter contents.
        PdDbUtil.getPdRecordsForLiveData(0, Integer.MAX_VALUE).observe(
                this, (List<PdRecord> allRecords) -> mRecordAdapter.setNewInstance(allRecords));
    }
}
