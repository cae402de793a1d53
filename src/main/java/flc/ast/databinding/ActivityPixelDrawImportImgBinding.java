/*
 * Holds the import screen's views as public final fields, each set once by the constructor, so the
 * activity uses them directly instead of looking them up by id. The class is abstract: a subclass
 * fills in the binding methods that ViewDataBinding leaves abstract.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.TransformImageView1;

/**
 * Views of the import screen. Fields are named as the activity reads them: ivZoomIn is the
 * layout's ivScaleAdd, ivZoomOut ivScaleMinus and tvPickImage tvReUpload.
 */
public abstract class ActivityPixelDrawImportImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TransformImageView1 ivImage;
    @NonNull
    public final ImageView ivRotateLeft;
    @NonNull
    public final ImageView ivRotateRight;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    /**
     * Though named like a text view, this is an ImageView.
     */
    @NonNull
    public final ImageView tvPreview;
    @NonNull
    public final TextView tvPickImage;

    /**
     * Views are matched by argument position, not id, so swapping two same-typed arguments, such
     * as the rotate and zoom ImageViews, compiles but wires the wrong buttons.
     */
    public ActivityPixelDrawImportImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView ivBack, TransformImageView1 ivImage,
                                             ImageView ivRotateLeft, ImageView ivRotateRight,
                                             ImageView ivZoomIn, ImageView ivZoomOut,
                                             ImageView tvPreview, TextView tvPickImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivRotateLeft = ivRotateLeft;
        this.ivRotateRight = ivRotateRight;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.tvPreview = tvPreview;
        this.tvPickImage = tvPickImage;
    }
}
