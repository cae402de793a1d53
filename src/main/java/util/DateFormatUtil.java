package util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats by pattern. A new format each call, since SimpleDateFormat is not thread-safe.
 */
public class DateFormatUtil {

    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
