/*
 * Fills ItemPlanBinding for a plan item whose LinearLayout root holds a content text view and two
 * image views. The id table places these three views in slots 1 to 3, and the constructor passes
 * them to the superclass in its parameter order. A synchronized dirty flag is raised by
 * invalidateAll and cleared by executeBindings, and no variables or observed fields exist.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzwym.wdzt.wdztk.R;

public class ItemPlanBindingImpl extends ItemPlanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while bindings are pending; -1 marks everything dirty initially
    public long mDirtyFlags = -1L;

    static {
        // tvContent, ivSel and ivDel take slots 1 to 3 after the root at slot 0, so mapBindings is
        // given a count of 4.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.ivSel, 2);
        sViewsWithIds.put(R.id.ivDel, 3);
    }


    public ItemPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in reverse order, 3 (ivDel), 2 (ivSel) and 1 (tvContent), to match the
        // superclass parameters ivDel, ivSel and tvContent.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (stark.common.basic.view.StkFocusedTextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId
        , Object object
        , int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
