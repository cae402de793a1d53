/*
 * Holds the wallpaper screen's views for its activity: the ivImage picture, the ivForeground
 * image, the back, download and preview buttons, and the tvSetWp label. The constructor only
 * stores each view it is given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_wallpaper: the picture, its controls and the preview foreground.
 */
public abstract class ActivityWallpaperBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivForeground;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView tvDownload;
    @NonNull
    public final ImageView tvPreview;
    @NonNull
    public final TextView tvSetWp;

    /**
     * Five ImageView arguments come in a row, so nothing but careful matching of names checks
     * their order.
     */
    protected ActivityWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivBack, ImageView ivForeground, ImageView ivImage,
                                       ImageView tvDownload, ImageView tvPreview, TextView tvSetWp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivForeground = ivForeground;
        this.ivImage = ivImage;
        this.tvDownload = tvDownload;
        this.tvPreview = tvPreview;
        this.tvSetWp = tvSetWp;
    }
}
