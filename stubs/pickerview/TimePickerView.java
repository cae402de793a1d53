// Stand-in for the time-picker library's time picker (pickerview, not served): the options'
// layout in a container, its wheels set to options.date and shown as options.type asks; each
// wheel the user settles reports the date and time to options.timeSelectListener.
package pickerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pickerconfig.PickerOptions;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** Each field's first value; a wheel's item i is that value plus i. */
    private static final int[] FIRST = {1900, 0, 1, 0, 0, 0};
    private static final int[] LAST = {2100, 11, 31, 23, 59, 59};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public final PickerOptions options;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final Animation inAnim;
    public boolean showing;
    private final List<WheelView> mWheels = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(options.context);
        rootView.addView(contentContainer);
        View layout = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        }
        inAnim = new AlphaAnimation(0f, 1f);
        inAnim.setDuration(300);
        findWheels(layout);
        for (int i = 0; i < mWheels.size(); i++) {
            WheelView wheel = mWheels.get(i);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerType(options.dividerType);
            wheel.setLabel(LABELS[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            int last = i == 2 ? options.date.getActualMaximum(Calendar.DAY_OF_MONTH) : LAST[i];
            wheel.setItems(items(i, last));
            wheel.setCurrentItem(options.date.get(FIELDS[i]) - FIRST[i]);
            wheel.setOnItemSelectedListener(index -> onWheelSettled(wheel));
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static List<String> items(int wheel, int last) {
        List<String> items = new ArrayList<>();
        // months show from 1
        int shown = wheel == 1 ? 1 : 0;
        for (int value = FIRST[wheel]; value <= last; value++) {
            items.add(String.format(Locale.US, "%02d", value + shown));
        }
        return items;
    }

    /** Reads the shown wheels into a copy of options.date, keeping the day within its month. */
    private void onWheelSettled(WheelView settled) {
        Calendar date = (Calendar) options.date.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < mWheels.size(); i++) {
            if (options.type[i] && i != 2) {
                date.set(FIELDS[i], FIRST[i] + mWheels.get(i).getCurrentItem());
            }
        }
        int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = options.type[2] ? FIRST[2] + mWheels.get(2).getCurrentItem() : options.date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, days));
        if (mWheels.size() > 2) {
            mWheels.get(2).setItems(items(2, days));
        }
        if (options.timeSelectListener != null) {
            // In this stub the listener hears every wheel the user settles, each time with that
            // wheel as the view; in the library it hears only returnData, run by the submit button
            // or by the custom layout, while wheel changes go to a separate change listener.
            options.timeSelectListener.onTimeSelect(date.getTime(), settled);
        }
    }

    public boolean isShowing() {
        return showing || rootView.getParent() != null;
    }

    /** The picker is always embedded in options.decorView, never a dialog. */
    public boolean isDialog() {
        // A fixed false in this stub, unlike the library, where the picker reports the dialog
        // setting of its options.
        return false;
    }
}
