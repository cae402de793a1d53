/*
 * Fills ItemPixelDrawRecord2Binding for a list item whose LinearLayout root holds one rounded
 * image. mapBindings fills two slots using the single-entry id table, and the constructor stores
 * slot 1 as ivImg. A dirty flag, guarded by the instance lock, is raised by invalidateAll and
 * cleared by executeBindings.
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

public class ItemPixelDrawRecord2BindingImpl extends ItemPixelDrawRecord2Binding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while bindings are pending; -1 marks everything dirty initially
    public long mDirtyFlags = -1L;

    static {
        // The single id puts ivImg in slot 1, and the LinearLayout root takes slot 0, hence a
        // count of 2.
        sViewsWithIds.put(R.id.ivImg, 1);
    }


    public ItemPixelDrawRecord2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemPixelDrawRecord2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (stark.common.basic.view.RoundImageView) bindings[1]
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
        // The flag is set before the rebind is asked for, so hasPendingBindings already returns
        // true when the pass is requested.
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
