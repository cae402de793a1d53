// Stand-in for the maker's pixel drawing library (com.stark.pixeldraw.lib, not served): draws the
// cells as a grid and, when touch is on, paints, erases or flood-fills them, with undo and redo.
package com.stark.pixeldraw.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

public class PixelDrawView extends View {
    /**
     * Side of one cell, in pixels, in the bitmap of getDrawRetBitmap.
     */
    private static final int BITMAP_CELL_SIZE = 16;

    private PixelCell[] mCells = new PixelCell[0];
    private int mCountOneRow = 1;
    private int mCurCellColor = Color.BLACK;
    private PixelDrawMode mMode = PixelDrawMode.PEN;
    private boolean mCanTouch = true;
    private boolean mShowGridLine = true;
    private boolean mShowColorNum;
    /**
     * The cells' colours before each undoable step, and those undone.
     */
    private final List<int[]> mUndoList = new ArrayList<>();
    private final List<int[]> mRedoList = new ArrayList<>();
    private int[] mColorsBeforeTouch;
    private IDoChangeListener mDoChangeListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PixelDrawView(Context context) {
        this(context, null);
    }

    public PixelDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows these cells, pixelCountOneRow a row, and forgets the undo history.
     */
    public void setPixelDatas(PixelCell[] cells, int pixelCountOneRow) {
        mCells = cells;
        mCountOneRow = pixelCountOneRow;
        mUndoList.clear();
        mRedoList.clear();
        PixelDrawRetInfo.numberColors(mCells);
        requestLayout();
        invalidate();
    }

    public void setPixelDrawRetInfo(PixelDrawRetInfo info) {
        setPixelDatas(info.pixelCells, info.pixelCountOneRow);
    }

    /**
     * A copy of the cells as they are now.
     */
    public PixelDrawRetInfo getPixelDrawRetInfo() {
        PixelDrawRetInfo info = new PixelDrawRetInfo();
        info.pixelCells = new PixelCell[mCells.length];
        for (int i = 0; i < mCells.length; i++) {
            info.pixelCells[i] = mCells[i].copy();
        }
        info.pixelCountOneRow = mCountOneRow;
        return info;
    }

    /**
     * The drawing at BITMAP_CELL_SIZE pixels a cell, with the grid lines and numbers as shown.
     */
    public Bitmap getDrawRetBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(mCountOneRow * BITMAP_CELL_SIZE, getRowCount() * BITMAP_CELL_SIZE,
                Bitmap.Config.ARGB_8888);
        drawCells(new Canvas(bitmap), 0, 0, BITMAP_CELL_SIZE);
        return bitmap;
    }

    public void setCurCellColor(int color) {
        mCurCellColor = color;
    }

    public void setPixelDrawMode(PixelDrawMode mode) {
        mMode = mode;
    }

    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    public boolean isShowGridLine() {
        return mShowGridLine;
    }

    public void setShowGridLine(boolean showGridLine) {
        mShowGridLine = showGridLine;
        invalidate();
    }

    public boolean isShowColorNum() {
        return mShowColorNum;
    }

    public void setShowColorNum(boolean showColorNum) {
        mShowColorNum = showColorNum;
        invalidate();
    }

    public void setDoChangeListener(IDoChangeListener listener) {
        mDoChangeListener = listener;
    }

    public boolean canUndo() {
        return !mUndoList.isEmpty();
    }

    public boolean canRedo() {
        return !mRedoList.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            mRedoList.add(getColors());
            setColors(mUndoList.remove(mUndoList.size() - 1));
        }
    }

    public void redo() {
        if (canRedo()) {
            mUndoList.add(getColors());
            setColors(mRedoList.remove(mRedoList.size() - 1));
        }
    }

    /**
     * Empties every cell, as one undoable step.
     */
    public void clear() {
        int[] before = getColors();
        for (PixelCell cell : mCells) {
            cell.setColor(0);
        }
        endStep(before);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanTouch || mCells.length == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mColorsBeforeTouch = getColors();
        }
        if (mColorsBeforeTouch == null) {
            return false;
        }
        int index = cellAt(event.getX(), event.getY());
        if (index >= 0 && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            if (mMode == PixelDrawMode.FILL) {
                if (action == MotionEvent.ACTION_DOWN) {
                    fill(index, mCurCellColor);
                }
            } else {
                mCells[index].setColor(mMode == PixelDrawMode.PEN ? mCurCellColor : 0);
            }
            invalidate();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endStep(mColorsBeforeTouch);
            mColorsBeforeTouch = null;
        }
        return true;
    }

    /**
     * A height not fixed by the parent follows the width, so that cells are square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = width * getRowCount() / mCountOneRow;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && height > MeasureSpec.getSize(heightMeasureSpec)) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getCellSize();
        drawCells(canvas, (getWidth() - size * mCountOneRow) / 2, (getHeight() - size * getRowCount()) / 2, size);
    }

    private void drawCells(Canvas canvas, float left, float top, float size) {
        int rows = getRowCount();
        mPaint.setTextSize(size / 2);
        for (int i = 0; i < mCells.length; i++) {
            float x = left + (i % mCountOneRow) * size;
            float y = top + (i / mCountOneRow) * size;
            int color = mCells[i].getColor();
            mPaint.setColor(color == 0 ? Color.WHITE : color);
            canvas.drawRect(x, y, x + size, y + size, mPaint);
            if (mShowColorNum && color != 0) {
                mPaint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
                canvas.drawText(String.valueOf(mCells[i].getColorNum()), x + size / 2, y + size * 2 / 3, mPaint);
            }
        }
        if (mShowGridLine) {
            mPaint.setColor(Color.LTGRAY);
            for (int c = 0; c <= mCountOneRow; c++) {
                canvas.drawLine(left + c * size, top, left + c * size, top + rows * size, mPaint);
            }
            for (int r = 0; r <= rows; r++) {
                canvas.drawLine(left, top + r * size, left + mCountOneRow * size, top + r * size, mPaint);
            }
        }
    }

    /**
     * Gives the 4-connected region of the cell's colour the given colour.
     */
    private void fill(int start, int color) {
        int target = mCells[start].getColor();
        if (target == color) {
            return;
        }
        Deque<Integer> stack = new ArrayDeque<>();
        stack.push(start);
        while (!stack.isEmpty()) {
            int i = stack.pop();
            if (mCells[i].getColor() != target) {
                continue;
            }
            mCells[i].setColor(color);
            int col = i % mCountOneRow;
            if (col > 0) {
                stack.push(i - 1);
            }
            if (col < mCountOneRow - 1 && i + 1 < mCells.length) {
                stack.push(i + 1);
            }
            if (i >= mCountOneRow) {
                stack.push(i - mCountOneRow);
            }
            if (i + mCountOneRow < mCells.length) {
                stack.push(i + mCountOneRow);
            }
        }
    }

    /**
     * Records an undo step if the cells changed since before, and tells the listener.
     */
    private void endStep(int[] before) {
        if (!Arrays.equals(before, getColors())) {
            mUndoList.add(before);
            mRedoList.clear();
        }
        changed();
    }

    private void changed() {
        PixelDrawRetInfo.numberColors(mCells);
        invalidate();
        if (mDoChangeListener != null) {
            mDoChangeListener.onChange();
        }
    }

    private int cellAt(float x, float y) {
        float size = getCellSize();
        if (size <= 0) {
            return -1;
        }
        int col = (int) Math.floor((x - (getWidth() - size * mCountOneRow) / 2) / size);
        int row = (int) Math.floor((y - (getHeight() - size * getRowCount()) / 2) / size);
        int index = row * mCountOneRow + col;
        return col < 0 || col >= mCountOneRow || row < 0 || index >= mCells.length ? -1 : index;
    }

    private float getCellSize() {
        return Math.min(getWidth() / (float) mCountOneRow, getHeight() / (float) Math.max(1, getRowCount()));
    }

    private int getRowCount() {
        return (mCells.length + mCountOneRow - 1) / mCountOneRow;
    }

    private int[] getColors() {
        int[] colors = new int[mCells.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = mCells[i].getColor();
        }
        return colors;
    }

    private void setColors(int[] colors) {
        for (int i = 0; i < colors.length; i++) {
            mCells[i].setColor(colors[i]);
        }
        changed();
    }

    /**
     * Told after each stroke, fill, clear, undo and redo.
     */
    public interface IDoChangeListener {
        void onChange();
    }
}
