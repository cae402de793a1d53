package util;

/**
 * File helpers of the pixel editor, handing on to utilcode's FileUtils.
 */
public class FileUtils {
    public static boolean delete(String filePath) {
        return com.blankj.utilcode.util.FileUtils.delete(filePath);
    }

    public static String getFileName(String filePath) {
        return com.blankj.utilcode.util.FileUtils.getFileName(filePath);
    }
}
