// Stand-in for the maker's utils (stark.common.basic, not served): a confirm dialog whose confirm
// runs the given action.
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {
    public static AlertDialog asConfirm(Context context, String title, String content, String cancelText,
                                        String confirmText, OnConfirmListener confirmListener,
                                        OnCancelListener cancelListener, boolean isHideCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(confirmText, (dialog, which) -> {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelText, (dialog, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        return builder.create();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
