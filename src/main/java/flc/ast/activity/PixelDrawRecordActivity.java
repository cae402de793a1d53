/*
 * Lists saved pixel drawings in a two-column grid and opens the chosen one in
 * PixelDrawEditActivity. Records come from PdDbUtil as LiveData, and the adapter is refilled each
 * time the observed data changes.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pixeldraw.lib.db.PdDbUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.PixelDrawRecordAdapter;
import flc.ast.databinding.ActivityPixelDrawRecordBinding;

import gzwym.wdzt.wdztk.R;

public class PixelDrawRecordActivity extends BaseAc<ActivityPixelDrawRecordBinding> {

    private PixelDrawRecordAdapter mRecordAdapter;


    @Override
    public void initData() {
        // Asks for records from offset 0 up to the count read once here. The observer is bound to
        // this activity's lifecycle and uses mRecordAdapter, so initView must have created the
        // adapter first.
        PdDbUtil.getPdRecordsForLiveData(0, PdDbUtil.getPdRecordsCount())
                .observe(this, pixelDrawRecordEntities -> {
                    mRecordAdapter.setNewInstance(pixelDrawRecordEntities);
                });
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mDataBinding.rvRecord.setLayoutManager(gridLayoutManager);
        mRecordAdapter = new PixelDrawRecordAdapter();
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        // The adapter shows this layout when the record list is empty.
        mRecordAdapter.setEmptyView(R.layout.layout_no_data);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The record entity itself is passed to the editor.
        PixelDrawEditActivity.start(this, mRecordAdapter.getItem(position));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pixel_draw_record;
    }
}
