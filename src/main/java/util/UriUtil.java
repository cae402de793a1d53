package util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Uri helpers, handing on to utilcode's UriUtils.
 */
public class UriUtil {
    /** The file behind the uri, or null when it has none the app can reach. */
    public static File getFileFromUri(Uri uri) {
        return UriUtils.uri2FileNoCacheCopy(uri);
    }
}
