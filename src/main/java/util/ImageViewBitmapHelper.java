package util;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Bitmaps of views and their files, handing on to utilcode's ImageUtils.
 */
public class ImageViewBitmapHelper {
    /** The view drawn as it is shown, with its current size. */
    public static Bitmap getBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }

    /** Writes the bitmap to the path, creating its folders; false when that fails. */
    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return ImageUtils.save(bitmap, filePath, format);
    }

    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        return save(bitmap, filePath, format);
    }
}
