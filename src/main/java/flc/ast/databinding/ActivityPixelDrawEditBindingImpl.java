/*
 * Wires the pixel-draw editing screen's twelve mapped views, including a PixelDrawView, a
 * RoundImageView and a colors RecyclerView, into ActivityPixelDrawEditBinding. Construction maps
 * the views into a 13-slot array, casts each slot, tags the root with this binding and requests a
 * first rebind. Rebinding does nothing but clear the dirty flag, since the layout declares no
 * variables.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.view.PixelDrawView;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.view.RoundImageView;

public class ActivityPixelDrawEditBindingImpl extends ActivityPixelDrawEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvComplete, 2);
        sViewsWithIds.put(R.id.pixelDrawView, 3);
        sViewsWithIds.put(R.id.ivUndo, 4);
        sViewsWithIds.put(R.id.ivRedo, 5);
        sViewsWithIds.put(R.id.ivClear, 6);
        sViewsWithIds.put(R.id.ivSave, 7);
        sViewsWithIds.put(R.id.ivPaint, 8);
        sViewsWithIds.put(R.id.ivErase, 9);
        sViewsWithIds.put(R.id.ivBucket, 10);
        sViewsWithIds.put(R.id.ivSelColor, 11);
        sViewsWithIds.put(R.id.rvColors, 12);
    }

    public long mDirtyFlags = -1L;

    public ActivityPixelDrawEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityPixelDrawEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 (ivSelColor in the map) must be a RoundImageView and slot 3 a PixelDrawView. The
        // other slots are plain ImageViews, tvComplete at slot 2 included, so a layout change to
        // any of these types makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (RoundImageView) bindings[11]
                , (ImageView) bindings[4]
                , (PixelDrawView) bindings[3]
                , (RecyclerView) bindings[12]
                , (ImageView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings instead of binding inline.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work here, so hasPendingBindings returns false once
            // this has run.
            mDirtyFlags = 0;
        }
    }
}
