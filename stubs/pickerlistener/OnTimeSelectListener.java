// Stand-in for the time-picker library's listener (not served): told the picked date and time.
package pickerlistener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
