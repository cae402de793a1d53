// Stand-in for the maker's utils (stark.common.basic, not served): asks Android, through
// utilcode's PermissionUtils, for the permissions behind the maker's permission names.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {
    private final String[] mPermissions;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String permission) {
        if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
            return new StkPermissionHelper(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        return new StkPermissionHelper(new String[]{permission});
    }

    /** The reason shown to the user; Android's own request dialog is what asks here. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mCallback.onGranted();
            }

            @Override
            public void onDenied() {
                mCallback.onDenied();
            }
        }).request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
