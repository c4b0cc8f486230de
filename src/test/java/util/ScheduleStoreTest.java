/*
 * Checks ScheduleStore against a calendar provider registered before each test. Each call is
 * judged by the underscore-joined string it returns and by the event row read back through
 * event(). One test grants calendar permissions and runs save, update and delete; the other grants
 * none and expects each call to refuse.
 */
package util;

import static com.evvotor.qingdan.TestDays.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.android.providers.calendar.CalendarProvider;
import com.evvotor.qingdan.TestDays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleStoreTest {
    private Application app;

    @Before
    public void setUp() {
        TestDays.midday();
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    private Cursor event(long id) {
        Cursor cursor = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
                new String[]{CalendarContract.Events.DESCRIPTION, CalendarContract.Events.RRULE, CalendarContract.Events.DTEND,
                        CalendarContract.Events.CALENDAR_ID}, null, null, null);
        // Returns null when no row has that id, which lets the delete checks assert that the row
        // is gone.
        return cursor.moveToFirst() ? cursor : null;
    }

    @Test
    public void savesUpdatesAndDeletesEventsInTheAppsCalendar() {
        // Granted only here; the other test relies on the application starting without these
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        String start = at(30), end = at(60);

        // Per the asserts, field 0 is the calendar id of the event row, 1 the event id, 2 the
        // second argument, 3 the start and 6 the title. A schedule without a rule gives 7 fields.
        String[] plain = ScheduleStore.saveSchedule(app, 0, "", "read", start, end, null, 0, 0, 0).split("_");
        assertEquals(7, plain.length);
        assertEquals("0", plain[2]);
        assertEquals(start, plain[3]);
        assertEquals("read", plain[6]);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Cursor saved = event(Long.parseLong(plain[1]));
        assertEquals("read", saved.getString(0));
        assertNull(saved.getString(1));
        assertEquals(Long.parseLong(plain[0]), saved.getLong(3));

        String rule = "FREQ=DAILY;INTERVAL=1";
        String[] focus = ScheduleStore.saveSchedule(app, 1, "", "run", start, end, rule, 0, 25, 1).split("_");
        // With a rule and the last three arguments 0, 25, 1, the reply has 10 fields, with 25 at
        // index 7 and the rule last, in the same calendar as the first schedule.
        assertEquals(10, focus.length);
        assertEquals(plain[0], focus[0]);
        assertEquals("25", focus[7]);
        assertEquals(rule, focus[9]);
        Cursor repeating = event(Long.parseLong(focus[1]));
        assertEquals(rule, repeating.getString(1));
        // Android's calendar contract has recurring events use DURATION rather than DTEND, so
        // DTEND is expected to be empty once RRULE is set.
        assertTrue(repeating.isNull(2));

        String updated = ScheduleStore.updateSchedule(app, 0, "", "write", start, end, null, 0, Long.parseLong(plain[1]), 0, 0);
        // Update replies in save's seven-field layout and keeps the calendar and event ids.
        assertEquals(plain[0] + "_" + plain[1] + "_0_" + start + "_" + end + "_0_write", updated);
        assertEquals("write", event(Long.parseLong(plain[1])).getString(0));
        // The title contains an underscore, yet the reply must still split into 10 fields with 25
        // at index 7, so that underscore may not add a field.
        String[] named = ScheduleStore.updateSchedule(app, 1, "", "run_fast", start, end, rule, 0, Long.parseLong(focus[1]), 25, 1).split("_");
        assertEquals(10, named.length);
        assertEquals("25", named[7]);

        assertEquals(1, ScheduleStore.deleteSchedule(app, Long.parseLong(plain[1])));
        assertNull(event(Long.parseLong(plain[1])));
        assertNotNull(event(Long.parseLong(focus[1])));
    }

    @Test
    public void withoutCalendarPermissionNothingIsWritten() {
        // Without grants, save returns null and shows the toast checked below, update returns
        // null, and delete reports no rows removed.
        assertNull(ScheduleStore.saveSchedule(app, 0, "", "read", at(30), at(60), null, 0, 0, 0));
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertNull(ScheduleStore.updateSchedule(app, 0, "", "read", at(30), at(60), null, 0, 1, 0, 0));
        assertEquals(0, ScheduleStore.deleteSchedule(app, 1));
    }
}
