package util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.InputStream;

/**
 * Stream helpers, handing on to utilcode's FileIOUtils.
 */
public class StreamUtil {
    public static boolean writeFileFromStream(String filePath, InputStream is) {
        return FileIOUtils.writeFileFromIS(filePath, is);
    }
}
