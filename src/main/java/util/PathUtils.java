package util;

import java.io.File;

/**
 * Folders of the app, from utilcode's PathUtils.
 */
public class PathUtils {
    /** The app's private files folder, ending with a separator. */
    public static String getAppDataPath() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + File.separator;
    }
}
