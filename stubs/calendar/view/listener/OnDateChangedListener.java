// Stand-in for NCalendar's date listener (not served): the selected date, month 1-12.
package calendar.view.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnDateChangedListener {
    void onDateChanged(BaseCalendar calendar, int year, int month, LocalDate date, DateChangeBehavior behavior);
}
