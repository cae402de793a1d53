// Stand-in for the time-picker library's options (not served): what the picker is built from.
package pickerconfig;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import pickerlistener.CustomListener;
import pickerlistener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    /** Told the date and time each time the user settles a wheel. */
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    /** Holds six WheelViews in the order year, month, day, hour, minute, second. */
    public int layoutRes;
    /** Kept for callers: the embedded picker has no cancel button and no outside to tap. */
    public View.OnClickListener cancelListener;
    public boolean outSideCancelable = true;
    /** Which wheels show, year to second; a hidden wheel keeps date's value. */
    public boolean[] type = {true, true, true, true, true, true};
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public boolean isCenterLabel = true;
    public Calendar date = Calendar.getInstance();
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    /** The container the picker is shown in. */
    public ViewGroup decorView;

    /** @param buildType the kind of picker; only the time picker (2) is stood in for. */
    public PickerOptions(int buildType) {
    }
}
