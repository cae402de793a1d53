/*
 * Fills FragmentPixelPaintingBinding from its layout. A static id table sends six views to slots 1
 * to 6 around the NestedScrollView root at slot 0, and the private constructor casts them into the
 * superclass fields. A synchronized dirty flag tracks pending work; since no variables are bound,
 * executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzwym.wdzt.wdztk.R;

public class FragmentPixelPaintingBindingImpl extends FragmentPixelPaintingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while bindings are pending; -1 marks everything dirty initially
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 6, and the root takes slot 0, so mapBindings receives a count
        // of 7.
        sViewsWithIds.put(R.id.ivCreate, 1);
        sViewsWithIds.put(R.id.flAlbum, 2);
        sViewsWithIds.put(R.id.flCreate, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.rvRecord, 5);
        sViewsWithIds.put(R.id.event5, 6);
    }


    public FragmentPixelPaintingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPixelPaintingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (event5) becomes rootLayout, and slots 2 and 3 become albumFrame and createFrame.
        // Those two frames share a type, so swapping them would go unnoticed by the compiler.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[6]
                , (stark.common.basic.view.container.StkFrameLayout) bindings[2]
                , (stark.common.basic.view.container.StkFrameLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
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
            // With nothing bound, a pass only clears the flag, and hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
