// Stand-in for the maker's marquee text view (stark.common.basic.view, not served): one line that
// scrolls when too long, since it always reports itself focused.
package stark.common.basic.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class StkFocusedTextView extends TextView {

    public StkFocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
