/*
 * Lets the user enter a plan name and pick a date and time, then stores the plan. A caller must
 * set the static sDate before the page opens, because both the picker setup and initData read it.
 * The picker sits in the page and reports a confirmed choice through static handlers. Those
 * handlers find the activity from the view's context and rewrite the date and time labels. Saving
 * reads those labels back as text, inserts a PlanBean through the PlanDao, sets RESULT_OK and
 * finishes.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;

import plan.db.DatabaseHolder;
import plan.db.PlanDao;

import flc.ast.BaseAc;
import flc.ast.bean.PlanBean;
import flc.ast.databinding.ActivityAddPlanBinding;
import flc.ast.fragment.CalendarFragment;

import gzwym.wdzt.wdztk.R;

import java.util.Calendar;
import java.util.Date;

import pickerconfig.PickerOptions;
import pickerlistener.CustomListener;
import pickerview.TimePickerView;

import stark.common.basic.utils.FastClickUtil;

import util.DateFormatUtil;

public class AddPlanActivity extends BaseAc<ActivityAddPlanBinding> {
    private PlanDao mPlanDao;

    /**
     * Starting date and time for the page. It must be non-null, because Calendar.setTime
     * dereferences it.
     */
    public static Date sDate;

    @Override
    public int onCreate() {
        return R.layout.activity_add_plan;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        getStartEvent5(mDataBinding.event5);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        initTimePicker();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(sDate);

        // The picker shows month, day, hour and minute wheels; the year and seconds wheels are
        // hidden. The year therefore stays the one taken from sDate.
        PickerOptions options = new PickerOptions(2);
        options.context = this;
        options.timeSelectListener = AddPlanActivity::onTimePickerConfirm;
        options.customListener = new CustomListener() {};
        options.layoutRes = R.layout.pickerview_custom_time;
        options.cancelListener = AddPlanActivity::onTimePickerCancel;
        options.type = new boolean[]{false, true, true, true, true, false};
        options.dividerType = WheelView.DividerType.WRAP;
        options.isCenterLabel = true;
        options.date = selectedDate;
        options.textColorCenter = Color.parseColor("#7E6300");
        options.textColorOut = Color.parseColor("#BEBCBC");
        options.decorView = mDataBinding.flContainer;
        // The picker is built into flContainer instead of as a dialog, and touches outside it never
        // close it.
        options.outSideCancelable = false;
        TimePickerView pvTime = new TimePickerView(options);
        // the back key does not close the picker
        pvTime.isDialog();
        ViewGroup rootView = pvTime.rootView;
        rootView.setFocusable(false);
        rootView.setFocusableInTouchMode(false);
        rootView.setOnKeyListener(null);
        // show the picker inside the page's container
        pvTime.isDialog();
        // Adding rootView a second time to a parent would throw, so it is attached only while the
        // picker is not yet showing.
        if (!pvTime.isShowing()) {
            pvTime.showing = true;
            pvTime.options.decorView.addView(pvTime.rootView);
            pvTime.contentContainer.startAnimation(pvTime.inAnim);
            pvTime.rootView.requestFocus();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Repeated taps that come too fast are ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                // tvSave is not matched here and goes to the base class; its work is done in
                // onClickCallback.
                super.onClick(v);
        }
    }

    @Override
    public void initData() {
        mPlanDao = DatabaseHolder.getInstance().getPlanDao();
        refreshTime(sDate);
    }

    /**
     * These two texts are what a save stores as the plan's date and time, so their formats become
     * the stored formats.
     */
    public final void refreshTime(Date date) {
        mDataBinding.tvDate.setText(DateFormatUtil.getFormat("yyyy-MM-dd").format(date));
        mDataBinding.tvTime.setText(DateFormatUtil.getFormat("HH:mm").format(date));
    }

    public static void onTimePickerCancel(View v) {
        handleTimePickerCancel(v);
    }

    public static void onTimePickerConfirm(Date date, View v) {
        handleTimePickerConfirm(date, v);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            String name = mDataBinding.etName.getText().toString().trim();
            // Because the name is trimmed first, a name made only of spaces is rejected with a
            // toast.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.input_name);
                return;
            }
            PlanBean planBean = new PlanBean();
            planBean.setName(name);
            planBean.setDate(mDataBinding.tvDate.getText().toString());
            planBean.setTime(mDataBinding.tvTime.getText().toString());

            mPlanDao.insertPlan(planBean);
            // The new plan is handed to CalendarFragment through its static field.
            CalendarFragment.sPlanBean = planBean;
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Cancelling changes nothing, so the labels keep the last confirmed time.
     */
    private static void handleTimePickerCancel(View v) {

    }

    private static void handleTimePickerConfirm(Date date, View v) {
        // The handler is static, so it reaches the activity through the view's context. If that
        // context is not this activity, the chosen date is dropped.
        if (v.getContext() instanceof AddPlanActivity) {
            ((AddPlanActivity) v.getContext()).refreshTime(date);
        }
    }

}
