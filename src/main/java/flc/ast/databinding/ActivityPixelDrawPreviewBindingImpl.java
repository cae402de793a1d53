/*
 * Builds the binding for the pixel-draw preview screen. Its layout holds a PixelDrawView, a size
 * RecyclerView, the llRetSet panel and the clAdjustParam panel with three StkCenterSeekBar
 * controls (sbBright, sbSaturation, sbContrast), each paired with title and value text.
 * Construction maps 20 slots (the root plus 19 IDs), casts them into
 * ActivityPixelDrawPreviewBinding's parameters, tags the root and requests a rebind. With no
 * layout variables, the only state is the dirty flag shared by invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.view.PixelDrawView;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.view.StkCenterSeekBar;

public class ActivityPixelDrawPreviewBindingImpl extends ActivityPixelDrawPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // IDs are numbered in the order listed here: slot 9 (clAdjustParam) comes after rvSize and
        // tvColorCount, and each seek bar follows its title and value texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvGetPaper, 2);
        sViewsWithIds.put(R.id.pixelDrawView, 3);
        sViewsWithIds.put(R.id.tvRetSet, 4);
        sViewsWithIds.put(R.id.tvParamAdjust, 5);
        sViewsWithIds.put(R.id.llRetSet, 6);
        sViewsWithIds.put(R.id.rvSize, 7);
        sViewsWithIds.put(R.id.tvColorCount, 8);
        sViewsWithIds.put(R.id.clAdjustParam, 9);
        sViewsWithIds.put(R.id.tvBrightTitle, 10);
        sViewsWithIds.put(R.id.tvBrightValue, 11);
        sViewsWithIds.put(R.id.sbBright, 12);
        sViewsWithIds.put(R.id.tvSaturationTitle, 13);
        sViewsWithIds.put(R.id.tvSaturationValue, 14);
        sViewsWithIds.put(R.id.sbSaturation, 15);
        sViewsWithIds.put(R.id.tvContrastTitle, 16);
        sViewsWithIds.put(R.id.tvContrastValue, 17);
        sViewsWithIds.put(R.id.sbContrast, 18);
        sViewsWithIds.put(R.id.tvEdit, 19);
    }

    public long mDirtyFlags = -1L;

    public ActivityPixelDrawPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots hold the nineteen mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityPixelDrawPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's order, not slot order. Slot 9 goes first as a
        // ConstraintLayout, the seek bars are taken as slots 12, 18 and 15, and slot 2
        // (tvGetPaper) is an ImageView, so the layout must declare those exact types.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (PixelDrawView) bindings[3]
                , (RecyclerView) bindings[7]
                , (StkCenterSeekBar) bindings[12]
                , (StkCenterSeekBar) bindings[18]
                , (StkCenterSeekBar) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is bound, so no change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
