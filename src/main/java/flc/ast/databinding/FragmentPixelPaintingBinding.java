/*
 * Holds typed references to the pixel-painting screen's views: two StkFrameLayout containers, two
 * image buttons, a record list and a relative layout. The superclass receives the component, root
 * and observed-field count, and then each view is kept in a final field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPixelPaintingBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.container.StkFrameLayout albumFrame;
    @NonNull
    public final stark.common.basic.view.container.StkFrameLayout createFrame;
    @NonNull
    public final android.widget.ImageView createButton;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordList;

    /**
     * albumFrame and createFrame share a type, so passing them in the wrong order would still
     * compile.
     */
    public FragmentPixelPaintingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , stark.common.basic.view.container.StkFrameLayout albumFrame
        , stark.common.basic.view.container.StkFrameLayout createFrame
        , android.widget.ImageView createButton
        , android.widget.ImageView moreButton
        , androidx.recyclerview.widget.RecyclerView recordList
    ){
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.albumFrame = albumFrame;
        this.createFrame = createFrame;
        this.createButton = createButton;
        this.moreButton = moreButton;
        this.recordList = recordList;
    }

}
