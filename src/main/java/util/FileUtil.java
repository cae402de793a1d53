package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File helpers of the result screen, handing on to utilcode's FileUtils.
 */
public class FileUtil {
    /** Leaves an empty file at the path, creating its folders. */
    public static boolean clearFile(String filePath) {
        return FileUtils.createFileByDeleteOldFile(filePath);
    }

    public static File getFileByPath(String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    public static String getFileName(String filePath) {
        return FileUtils.getFileName(filePath);
    }

    /** Copies, or with isMove moves, the folder; the listener decides over files already there. */
    public static boolean copyDir(File srcDir, File destDir, FileUtils.OnReplaceListener listener, boolean isMove) {
        return isMove ? FileUtils.moveDir(srcDir, destDir, listener) : FileUtils.copy(srcDir, destDir, listener);
    }

    /** Copies, or with isMove moves, the file; the listener decides over a file already there. */
    public static boolean copyFile(File srcFile, File destFile, FileUtils.OnReplaceListener listener, boolean isMove) {
        return isMove ? FileUtils.moveFile(srcFile, destFile, listener) : FileUtils.copy(srcFile, destFile, listener);
    }
}
