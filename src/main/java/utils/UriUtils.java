package utils;

import android.net.Uri;

import java.io.File;

/**
 * Uris of the app's own files.
 */
public class UriUtils {
    /** A file:// Uri: the picked file stays inside this app, so no content provider is needed. */
    public static Uri fromFile(File file) {
        return Uri.fromFile(file);
    }
}
