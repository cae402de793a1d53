// Stand-in for the maker's utils (stark.common.basic, not served): intents the pages start.
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {
    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }
}
