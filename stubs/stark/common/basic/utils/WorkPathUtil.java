// Stand-in for the maker's utils (stark.common.basic, not served): new file paths in the app's
// work folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {
    public static String generateJpgFilePath() {
        return PathUtils.getInternalAppFilesPath() + "/work/" + System.currentTimeMillis() + ".jpg";
    }
}
