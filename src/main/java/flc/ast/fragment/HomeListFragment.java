/*
 * Shows a three-column grid of resources fetched for one tag and opens a tapped item in
 * WallpaperActivity. The tag id given to newInstance is appended to the request path when data
 * loads.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.WallpaperActivity;
import flc.ast.adapter.HomeAdapter;
import flc.ast.databinding.FragmentHomeListBinding;

import gzwym.wdzt.wdztk.R;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;

public class HomeListFragment extends BaseNoModelFragment<FragmentHomeListBinding> {

    private HomeAdapter mHomeAdapter;
    private String mHashId;

    public static HomeListFragment newInstance(String hashId) {
        HomeListFragment fragment = new HomeListFragment();
        // Stored straight on the field, so it must be set before initData runs.
        fragment.mHashId = hashId;
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void initView() {
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.listView.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String url = "http://resources.example/api/tag/getTagResourceList/" + mHashId;
        // On success the returned list replaces the grid contents; on failure the message from the
        // API is shown as a short toast and the grid keeps what it had.
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(0, 9), false, (isSuccess, msg, list) -> {
            if (isSuccess) {
                mHomeAdapter.setList(list);
            } else {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item travels through a static field, which must be assigned before the activity
        // starts.
        WallpaperActivity.sBean = mHomeAdapter.getItem(position);
        startActivity(WallpaperActivity.class);
    }
}
