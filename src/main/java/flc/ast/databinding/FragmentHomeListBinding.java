/*
 * Base binding for a layout whose root is a single RecyclerView, kept in listView once the
 * superclass has the component, root and observed-field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    public FragmentHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView listView
    ){
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

}
