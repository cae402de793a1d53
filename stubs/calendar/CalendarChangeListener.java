// Stand-in for the month calendar library's listener (not served): told the day the calendar
// selects.
package calendar;

import java.util.Date;

public interface CalendarChangeListener {

    /** The selected day, at midnight. */
    void onCalendarChange(Date date);
}
