// Stand-in for the maker's utils (stark.common.basic, not served): intents the pages start, the
// system image picker and the share sheet.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.blankj.utilcode.util.IntentUtils;

public class IntentUtil {
    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    /** The picked image's Uri comes back to onActivityResult as the result's data. */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The system share sheet with the image file (through utilcode's file provider) and the text. */
    public static void shareImage(Activity activity, String content, String imagePath) {
        activity.startActivity(IntentUtils.getShareTextImageIntent(content, imagePath));
    }
}
