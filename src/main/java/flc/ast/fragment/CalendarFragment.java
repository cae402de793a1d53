/*
 * Shows the plans saved for the day picked on a calendar, with running counts of all plans and of
 * completed ones. A calendar change stores the date, writes it as yyyy-MM-dd into the date label
 * and reloads that day's list from PlanDao; that label text later decides whether a plan returned
 * by AddPlanActivity belongs on screen. Delete and select taps on a row set flags on the PlanBean
 * and write it back, while the two counters follow LiveData queries and so refresh after each
 * write.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.CalendarChangeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AddPlanActivity;
import flc.ast.adapter.PlanAdapter;
import flc.ast.bean.PlanBean;
import flc.ast.databinding.FragmentCalendarBinding;

import gzwym.wdzt.wdztk.R;

import java.util.Date;
import java.util.List;

import plan.db.DatabaseHolder;
import plan.db.PlanDao;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import util.DateFormatUtil;

public class CalendarFragment extends BaseNoModelFragment<FragmentCalendarBinding> {
    private PlanAdapter mPlanAdapter;
    private PlanDao mPlanDao;
    /**
     * Static slot that onActivityResult reads as the plan just added; nothing in this class
     * assigns it.
     */
    public static PlanBean sPlanBean;
    /**
     * Last date reported by the calendar; it stays null until the first change event and is handed
     * to AddPlanActivity through its static sDate.
     */
    public Date mDate;

    @Override
    public int onCreate() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PlanBean planBean = mPlanAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivDel) {
            if (planBean.isDel()) {
                return;
            }
            planBean.setDel(true);
            mPlanAdapter.removeAt(position);
            // Once the last row is removed the empty view shows, so edit mode is switched off and
            // the whole list redrawn.
            if (mPlanAdapter.hasEmptyView()) {
                mPlanAdapter.editMode = false;
                mPlanAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ivSel) {
            if (planBean.isSelected()) {
                return;
            }
            planBean.setSelected(true);
            mPlanAdapter.notifyItemChanged(position);
        } else {
            return;
        }
        mPlanDao.updatePlan(planBean);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivAdd) {
            AddPlanActivity.sDate = mDate;
            // Request code 300 must match the check in onActivityResult.
            startActivityForResult(new Intent(mContext, AddPlanActivity.class), 300);
        } else if (id == R.id.ivEdit) {
            // Edit mode cannot be toggled while the list is empty.
            if (mPlanAdapter.hasEmptyView()) {
                return;
            }
            mPlanAdapter.editMode = !mPlanAdapter.editMode;
            mPlanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.rootLayout);
        mPlanDao = DatabaseHolder.getInstance().getPlanDao();
        mDataBinding.recyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        mPlanAdapter = new PlanAdapter();
        mDataBinding.recyclerList.setAdapter(mPlanAdapter);
        mPlanAdapter.setEmptyView(R.layout.layout_no_data);
        // Only taps on these two child views reach onItemClickCallback.
        mPlanAdapter.addChildClickViewIds(R.id.ivSel, R.id.ivDel);
        mPlanAdapter.setOnItemChildClickListener(this);
        mDataBinding.calendar.setOnCalendarChangedListener(new CalendarChangeListener() {
            @Override
            public void onCalendarChange(Date date) {
                mDate = date;
                // This yyyy-MM-dd text is what onActivityResult compares against the returned
                // plan's date.
                String day = DateFormatUtil.getFormat("yyyy-MM-dd").format(date);
                mDataBinding.dateText.setText(day);
                loadData(day);
            }
        });
        mDataBinding.addButton.setOnClickListener(this);
        mDataBinding.editButton.setOnClickListener(this);
    }

    private void updateTotalClockIns(Integer count) {
        mDataBinding.totalText.setText(getString(R.string.total_number_of_clock_ins, count));
    }

    private void updateCompletedPlan(Integer count) {
        mDataBinding.completedText.setText(getString(R.string.completed_plan, count));
    }

    public final void loadData(String date) {
        // The whole list is replaced by the rows for that date string, so the string must be in
        // the same form written into the date label.
        List<PlanBean> planBeans = mPlanDao.getPlansByDate(date);
        mPlanAdapter.setList(planBeans);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        // Observers are tied to this fragment's lifecycle, so the counts follow each updatePlan
        // without a manual reload.
        mPlanDao.countPlans().observe(this, this::updateTotalClockIns);
        mPlanDao.countSelectedPlans().observe(this, this::updateCompletedPlan);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Appends the returned plan to the shown list instead of reloading it from the database,
        // when it is for the day shown.
        if (resultCode == Activity.RESULT_OK&&requestCode==300
                && sPlanBean.getDate().equals(mDataBinding.dateText.getText().toString())){
            mPlanAdapter.addData(sPlanBean);
        }
    }
}
