package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * Storage folders for files the app hands to other apps, from utilcode's PathUtils.
 */
public class StorageUtil {
    /** The app's folder on the shared storage; empty when that storage is not mounted. */
    public static String getSdcardPath() {
        return PathUtils.getExternalAppFilesPath();
    }

    public static String getAppDataPath() {
        return PathUtils.getInternalAppFilesPath();
    }
}
