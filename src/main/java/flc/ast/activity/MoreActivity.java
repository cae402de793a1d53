package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ResultCallback;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import gzwym.wdzt.wdztk.R;

import java.util.List;

import refreshfooter.RefreshFooterView;

import refreshheader.RefreshHeaderView;

import refreshlistener.RefreshListener;

import refreshstate.RefreshState;

import refreshtask.AutoRefreshRunnable;

import stark.common.api.StkResApi;

/**
 * Paged three-column grid of resources for one tag. Set sTitle and sHashId before starting it.
 */
public class MoreActivity extends BaseAc<ActivityMoreBinding> {
    public static String sTitle;
    public static String sHashId;
    private HomeAdapter mHomeAdapter;
    /**
     * Zero-based page index, with 18 items requested per page by getData.
     */
    public int page = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(this, v));
        mDataBinding.tvTitle.setText(sTitle);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvList.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

        mDataBinding.refreshLayout.t(new RefreshHeaderView(mContext));
        mDataBinding.refreshLayout.s(new RefreshFooterView(mContext));
        mDataBinding.refreshLayout.b0 = mDataBinding.refreshLayout.a0 = new RefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout) {
                // A refresh restarts at page 0, so the callback replaces the list instead of
                // appending to it.
                page = 0;
                getData();

            }

            @Override
            public void onLoadMore(SmartRefreshLayout refreshLayout) {
                // The page is advanced before the request, and the callback's page test decides
                // whether results are appended.
                page++;
                getData();

            }
        };
        mDataBinding.refreshLayout.B = mDataBinding.refreshLayout.B || !mDataBinding.refreshLayout.U;
        SmartRefreshLayout smartRefreshLayout = mDataBinding.refreshLayout;
        // start a refresh as soon as the page opens
        int delay = smartRefreshLayout.C0 ? 0 : 400;
        int duration = smartRefreshLayout.f;
        int height = smartRefreshLayout.h0;
        // When height is nonzero, this reduces to n0 / 2 + 0.5, so n0 = 1 gives 1.0. A zero height
        // gives 0 instead of NaN.
        float dragRate = (smartRefreshLayout.n0 / 2.0F + 0.5F) * height * 1.0F / (height != 0 ? height : 1);
        if (smartRefreshLayout.x0 == RefreshState.None && smartRefreshLayout.m(smartRefreshLayout.A)) {
            AutoRefreshRunnable runnable = new AutoRefreshRunnable(smartRefreshLayout, dragRate, duration, false);
            smartRefreshLayout.setViceState(RefreshState.Refreshing);
            // A delay of 0 runs the refresh at once on this thread. Otherwise it is posted 400 ms
            // later.
            if (delay > 0) {
                smartRefreshLayout.v0.postDelayed(runnable, delay);
            } else {
                runnable.run();
            }
        }
    }

    public static void onBackClick(MoreActivity activity, View view) {
        activity.handleBackClick(view);
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item reaches WallpaperActivity only through its static field.
        WallpaperActivity.sBean = mHomeAdapter.getItem(position);
        startActivity(WallpaperActivity.class);
    }
    public final void getData()  {
        String baseUrl = "http://api.example/api/tag/getTagResourceList/" + sHashId;
        StkResApi.getTagResourceList(this, baseUrl, StkResApi.createParamMap(page, 18), false, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable Object data) {
                List list = (List) data;
                if(isSuccess){
                    // The first page replaces the list and later pages append. Either way, on
                    // success or failure, the matching finish call on the layout is made.
                    if(page==0){
                        mHomeAdapter.setList(list);
                        mDataBinding.refreshLayout.j();
                    }else{
                        mHomeAdapter.addData(list);
                        mDataBinding.refreshLayout.h();
                    }

                }else {
                    if(page==0){
                        mDataBinding.refreshLayout.j();


                    }else{
                        mDataBinding.refreshLayout.h();
                    }
                    ToastUtils.showShort(msg);
                }

            }


        });




    }

}
