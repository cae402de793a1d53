/*
 * Holds the views of the More screen that its activity reaches by field: the back button and
 * title, the event1 container, and the rvList grid inside the SmartRefreshLayout. The subclass
 * passes each view to the constructor, which only stores it in the field of the same name. The
 * ImageView, RecyclerView and TextView arguments have distinct types, so a swapped pair among them
 * would not compile.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_more: the title bar, the event container and the refreshable grid.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    /** The layout's freshLayout. */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvTitle;

    protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout event1, SmartRefreshLayout refreshLayout, ImageView ivBack,
                                  RecyclerView rvList, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.refreshLayout = refreshLayout;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }
}
