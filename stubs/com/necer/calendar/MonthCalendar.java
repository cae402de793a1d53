// Stand-in for the month calendar library (com.necer.calendar, not served): a month as rows of
// seven days from Sunday, the current one first with today selected; each tapped day is selected
// and reported, and a horizontal swipe shows the next or previous month with its 1st selected.
package com.necer.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import calendar.CalendarChangeListener;

public class MonthCalendar extends LinearLayout {
    private static final String WEEK_DAYS = "日一二三四五六";
    private static final int COLOR_SELECTED = Color.parseColor("#7E6300");

    private final Calendar mMonth = Calendar.getInstance();
    private final GestureDetector mSwipe;
    private final ColorStateList mDayColors;
    private TextView mSelectedView;
    private Date mSelectedDate;
    private CalendarChangeListener mListener;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // a swipe to the left shows the next month, to the right the previous one
                mMonth.add(Calendar.MONTH, velocityX < 0 ? 1 : -1);
                showMonth(1);
                return true;
            }
        });
        LinearLayout row = newRow();
        for (int i = 0; i < 7; i++) {
            newCell(row).setText(WEEK_DAYS.substring(i, i + 1));
        }
        mDayColors = ((TextView) row.getChildAt(0)).getTextColors();
        showMonth(mMonth.get(Calendar.DAY_OF_MONTH));
    }

    /** Shows mMonth's days below the week-day row and selects the given day. */
    private void showMonth(int selectedDay) {
        removeViews(1, getChildCount() - 1);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // blank cells before the 1st and after the last day keep every column the same width
        for (int cell = 0; cell < (offset + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = newRow();
            }
            TextView view = newCell(row);
            int day = cell - offset + 1;
            if (day >= 1 && day <= days) {
                view.setText(String.valueOf(day));
                view.setOnClickListener(v -> select((TextView) v, day));
                if (day == selectedDay) {
                    select(view, day);
                }
            }
        }
    }

    /** Every touch passes the swipe detector too, so a swipe over the days is seen whole. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mSwipe.onTouchEvent(event);
        super.dispatchTouchEvent(event);
        return true;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(LinearLayout row) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void select(TextView view, int day) {
        if (mSelectedView != null) {
            mSelectedView.setBackgroundColor(Color.TRANSPARENT);
            mSelectedView.setTextColor(mDayColors);
        }
        mSelectedView = view;
        view.setBackgroundColor(COLOR_SELECTED);
        view.setTextColor(Color.WHITE);
        Calendar date = (Calendar) mMonth.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        mSelectedDate = date.getTime();
        if (mListener != null) {
            mListener.onCalendarChange(mSelectedDate);
        }
    }

    /** Sets the listener and tells it the day already selected. */
    public void setOnCalendarChangedListener(CalendarChangeListener listener) {
        mListener = listener;
        if (listener != null && mSelectedDate != null) {
            listener.onCalendarChange(mSelectedDate);
        }
    }
}
