/*
 * Looks up the result screen's ten mapped views plus the root, casts them into
 * ActivityPixelDrawRetBinding's parameters, tags the root with this binding and requests a rebind.
 * invalidateAll sets mDirtyFlags to 1, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it. There are no variables or observable fields to bind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.view.PixelDrawView;

import gzwym.wdzt.wdztk.R;

public class ActivityPixelDrawRetBindingImpl extends ActivityPixelDrawRetBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 10, and slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.pixelDrawView, 4);
        sViewsWithIds.put(R.id.cbShowGrid, 5);
        sViewsWithIds.put(R.id.cbShowColor, 6);
        sViewsWithIds.put(R.id.tvSize, 7);
        sViewsWithIds.put(R.id.rvColors, 8);
        sViewsWithIds.put(R.id.ivShare, 9);
        sViewsWithIds.put(R.id.tvSaveMaterial, 10);
    }

    public long mDirtyFlags = -1L;

    public ActivityPixelDrawRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the ten mapped views and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPixelDrawRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two casts take slot 6 and then slot 5 because the parent expects cbShowColor
        // before cbShowGrid. Slot 9 must be a CardView and slot 2 an ImageView.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (CardView) bindings[9]
                , (PixelDrawView) bindings[4]
                , (RecyclerView) bindings[8]
                , (ImageView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any set bit means a rebind is pending, and 0x1 is the only bit this binding uses.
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
        // Nothing observable is bound, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
