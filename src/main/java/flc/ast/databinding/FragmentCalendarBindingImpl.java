/*
 * Fills FragmentCalendarBinding from the calendar layout. A static id table guides mapBindings
 * into nine slots, and the private constructor casts each slot to its view type in the order the
 * superclass expects. A synchronized dirty flag is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. No variables or observed fields exist, so a
 * binding pass changes nothing on screen.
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

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Non-zero while bindings are pending; -1 marks everything dirty initially
    public long mDirtyFlags = -1L;

    static {
        // Maps view ids to slots, with event1 at 1 through ivAdd at 8. The NestedScrollView root
        // takes slot 0, giving the count of 9 used below.
        sViewsWithIds.put(R.id.event1, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvTotal, 3);
        sViewsWithIds.put(R.id.tvCompleted, 4);
        sViewsWithIds.put(R.id.monthCalendar, 5);
        sViewsWithIds.put(R.id.ivEdit, 6);
        sViewsWithIds.put(R.id.rvList, 7);
        sViewsWithIds.put(R.id.ivAdd, 8);
    }


    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order: slot 8 (ivAdd) becomes
        // addButton and slot 2 (tvDate) becomes dateText.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (com.necer.calendar.MonthCalendar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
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
        // The superclass was given zero observed fields, so no field change can arrive that calls
        // for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
