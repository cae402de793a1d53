/*
 * Holds the pixel editor's views for its activity: a PixelDrawView, a RecyclerView, a
 * RoundImageView and nine ImageView buttons. The subclass passes each view to the constructor,
 * which only stores it in its field. All nine buttons share one type, so an argument order that
 * differs from the parameter list still compiles. It then silently puts, for example, the eraser
 * view in ivPen, and that only shows up when the screen is used.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.view.PixelDrawView;

import stark.common.basic.view.RoundImageView;

/**
 * Views of the pixel editor. Fields are named as the activity reads them: ivFill is the layout's
 * ivBucket, ivEraser ivErase, ivPen ivPaint, rvColor rvColors and tvPreview tvComplete.
 */
public abstract class ActivityPixelDrawEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFill;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final ImageView ivPen;
    @NonNull
    public final ImageView ivRedo;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final RoundImageView ivSelColor;
    @NonNull
    public final ImageView ivUndo;
    @NonNull
    public final PixelDrawView pixelDrawView;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final ImageView tvPreview;

    /**
     * Parameter order must match the order the subclass passes views in.
     */
    public ActivityPixelDrawEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivBack, ImageView ivFill, ImageView ivClear,
                                        ImageView ivEraser, ImageView ivPen, ImageView ivRedo,
                                        ImageView ivSave, RoundImageView ivSelColor, ImageView ivUndo,
                                        PixelDrawView pixelDrawView, RecyclerView rvColor,
                                        ImageView tvPreview) {
        // super must run before the final fields are assigned. Each field is set exactly once here
        // and never changes afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFill = ivFill;
        this.ivClear = ivClear;
        this.ivEraser = ivEraser;
        this.ivPen = ivPen;
        this.ivRedo = ivRedo;
        this.ivSave = ivSave;
        this.ivSelColor = ivSelColor;
        this.ivUndo = ivUndo;
        this.pixelDrawView = pixelDrawView;
        this.rvColor = rvColor;
        this.tvPreview = tvPreview;
    }
}
