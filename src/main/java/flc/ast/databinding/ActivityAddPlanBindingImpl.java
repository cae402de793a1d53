/*
 * Finds the add-plan layout's views by ID, hands them to ActivityAddPlanBinding, and tracks
 * whether a rebind is pending. mapBindings fills a nine-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 8 are the views named in sViewsWithIds. The private constructor
 * casts each slot to its field's type, and since the layout has no variables, executing bindings
 * only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.view.StkTextView;

public class ActivityAddPlanBindingImpl extends ActivityAddPlanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so
        // numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.event1, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
        sViewsWithIds.put(R.id.flContainer, 6);
        sViewsWithIds.put(R.id.event5, 7);
        sViewsWithIds.put(R.id.tvSave, 8);
    }

    /**
     * Starts as -1, with all bits set, so the binding counts as pending; every read and write
     * shown happens under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the eight mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAddPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[7]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[1]
                , (StkTextView) bindings[4]
                , (TextView) bindings[8]
                , (StkTextView) bindings[5]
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
