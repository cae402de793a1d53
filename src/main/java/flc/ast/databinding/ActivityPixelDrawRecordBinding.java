/*
 * Holds the two views of the pixel-draw record screen, a back ImageView and the rvRecord
 * RecyclerView, as final non-null fields. The constructor sets them once and passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPixelDrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvRecord;

    public ActivityPixelDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivBack,
                                          RecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvRecord = rvRecord;
    }
}
