/*
 * Stores the views of the pixel-draw result screen: grid and color check boxes, back and close
 * icons, a PixelDrawView, a colors RecyclerView, a size label, and the save and share controls.
 * The constructor only assigns the ten views it receives and passes the binding component, root
 * and local field count to ViewDataBinding. The implementation class supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.view.PixelDrawView;

public abstract class ActivityPixelDrawRetBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbShowColor;
    @NonNull
    public final CheckBox cbShowGrid;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClose;
    /**
     * ivShare is typed CardView and tvSave below is typed ImageView whatever their prefixes, so
     * callers must treat them as those types.
     */
    @NonNull
    public final CardView ivShare;
    @NonNull
    public final PixelDrawView pixelDrawView;
    @NonNull
    public final RecyclerView rvColors;
    @NonNull
    public final ImageView tvSave;
    @NonNull
    public final TextView tvSaveMaterial;
    @NonNull
    public final TextView tvSize;

    /**
     * Parameters are in alphabetical order of field name, and the implementation must pass its
     * slots in this same order.
     */
    public ActivityPixelDrawRetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CheckBox cbShowColor,
                                       CheckBox cbShowGrid,
                                       ImageView ivBack,
                                       ImageView ivClose,
                                       CardView ivShare,
                                       PixelDrawView pixelDrawView,
                                       RecyclerView rvColors,
                                       ImageView tvSave,
                                       TextView tvSaveMaterial,
                                       TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShowColor = cbShowColor;
        this.cbShowGrid = cbShowGrid;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.pixelDrawView = pixelDrawView;
        this.rvColors = rvColors;
        this.tvSave = tvSave;
        this.tvSaveMaterial = tvSaveMaterial;
        this.tvSize = tvSize;
    }
}
