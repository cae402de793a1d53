/*
 * Holds typed references to the calendar screen's views: a month calendar, a list, three text
 * views, two image buttons and a relative layout. The constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding, then stores each view in a final field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.ImageView editButton;
    @NonNull
    public final com.necer.calendar.MonthCalendar calendar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final android.widget.TextView completedText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Parameter order differs from field order, and callers pass views by position. Swapping two
     * same-typed arguments such as dateText and totalText would still compile but put the wrong
     * view in each field.
     */
    public FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.ImageView addButton
        , android.widget.ImageView editButton
        , com.necer.calendar.MonthCalendar calendar
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.TextView completedText
        , android.widget.TextView dateText
        , android.widget.TextView totalText
    ){
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.editButton = editButton;
        this.calendar = calendar;
        this.recyclerList = recyclerList;
        this.completedText = completedText;
        this.dateText = dateText;
        this.totalText = totalText;
    }

}
