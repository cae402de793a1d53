/*
 * Holds the pixel preview's views for its activity. They are the PixelDrawView, the rvSize list,
 * and three StkCenterSeekBars, each with a title label and a value label. The rest are the
 * llAdjustParam and llRetSet panels with their tvAdjustParam and tvRetSet labels, a colour count
 * label, and the edit, finish and back controls. The subclass passes all nineteen views to the
 * constructor in parameter order, and the constructor only stores them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.pixeldraw.lib.view.PixelDrawView;

import stark.common.basic.view.StkCenterSeekBar;

/**
 * Views of the pixel preview. Fields are named as the activity reads them: llAdjustParam is the
 * layout's clAdjustParam, tvFinish tvGetPaper, tvAdjustParam tvParamAdjust, and tvBright,
 * tvSaturation, tvContrast the *Value labels.
 */
public abstract class ActivityPixelDrawPreviewBinding extends ViewDataBinding {
    /**
     * The field is typed ConstraintLayout despite its ll prefix. The type, not the prefix, says
     * what the view is, and casting it to LinearLayout would fail at run time.
     */
    @NonNull
    public final ConstraintLayout llAdjustParam;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llRetSet;
    @NonNull
    public final PixelDrawView pixelDrawView;
    @NonNull
    public final RecyclerView rvSize;
    /**
     * The seek bars come in the order bright, contrast, saturation, and each one's title and value
     * labels come later. A new view must go in at the same place in the field list, the parameter
     * list and the subclass call.
     */
    @NonNull
    public final StkCenterSeekBar sbBright;
    @NonNull
    public final StkCenterSeekBar sbContrast;
    @NonNull
    public final StkCenterSeekBar sbSaturation;
    @NonNull
    public final TextView tvBrightTitle;
    @NonNull
    public final TextView tvBright;
    @NonNull
    public final TextView tvColorCount;
    @NonNull
    public final TextView tvContrastTitle;
    @NonNull
    public final TextView tvContrast;
    @NonNull
    public final TextView tvEdit;
    /**
     * An ImageView despite its tv prefix, so code that treats it as a TextView does not compile.
     */
    @NonNull
    public final ImageView tvFinish;
    @NonNull
    public final TextView tvAdjustParam;
    @NonNull
    public final TextView tvRetSet;
    @NonNull
    public final TextView tvSaturationTitle;
    @NonNull
    public final TextView tvSaturation;

    /**
     * Parameter order must match the order the subclass passes views in.
     */
    public ActivityPixelDrawPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout llAdjustParam, ImageView ivBack,
                                           LinearLayout llRetSet, PixelDrawView pixelDrawView,
                                           RecyclerView rvSize, StkCenterSeekBar sbBright,
                                           StkCenterSeekBar sbContrast, StkCenterSeekBar sbSaturation,
                                           TextView tvBrightTitle, TextView tvBright,
                                           TextView tvColorCount, TextView tvContrastTitle,
                                           TextView tvContrast, TextView tvEdit, ImageView tvFinish,
                                           TextView tvAdjustParam, TextView tvRetSet,
                                           TextView tvSaturationTitle, TextView tvSaturation) {
        // Ten of the arguments are TextViews. Swapping two of them in the subclass would still
        // compile, and values would then appear under the wrong titles.
        super(_bindingComponent, _root, _localFieldCount);
        this.llAdjustParam = llAdjustParam;
        this.ivBack = ivBack;
        this.llRetSet = llRetSet;
        this.pixelDrawView = pixelDrawView;
        this.rvSize = rvSize;
        this.sbBright = sbBright;
        this.sbContrast = sbContrast;
        this.sbSaturation = sbSaturation;
        this.tvBrightTitle = tvBrightTitle;
        this.tvBright = tvBright;
        this.tvColorCount = tvColorCount;
        this.tvContrastTitle = tvContrastTitle;
        this.tvContrast = tvContrast;
        this.tvEdit = tvEdit;
        this.tvFinish = tvFinish;
        this.tvAdjustParam = tvAdjustParam;
        this.tvRetSet = tvRetSet;
        this.tvSaturationTitle = tvSaturationTitle;
        this.tvSaturation = tvSaturation;
    }
}
