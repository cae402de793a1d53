/*
 * Connects the image-import screen's eight mapped views to ActivityPixelDrawImportImgBinding:
 * back, preview, a TransformImageView1 for the image, re-upload, two scale buttons and two rotate
 * buttons. Nine slots are mapped (the root plus eight), cast in the parent's parameter order, and
 * the root is tagged with the binding before a rebind is requested. Since nothing is data-bound,
 * the dirty flag alone records pending work.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzwym.wdzt.wdztk.R;

import stark.common.basic.view.TransformImageView1;

public class ActivityPixelDrawImportImgBindingImpl extends ActivityPixelDrawImportImgBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvPreview, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvReUpload, 4);
        sViewsWithIds.put(R.id.ivScaleMinus, 5);
        sViewsWithIds.put(R.id.ivScaleAdd, 6);
        sViewsWithIds.put(R.id.ivRotateLeft, 7);
        sViewsWithIds.put(R.id.ivRotateRight, 8);
    }

    /**
     * Zero means nothing is pending; the value is -1 until the constructor's invalidateAll sets it
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPixelDrawImportImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityPixelDrawImportImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvPreview in the map) is cast to ImageView and slot 3 to TransformImageView1, so
        // the layout must use those types at those IDs.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TransformImageView1) bindings[3]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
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
        // No variables exist, so both the id and the value are ignored.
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
