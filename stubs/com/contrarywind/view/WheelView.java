// Stand-in for the time-picker library's wheel (com.contrarywind.view, not served): a column of
// values whose centre one is selected; drag it or tap a value to bring a value to the centre.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    /** The lines above and below the centre value: across the wheel, or around the value. */
    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private List<String> mItems = new ArrayList<>();
    private int mCurrentItem;
    private float mOffset;
    private float mDownY;
    private float mLastY;
    private int mTextColorCenter = Color.BLACK;
    private int mTextColorOut = Color.GRAY;
    private DividerType mDividerType = DividerType.FILL;
    private String mLabel = "";
    private boolean mCenterLabel = true;
    private OnItemSelectedListener mListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = mPaint.getTextSize() * 2.2f;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setItems(List<String> items) {
        mItems = items;
        setCurrentItem(mCurrentItem);
    }

    public void setCurrentItem(int index) {
        // The index is clamped to the first and last values, so the wheel never wraps round; this
        // stub has no cyclic mode, which the library's wheel offers through setCyclic.
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
    }

    public void setDividerType(DividerType dividerType) {
        mDividerType = dividerType;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /** Whether the label shows beside the centre value only, or beside every value. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (mPaint.measureText("0000" + mLabel) + mItemHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        float centreX = getWidth() / 2f;
        int shift = Math.round(-mOffset / mItemHeight);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + shift + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            boolean centre = i == 0;
            String text = mItems.get(index) + (centre || !mCenterLabel ? mLabel : "");
            mPaint.setColor(centre ? mTextColorCenter : mTextColorOut);
            float y = centreY + (i + shift) * mItemHeight + mOffset;
            canvas.drawText(text, centreX, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
        mPaint.setColor(mTextColorOut);
        float half = mDividerType == DividerType.WRAP
                ? mPaint.measureText(mItems.isEmpty() ? "" : mItems.get(mCurrentItem) + mLabel) / 2 + mItemHeight / 4
                : centreX;
        canvas.drawLine(centreX - half, centreY - mItemHeight / 2, centreX + half, centreY - mItemHeight / 2, mPaint);
        canvas.drawLine(centreX - half, centreY + mItemHeight / 2, centreX + half, centreY + mItemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += y - mLastY;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // a tap brings the tapped value to the centre, a drag the value nearest it
                int steps = Math.abs(y - mDownY) < mTouchSlop
                        ? Math.round((y - getHeight() / 2f) / mItemHeight)
                        : Math.round(-mOffset / mItemHeight);
                mOffset = 0;
                int before = mCurrentItem;
                setCurrentItem(mCurrentItem + steps);
                if (mCurrentItem != before && mListener != null) {
                    // The listener is called straight away on release, not after an animated
                    // scroll comes to rest as in the library's wheel.
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
