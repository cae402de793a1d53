/*
 * Drives the calendar page and the add-plan form under Robolectric, then checks what the list
 * shows, the two totals and what PlanDao stores. Each test opens CalendarFragment through
 * TestUtil.openPage and acts through clicks and synthetic touch events. It then reads back the
 * adapter's data, the row views and the tvDate text. The DAO is used directly to seed plans and to
 * check stored rows. The totals come from LiveData, so tests wait for them with TestUtil.waitFor
 * instead of reading them at once.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import flc.ast.activity.AddPlanActivity;
import flc.ast.adapter.PlanAdapter;
import flc.ast.bean.PlanBean;
import flc.ast.fragment.CalendarFragment;
import gzwym.wdzt.wdztk.R;
import plan.db.DatabaseHolder;
import plan.db.PlanDao;
import stark.common.basic.utils.FastClickUtil;
import util.DateFormatUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calendar of plans and adding a plan. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Formatted with the pattern PlanBean dates use, so it matches stored rows and the tvDate
     * text.
     */
    private final String mToday = DateFormatUtil.getFormat("yyyy-MM-dd").format(new Date());
    private PlanDao mDao;

    @Before
    public void setUp() {
        // no click taken for a double tap
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", 0L);
        // Fetched in every test: DatabaseHolder follows the current application, which Robolectric
        // replaces for each test. A DAO kept from an earlier test would point at another database.
        mDao = DatabaseHolder.getInstance().getPlanDao();
    }

    /** A tapped day shows its date and plans; select and delete reach the list, the totals and the database. */
    @Test
    public void pickDaySelectAndDelete() {
        // The other day stays in the current month, so the month view shows it without swiping. It
        // is day 1, or day 2 when today is the 1st; for example, today the 15th gives the 1st.
        Calendar other = Calendar.getInstance();
        int today = other.get(Calendar.DAY_OF_MONTH);
        other.set(Calendar.DAY_OF_MONTH, today == 1 ? 2 : 1);
        String otherDate = DateFormatUtil.getFormat("yyyy-MM-dd").format(other.getTime());
        // Run is inserted before Read, so the id order lists Run first.
        insert("Run", mToday, false);
        insert("Read", mToday, false);
        insert("Swim", otherDate, false);
        CalendarFragment page = TestUtil.openPage(CalendarFragment.class);
        assertEquals(mToday, text(page, R.id.tvDate));
        assertEquals(Arrays.asList("Run", "Read"), names(page));

        tapDay(page, other.get(Calendar.DAY_OF_MONTH));
        assertEquals(otherDate, text(page, R.id.tvDate));
        assertEquals(Arrays.asList("Swim"), names(page));
        // Back to today, where row 0 is Run. Marking Run done gives totals of 3 and 1, because the
        // total counts plans of every day, Swim included.
        tapDay(page, today);
        row(page, 0, R.id.ivSel).performClick();
        waitForTotals(page, 3, 1);
        // Delete buttons are used in edit mode, which ivEdit switches on.
        page.requireView().findViewById(R.id.ivEdit).performClick();
        row(page, 0, R.id.ivDel).performClick();
        // Run leaves the list at once. The totals fall to 2 and 0 because the deleted plan was the
        // only one marked done.
        assertEquals(Arrays.asList("Read"), names(page));
        waitForTotals(page, 2, 0);

        // A fresh page reads the database again, so this shows the delete was stored, not only
        // removed from the adapter.
        CalendarFragment reopened = TestUtil.openPage(CalendarFragment.class);
        assertEquals(Arrays.asList("Read"), names(reopened));
        waitForTotals(reopened, 2, 0);
    }

    /** Add opens the form for the day; an empty name toasts; the picked date and time are saved and listed. */
    @Test
    public void addPlanWithPickedTime() {
        CalendarFragment page = TestUtil.openPage(CalendarFragment.class);
        page.requireView().findViewById(R.id.ivAdd).performClick();
        // Robolectric records started activities instead of launching them, so the recorded Intent
        // is used to build the form by hand.
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        AddPlanActivity add = Robolectric.buildActivity(AddPlanActivity.class, intent).setup().get();
        assertEquals(mToday, ((TextView) add.findViewById(R.id.tvDate)).getText().toString());
        // Saving with no name must toast, keep the form open and store nothing.
        add.findViewById(R.id.tvSave).performClick();
        assertEquals(add.getString(R.string.input_name), TestUtil.toastText());
        assertFalse(add.isFinishing());
        assertTrue(mDao.getPlansByDate(mToday).isEmpty());

        List<WheelView> wheels = new ArrayList<>();
        // The picker's wheels in layout order. Wheel 0 is left alone and the year is taken from
        // today, while wheels 1 to 4 are read as month, day, hour and minute.
        findWheels(add.findViewById(R.id.flContainer), wheels);
        int[] picked = new int[5];
        for (int i = 1; i <= 4; i++) {
            WheelView wheel = wheels.get(i);
            int before = wheel.getCurrentItem();
            // The tap goes near the top when an item lies above the current one, and otherwise
            // near the bottom, so the selection always has somewhere to move. The assertion checks
            // that it moved.
            tap(wheel, 5, before > 0 ? 1 : wheel.getHeight() - 1);
            picked[i] = wheel.getCurrentItem();
            assertTrue(picked[i] != before);
        }
        // Wheel positions start at 0, so month and day add 1 and hour and minute are used as they
        // are. For example, picked[1] = 2 and picked[2] = 9 give yyyy-03-10.
        String date = String.format(Locale.US, "%s-%02d-%02d", mToday.substring(0, 4), picked[1] + 1, picked[2] + 1);
        String time = String.format(Locale.US, "%02d:%02d", picked[3], picked[4]);
        assertEquals(date, ((TextView) add.findViewById(R.id.tvDate)).getText().toString());
        assertEquals(time, ((TextView) add.findViewById(R.id.tvTime)).getText().toString());
        ((TextView) add.findViewById(R.id.etName)).setText("Run");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        add.findViewById(R.id.tvSave).performClick();
        assertTrue(add.isFinishing());
        // The form's result code is handed back to the page's activity, as on a real return,
        // because Robolectric does not deliver results by itself.
        shadowOf(page.requireActivity()).receiveResult(intent, shadowOf(add).getResultCode(), null);
        // a plan for another day is listed on that day, not on the day shown
        assertTrue(names(page).isEmpty());
        // Swipes one month at a time toward the picked month: left when it is later, right when it
        // is earlier. For example, going from month 5 to month 2 takes three right swipes.
        for (int m = Calendar.getInstance().get(Calendar.MONTH); m != picked[1]; m += picked[1] > m ? 1 : -1) {
            swipe(page, picked[1] > m ? -70 : 70);
        }
        tapDay(page, picked[2] + 1);

        // A row shows the time, a tab, and then the name.
        assertEquals(time + "\tRun", ((TextView) row(page, 0, R.id.tvContent)).getText().toString());
        assertEquals(time, mDao.getPlansByDate(date).get(0).getTime());
        // the listed plan is the stored row: marking it done counts
        row(page, 0, R.id.ivSel).performClick();
        waitForTotals(page, 1, 1);
    }

    /** A second select keeps the plan done; edit mode stays off on an empty list and ends with its last row. */
    @Test
    public void repeatTapsAndEditMode() {
        CalendarFragment page = TestUtil.openPage(CalendarFragment.class);
        PlanAdapter adapter = adapter(page);
        // Today has no rows yet, so ivEdit must leave edit mode off.
        page.requireView().findViewById(R.id.ivEdit).performClick();
        assertFalse(adapter.editMode);

        insert("Run", mToday, false);
        // Run was inserted after the page opened, and tapping today makes it appear in the list.
        tapDay(page, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        row(page, 0, R.id.ivSel).performClick();
        // A second tap on a done plan must leave it done, not undo it.
        row(page, 0, R.id.ivSel).performClick();
        assertTrue(row(page, 0, R.id.ivSel).isSelected());
        waitForTotals(page, 1, 1);
        page.requireView().findViewById(R.id.ivEdit).performClick();
        assertTrue(adapter.editMode);
        // Deleting the only row ends edit mode.
        row(page, 0, R.id.ivDel).performClick();
        assertFalse(adapter.editMode);
        waitForTotals(page, 0, 0);
    }

    /** The DAO lists a day's plans without deleted ones, and counts neither deleted plans nor undone ones as done. */
    @Test
    public void daoLeavesOutDeletedPlans() {
        insert("Run", mToday, false);
        insert("Read", mToday, true);
        // Swim is done, then flagged as deleted. updatePlan reaches its row only because
        // insertPlan gave the bean its id.
        PlanBean deleted = insert("Swim", mToday, true);
        deleted.setDel(true);
        mDao.updatePlan(deleted);
        // A plan on another day is left out of today's list but still counts in the totals.
        insert("Walk", "2000-01-01", false);
        List<String> names = new ArrayList<>();
        for (PlanBean plan : mDao.getPlansByDate(mToday)) {
            names.add(plan.getName());
        }
        assertEquals(Arrays.asList("Run", "Read"), names);
        // 3 is Run, Read and Walk, with Swim deleted. 1 is Read, because Swim, though done, is
        // deleted.
        assertEquals(3, value(mDao.countPlans()));
        assertEquals(1, value(mDao.countSelectedPlans()));
    }

    /** The month view: a swipe shows the next month, where a plan added for the day shown is listed at once and after swiping back. */
    @Test
    public void swipeToNextMonthAndBack() {
        Calendar day = Calendar.getInstance();
        // After a month swipe the page shows that month's first day, so Run is placed on the 1st
        // to be listed when swiping back.
        day.set(Calendar.DAY_OF_MONTH, 1);
        String thisFirst = DateFormatUtil.getFormat("yyyy-MM-dd").format(day.getTime());
        insert("Run", thisFirst, false);
        CalendarFragment page = TestUtil.openPage(CalendarFragment.class);
        swipe(page, -70);
        // Calendar.add rolls the year over, so the month after December is January.
        day.add(Calendar.MONTH, 1);
        assertEquals(DateFormatUtil.getFormat("yyyy-MM-dd").format(day.getTime()), text(page, R.id.tvDate));
        page.requireView().findViewById(R.id.ivAdd).performClick();
        Intent intent = shadowOf(page.requireActivity()).getNextStartedActivity();
        AddPlanActivity add = Robolectric.buildActivity(AddPlanActivity.class, intent).setup().get();
        ((TextView) add.findViewById(R.id.etName)).setText("Swim");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        add.findViewById(R.id.tvSave).performClick();
        shadowOf(page.requireActivity()).receiveResult(intent, shadowOf(add).getResultCode(), null);
        // The form took the shown day, the 1st of next month, so Swim is listed at once.
        assertEquals(Arrays.asList("Swim"), names(page));

        swipe(page, 70);
        assertEquals(thisFirst, text(page, R.id.tvDate));
        assertEquals(Arrays.asList("Run"), names(page));
        swipe(page, -70);
        assertEquals(Arrays.asList("Swim"), names(page));
        // After the 2nd is tapped, the 1st must look like an ordinary day. It must have the 28th's
        // text colour (every month has a 28th) and a transparent background.
        TextView first = dayCell(page, 1);
        dayCell(page, 2).performClick();
        assertEquals(dayCell(page, 28).getCurrentTextColor(), first.getCurrentTextColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) first.getBackground()).getColor());
    }

    /**
     * Stores a plan at 08:00. insertPlan sets the returned bean's id, so a caller can update the
     * same row later.
     */
    private PlanBean insert(String name, String date, boolean selected) {
        PlanBean plan = new PlanBean();
        plan.setName(name);
        plan.setDate(date);
        plan.setTime("08:00");
        plan.setSelected(selected);
        mDao.insertPlan(plan);
        return plan;
    }

    /**
     * Observing forever makes the LiveData deliver without a lifecycle owner. The one-slot array
     * lets the lambda hand back the first value the test waits for.
     */
    private static int value(LiveData<Integer> data) {
        Integer[] value = {null};
        data.observeForever(count -> value[0] = count);
        TestUtil.waitFor(() -> value[0] != null);
        return value[0];
    }

    private static String text(CalendarFragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Waits until both labels read as their formatted strings, for example total 3 and completed
     * 1, since they change only when the LiveData delivers.
     */
    private static void waitForTotals(CalendarFragment page, int total, int completed) {
        TestUtil.waitFor(() -> text(page, R.id.tvTotal).equals(page.getString(R.string.total_number_of_clock_ins, total))
                && text(page, R.id.tvCompleted).equals(page.getString(R.string.completed_plan, completed)));
    }

    private static PlanAdapter adapter(CalendarFragment page) {
        return (PlanAdapter) ((RecyclerView) page.requireView().findViewById(R.id.rvList)).getAdapter();
    }

    private static List<String> names(CalendarFragment page) {
        List<String> names = new ArrayList<>();
        for (PlanBean plan : adapter(page).getData()) {
            names.add(plan.getName());
        }
        return names;
    }

    /**
     * Idles the looper first so the list has laid out rows after the last change. A row that is
     * not laid out has no view holder, and the call then throws.
     */
    private static View row(CalendarFragment page, int position, int id) {
        RecyclerView list = page.requireView().findViewById(R.id.rvList);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void tapDay(CalendarFragment page, int day) {
        dayCell(page, day).performClick();
    }

    /**
     * Searches the week rows for the first cell whose text is the day number, and fails the test
     * when none has it.
     */
    private static TextView dayCell(CalendarFragment page, int day) {
        ViewGroup calendar = page.requireView().findViewById(R.id.monthCalendar);
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                if (((TextView) week.getChildAt(c)).getText().toString().equals(String.valueOf(day))) {
                    return (TextView) week.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** A quick horizontal swipe over the month view, dx a step: to the left (dx < 0) or the right. */
    private static void swipe(CalendarFragment page, int dx) {
        View calendar = page.requireView().findViewById(R.id.monthCalendar);
        long time = SystemClock.uptimeMillis();
        // Sends five events 10 ms apart, from x = 160 - 2dx to x = 160 + 2dx at y 60. With dx =
        // -70 the touch runs from 300 to 20, a 280 px move to the left.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            calendar.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, action, 160 + dx * (i - 2), 60, 0));
        }
        // Idles so the page finishes the month change before the next check.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Searches depth first in child order, so the list follows the order of the layout tree.
     */
    private static void findWheels(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
