/*
 * Static helpers over Android's calendar provider that keep no state between calls. A caller gets
 * a calendar id from obtainCalendarId, passes it to addEvent, and keeps the returned event id for
 * updateEvent and deleteEvent, which find the event row by that id alone. addEvent and updateEvent
 * build their columns through the shared toValues, and each public method checks both calendar
 * permissions before touching the provider.
 */
package calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * The app's events in the phone's calendar, kept in a local calendar of the app's own. Writes
 * answer -2 without the calendar permission and -1 when the provider refuses them.
 */
public class ScheduleDao {
    /**
     * Used as account name, calendar name, display name and owner; the lookup matches it together
     * with ACCOUNT_TYPE, so changing either leaves an existing calendar unfound and a new one gets
     * inserted.
     */
    private static final String ACCOUNT_NAME = "qingdan";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    /**
     * Needs both read and write access, since the methods here both query and write calendar rows.
     */
    private static boolean hasPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Finds the app's calendar, creating it on first use. 0 when it can't be had, so that the
     * caller tries again later.
     */
    public static long obtainCalendarId(Context context) {
        if (!hasPermission(context)) {
            return 0;
        }
        // A null cursor is allowed: try-with-resources skips closing a null resource and the code
        // falls through to creating the calendar, with the cursor closed before that insert runs.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{ACCOUNT_NAME, ACCOUNT_TYPE}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.parseColor("#5989f9"));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Calendars can only be inserted by a sync adapter, so the URI marks the caller as one and
        // names the account it acts for.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri created = context.getContentResolver().insert(uri, values);
        return created == null ? 0 : ContentUris.parseId(created);
    }

    /**
     * Returns the new event's id in the first place, or -1 / -2.
     */
    public static long[] addEvent(Context context, ScheduleItem item, long calendarId) {
        if (!hasPermission(context)) {
            return new long[]{-2};
        }
        ContentValues values = toValues(item);
        // Set only here and not in toValues, so updateEvent never moves an event into another
        // calendar.
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        try {
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
            // Example: a returned URI ending in /events/42 gives {42}; a null URI gives {-1}.
            return new long[]{uri == null ? -1 : ContentUris.parseId(uri)};
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new long[]{-1};
        }
    }

    /**
     * Returns the number of events changed, or -1 / -2.
     */
    public static int updateEvent(Context context, long id, ScheduleItem item) {
        if (!hasPermission(context)) {
            return -2;
        }
        try {
            // The id appended to the URI picks the row and no selection is added; 0 means no event
            // had this id.
            return context.getContentResolver().update(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), toValues(item), null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the number of events removed, or -1 / -2.
     */
    public static int deleteEvent(Context context, long id) {
        if (!hasPermission(context)) {
            return -2;
        }
        try {
            return context.getContentResolver().delete(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * A repeating event carries its length as a duration instead of an end, as the calendar wants.
     */
    private static ContentValues toValues(ScheduleItem item) {
        // Both branches write DTEND, RRULE and DURATION, putting null into the unused ones, so an
        // update that turns a repeating event into a single one, or back, leaves no stale columns.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, item.title);
        values.put(CalendarContract.Events.DESCRIPTION, item.description);
        values.put(CalendarContract.Events.EVENT_LOCATION, item.location);
        values.put(CalendarContract.Events.DTSTART, item.startTime);
        values.put(CalendarContract.Events.STATUS, item.status);
        // The device's zone at write time, so saving an event again after a zone change stores the
        // new zone.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        if (item.rRule == null || "0".equals(item.rRule)) {
            values.put(CalendarContract.Events.DTEND, item.endTime);
            values.putNull(CalendarContract.Events.RRULE);
            values.putNull(CalendarContract.Events.DURATION);
        } else {
            values.putNull(CalendarContract.Events.DTEND);
            values.put(CalendarContract.Events.RRULE, item.rRule);
            // Example: start 1,000,000 and end 4,600,000 ms give 3,600,000 / 1000 = 3600, so
            // "P3600S"; integer division drops leftover milliseconds, and an end before the start
            // gives "P0S".
            values.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (item.endTime - item.startTime) / 1000) + "S");
        }
        return values;
    }
}
