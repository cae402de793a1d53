/*
 * Holds one record row's views, the RoundImageView ivImg and the TextView tvName, which the
 * constructor stores as given. Because their types differ, swapped arguments would not compile.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Views of one record row: the drawing's image and its name.
 */
public abstract class ItemPixelDrawRecordBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView ivImg;
    @NonNull
    public final TextView tvName;

    public ItemPixelDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RoundImageView ivImg, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvName = tvName;
    }
}
