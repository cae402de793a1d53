// Stand-in for the time-picker library's listener (not served): handed the picker's inflated
// custom layout, to wire its own views; nothing by default.
package pickerlistener;

import android.view.View;

public interface CustomListener {

    default void customLayout(View view) {
    }
}
