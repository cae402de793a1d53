/*
 * Declares the add-plan screen layout's view references as final, non-null fields so callers can
 * reach each view directly. The class stores only what its constructor receives.
 * ActivityAddPlanBindingImpl looks the views up and passes them in, and the binding component,
 * root and local field count go on to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ActivityAddPlanBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final RelativeLayout event5;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkTextView tvDate;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final StkTextView tvTime;

    /**
     * Views arrive in this parameter order, which differs from the slot numbers the implementation
     * assigns. Adding a view therefore means changing this list and the implementation's casts
     * together.
     */
    public ActivityAddPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText etName,
                                  RelativeLayout event1,
                                  RelativeLayout event5,
                                  FrameLayout flContainer,
                                  ImageView ivBack,
                                  StkTextView tvDate,
                                  TextView tvSave,
                                  StkTextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.event1 = event1;
        this.event5 = event5;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.tvDate = tvDate;
        this.tvSave = tvSave;
        this.tvTime = tvTime;
    }
}
