/*
 * Base binding for a plan list item, whose constructor takes two image views and a focused text
 * view and passes the component, root and observed-field count upward.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPlanBinding extends ViewDataBinding {

    public ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDel
        , android.widget.ImageView ivSel
        , stark.common.basic.view.StkFocusedTextView tvContent
    ){
        super(_bindingComponent, _root, _localFieldCount);
    }

}
