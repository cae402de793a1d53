// Stand-in for the month calendar library (com.necer.calendar, not served): the current month as
// rows of seven days from Sunday; today is selected at first, and each tapped day is selected and
// reported.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import calendar.CalendarChangeListener;

public class MonthCalendar extends LinearLayout {
    private static final String WEEK_DAYS = "日一二三四五六";
    private static final int COLOR_SELECTED = Color.parseColor("#7E6300");

    private final Calendar mMonth = Calendar.getInstance();
    private TextView mSelectedView;
    private Date mSelectedDate;
    private CalendarChangeListener mListener;

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int today = mMonth.get(Calendar.DAY_OF_MONTH);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow();
        for (int i = 0; i < 7; i++) {
            newCell(row).setText(WEEK_DAYS.substring(i, i + 1));
        }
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
                if (day == today) {
                    select(view, day);
                }
            }
        }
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
            mSelectedView.setTextColor(Color.DKGRAY);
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
