/*
 * Base binding for a list item with one rounded image view, kept in ivImg once the superclass has
 * the component, root and observed-field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPixelDrawRecord2Binding extends ViewDataBinding {
    public final stark.common.basic.view.RoundImageView ivImg;

    public ItemPixelDrawRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImg
    ){
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
    }

}
