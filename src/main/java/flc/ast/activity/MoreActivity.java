/*
 * Shows the resources of one tag in a three-column grid, with pull-to-refresh and load-more
 * paging. Callers set the static sTitle and sHashId before the page opens; sHashId ends the
 * request URL. The shared page field drives each request. A refresh resets it to 0 and replaces
 * the list, and a load-more raises it and appends the results. Tapping an item hands that item to
 * WallpaperActivity through its static field.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import callback.ResultCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import gzwym.wdzt.wdztk.R;

import java.util.List;

import stark.common.api.StkResApi;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {
    public static String sTitle;
    public static String sHashId;
    private HomeAdapter mHomeAdapter;
    /**
     * Zero-based page index shared by the refresh listener and the result callback.
     */
    public int page = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        // The back arrow reaches onBackPressed through the static onBackClick forwarder.
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(this, v));
        mDataBinding.tvTitle.setText(sTitle);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvList.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                getData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the callback's page test decides
                // whether results are appended; a failure takes it back.
                page++;
                getData();

            }
        });
        // start a refresh as soon as the page opens
        mDataBinding.refreshLayout.autoRefresh();
    }

    public static void onBackClick(MoreActivity activity, View view) {
        activity.handleBackClick(view);
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item is handed over in a static field before WallpaperActivity is started.
        WallpaperActivity.sBean = mHomeAdapter.getItem(position);
        startActivity(WallpaperActivity.class);
    }
    /**
     * Sends the current page with a size of 18 to createParamMap. For example, after two
     * load-mores page is 2, and that index is sent with the request.
     */
    public final void getData()  {
        String url = "http://api.example/api/tag/getTagResourceList/" + sHashId;
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(page, 18), false, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Object data) {
                // The cast comes before the success check. On failure data may be null, which the
                // cast allows, and the list is then unused.
                List list = (List) data;
                if(isSuccess){
                    // The value of page when the reply arrives decides between replacing the whole
                    // list and appending to it.
                    if(page==0){
                        mHomeAdapter.setList(list);
                        mDataBinding.refreshLayout.finishRefresh();
                    }else{
                        mHomeAdapter.addData(list);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }

                }else {
                    if(page==0){
                        mDataBinding.refreshLayout.finishRefresh();


                    }else{
                        // Taking the page back lets the next load-more ask for the same page again
                        // instead of skipping it.
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                    // Every failure, on refresh or on load-more, shows the message it returned.
                    ToastUtils.showShort(msg);
                }

            }


        });




    }

}
