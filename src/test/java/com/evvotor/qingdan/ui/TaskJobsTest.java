/*
 * Drives the task screens from MainActivity, making tasks through NewListActivity's own views with
 * add(), then checks the records in SettingsStore, events in the calendar provider, list contents
 * and the types of UpdateNewTaskEvent posted. setUp installs the calendar provider, moves the
 * default zone with TestDays.midday, grants calendar permissions, subscribes to the bus and only
 * then starts the main window. Records are underscore-separated; the tests read field 1 as the
 * calendar event id, fields 3 and 4 as start and end "yyyy-MM-dd HH:mm", and field 6 as the name.
 * Views are found by id, by text or by touch positions derived from sizes and density.
 */
package com.evvotor.qingdan.ui;

import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.WRITE_CALENDAR;
import static com.evvotor.qingdan.TestDays.at;
import static com.evvotor.qingdan.TestDays.plain;
import static com.evvotor.qingdan.TestDays.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.calendar.CalendarProvider;
import com.evvotor.qingdan.R;
import com.evvotor.qingdan.TestDays;
import com.evvotor.qingdan.entity.EventTomato;
import com.evvotor.qingdan.entity.UpdateNewTaskEvent;
import com.evvotor.qingdan.ui.adapter.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import util.SettingsStore;

/**
 * The task screens, run from the main window with tasks made through the new-task screen: home,
 * new task, details, calendar tab, list classes, statistics, search and achievements.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class TaskJobsTest {
    /**
     * The application, used to grant or deny permissions, query the calendar provider and reach
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every screen built by start(), destroyed in tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * The type of each UpdateNewTaskEvent, in the order the bus delivered them.
     */
    private final List<Integer> updates = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() {
        // Registers CalendarProvider under CalendarContract.AUTHORITY, so the app's event inserts
        // and event() queries go to a working provider.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // Must come before any screen starts: it sets the zone so now falls near noon and drops
        // the SettingsStore instance. With now around 12:00, the offsets used here, from -90 to
        // +360 minutes, stay on today.
        TestDays.midday();
        // The new-task screen writes calendar events, which needs these granted unless a test
        // denies them.
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR);
        // Subscribes before MainActivity starts, so no update event is missed.
        EventBus.getDefault().register(this);
        // The main window every test starts from.
        main = start(MainActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Reversed so screens opened later are destroyed before those beneath them, and the main
        // window last.
        Collections.reverse(started);
        for (ActivityController<?> screen : started) screen.destroy();
    }

    @Subscribe
    public void onUpdate(UpdateNewTaskEvent event) {
        // Records only the type field of each update event.
        updates.add(event.type);
    }

    private static void idle() {
        // Runs every task already due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        return screen.get();
    }

    /** Clicks a view and starts the screen it asks for, which must be of the given type. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // Idles so the click's posted work, including any activity start, has run.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checks the intent's target class before building that screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(AppCompatActivity screen, String tag) {
        idle();
        // Idles first so a dialog fragment shown by a click has been added before the tag lookup.
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void toast(int message) {
        // Compares the latest toast with the resource string, so the test follows the app's
        // strings.
        assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** The records a list shows, sorted. */
    @SuppressWarnings("unchecked")
    private static List<String> items(Activity screen, int list) {
        // The adapter's items are copied and then sorted, so the result does not depend on display
        // order or on later changes to the adapter.
        List<String> items = new ArrayList<>(((BaseRecyclerAdapter<String>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getItems());
        Collections.sort(items);
        return items;
    }

    private static List<String> names(Activity screen, int list) {
        List<String> names = new ArrayList<>();
        // Field 6 of each record is the task name; names are sorted again because sorting records
        // and sorting names can differ.
        for (String record : items(screen, list)) names.add(record.split("_")[6]);
        Collections.sort(names);
        return names;
    }

    /** The stored record of the task with this name, or null. */
    private static String stored(String name) {
        // Walks the day keys listed under DATA_SET, then each day's set, and returns the first
        // record whose field 6 equals the name.
        for (String day : SettingsStore.getStringSet("DATA_SET")) {
            for (String record : SettingsStore.getStringSet(day)) if (record.split("_")[6].equals(name)) return record;
        }
        return null;
    }

    /** The description of the record's calendar event, or null when there is no event. */
    private String event(String record) {
        // Field 1 of the record is used as the event id appended to the Events URI; only the
        // DESCRIPTION column is read.
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                Long.parseLong(record.split("_")[1])), new String[]{CalendarContract.Events.DESCRIPTION}, null, null, null)) {
            // An empty cursor means the event row does not exist, so null is returned.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private NewListActivity newTask(String name) {
        // iv_adv_close on the home screen opens the new-task screen, as the home test checks.
        NewListActivity screen = open(main, R.id.iv_adv_close, NewListActivity.class);
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        return screen;
    }

    /** Picks the day (days from today) in the date dialog, which opens the time wheels. */
    private static void day(Activity screen, int days) {
        // Opens the date dialog, which has no ids to find, so its "确定" button is located by text.
        screen.findViewById(R.id.ll_date).performClick();
        View ok = byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // The three wheels sit in the second child of the button's grandparent.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        // Wheels are year, month, day; Calendar.MONTH counts from 0, so 1 is added for the month
        // wheel, e.g. Calendar month 2 is set as 3.
        for (int i = 0; i < 3; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(day.get(fields[i]) + (i == 1 ? 1 : 0));
        ok.performClick();
        idle();
    }

    private static View byText(View view, String text) {
        // Depth-first search returning the first TextView whose text equals the given string, or
        // null.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Turns the hour and minute wheels to the time of "yyyy-MM-dd HH:mm" and presses the picker's button. */
    private static void time(Activity screen, String at, int button) {
        ViewGroup wheels = screen.findViewById(R.id.timepicker);
        ((NumberPicker) wheels.getChildAt(0)).setValue(Integer.parseInt(at.substring(11, 13)));
        ((NumberPicker) wheels.getChildAt(1)).setValue(Integer.parseInt(at.substring(14)));
        // The button either accepts the time or reports an error, depending on the screen's
        // checks.
        screen.findViewById(button).performClick();
    }

    private static void times(Activity screen, String start, String end, int button) {
        // Picks today, then sets the start and then the end with the same picker and button; the
        // picker takes the start first and the end second.
        day(screen, 0);
        time(screen, start, button);
        time(screen, end, button);
    }

    /** Makes a task today through the new-task screen; a focus task repeats daily. */
    private String add(String name, int start, int end, boolean focus) {
        NewListActivity screen = newTask(name);
        times(screen, at(start), at(end), R.id.tv_finish);
        // Focus mode is toggled on, then the repeat wheel is tapped one row below its centre,
        // which picks the daily repeat the new-task test checks.
        if (focus) {
            screen.findViewById(R.id.ll_mode).performClick();
            screen.findViewById(R.id.ll_repeat).performClick();
            Dialog repeat = dialog(screen, "DialogBottomRepeat");
            tap(repeat.findViewById(R.id.wheel_view), 0, 40);
            repeat.findViewById(R.id.tv_confirm).performClick();
        }
        screen.findViewById(R.id.tv_save).performClick();
        idle();
        // Saving closes the screen, so a refused save fails here.
        assertTrue(screen.isFinishing());
        // Returns the record as stored, for tests that compare later forms of it.
        return stored(name);
    }

    /** A tap dy dp below the centre of the view and dx pixels from its left. */
    private static void tap(View view, float dx, float dy) {
        // dy is turned from dp to pixels and measured from the view's vertical centre, while dx
        // stays in raw pixels.
        float y = view.getHeight() / 2f + dy * view.getResources().getDisplayMetrics().density;
        // A down then an up at the same point, 10 ms apart, is read by the view as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, dx, y, 0));
        idle();
    }

    /** Opens the details of the home list's row n. */
    private ListDetailsActivity row(int n) {
        // Switches to the home tab first, so rv_list is the home list and its rows are laid out.
        main.findViewById(R.id.tab_main).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Row n counts visible children, so it follows the list's display order.
        list.getChildAt(n).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return start(ListDetailsActivity.class, next);
    }

    @Test
    public void homeShowsCountsAndTheNextOrRunningTaskWithItsCountdown() {
        // Each home button is paired by index with the screen it must start; the started intents
        // are only checked, never built.
        int[] buttons = {R.id.tv_add, R.id.iv_add, R.id.rv_research_list, R.id.iv_adv_close, R.id.iv_refresh};
        Class<?>[] screens = {NewListActivity.class, TomatoSetActivity.class, SearchActivity.class, NewListActivity.class, ListClassActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        add("Alpha", 60, 90, false);
        // One task stored, so the count reads "/1".
        assertEquals("/1", text(main, R.id.iv_sort));
        // No task is running yet, so the hint for waiting on the next task shows.
        assertEquals("距离下个任务还\n有一会儿 ~", text(main, R.id.tv_chaoshi));
        // Alpha starts 60 minutes from now; depending on the seconds gone by, the countdown shows
        // 00:58 or 00:59 with seconds, or exactly 01:00:00.
        assertTrue(text(main, R.id.tv_date).matches("00 : 5[89] : \\d\\d|01 : 00 : 00"));

        // Running started 10 minutes ago and ends in 50; its fields are kept to compare its shown
        // time range.
        String[] running = plain(900, -10, 50, "Running").split("_");
        // Written straight into the store, as the new-task screen would write them, since the
        // screen refuses past start times.
        TestDays.store(String.join("_", running), plain(901, -90, -60, "Ended"));
        add("Beta", 120, 150, true);
        // None of today's tasks is marked done yet.
        assertEquals("0", text(main, R.id.ll_refresh));
        // All four of today's records are counted: Alpha, Running, Ended and Beta.
        assertEquals("/4", text(main, R.id.iv_sort));
        assertEquals("1", text(main, R.id.iv_fanqie_mode));
        // A running task replaces the waiting hint with its name.
        assertEquals("Running", text(main, R.id.tv_chaoshi));
        assertEquals("正在进行时", text(main, R.id.rl_title));
        // Shown as HH:mm-HH:mm, taken from the time parts of fields 3 and 4.
        assertEquals(running[3].split(" ")[1] + "-" + running[4].split(" ")[1], text(main, R.id.tv_date_prev));
        // The countdown now runs to Running's end, at most 50 minutes away.
        assertTrue(text(main, R.id.tv_date).matches("00 : 4\\d : \\d\\d|00 : 50 : 00"));
        // Ended is not listed on the home list, while the running and upcoming tasks are.
        assertEquals(Arrays.asList("Alpha", "Beta", "Running"), names(main, R.id.rv_list));
    }

    @Test
    public void newTaskSavesItsRecordDayAndCalendarEvent() {
        String start = at(60), end = at(120);
        NewListActivity screen = newTask("Read");
        times(screen, start, end, R.id.tv_finish);
        // The range shows the full start and only the time of the end.
        assertEquals(start + "-" + end.split(" ")[1], text(screen, R.id.tv_time_range));
        screen.findViewById(R.id.ll_remind).performClick();
        Dialog remind = dialog(screen, "DialogBottom");
        // The reminder is switched on and set to 30 minutes, which ends up in field 5.
        remind.findViewById(R.id.iv_toggle).performClick();
        remind.findViewById(R.id.rl_minutes_30).performClick();
        remind.findViewById(R.id.tv_confirm).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        String read = stored("Read");
        // Fields 2 to 6 of a plain task: mode "0", start, end, reminder minutes, name; it has
        // seven fields in all.
        assertEquals(Arrays.asList("0", start, end, "30", "Read"), Arrays.asList(read.split("_")).subList(2, 7));
        assertEquals(7, read.split("_").length);
        // The calendar event's description holds the task name.
        assertEquals("Read", event(read));

        screen = newTask("Study");
        screen.findViewById(R.id.ll_mode).performClick();
        start = at(180);
        end = at(240);
        times(screen, start, end, R.id.tv_finish);
        screen.findViewById(R.id.ll_tomato_time).performClick();
        Dialog minutes = dialog(screen, "DialogBottomTomatoTime");
        // Tapping 80 dp below the wheel's centre picks the row stored as 15 in field 7.
        tap(minutes.findViewById(R.id.wheel_view), 0, 80);
        minutes.findViewById(R.id.tv_confirm).performClick();
        screen.findViewById(R.id.ll_timer_type).performClick();
        Dialog timer = dialog(screen, "DialogBottomFanQieTimeType");
        // The second timer type, stored as "2" in field 8.
        timer.findViewById(R.id.rl_type_2).performClick();
        timer.findViewById(R.id.tv_confirm).performClick();
        screen.findViewById(R.id.ll_repeat).performClick();
        Dialog repeat = dialog(screen, "DialogBottomRepeat");
        tap(repeat.findViewById(R.id.wheel_view), 0, 40);
        repeat.findViewById(R.id.tv_confirm).performClick();
        assertEquals("每天", text(screen, R.id.tv_repeat));
        screen.findViewById(R.id.tv_save).performClick();
        String study = stored("Study");
        // A focus task has mode "1" and adds tomato minutes, timer type and the recurrence rule of
        // its repeat.
        assertEquals(Arrays.asList("1", start, end, "0", "Study", "15", "2", "FREQ=DAILY;INTERVAL=1"),
                Arrays.asList(study.split("_")).subList(2, 10));
        assertEquals("Study", event(study));

        // Both records sit under today's date key, and DATA_SET lists only that key.
        assertEquals(new TreeSet<>(Arrays.asList(read, study)), SettingsStore.getStringSet(today()));
        assertEquals(Collections.singleton(today()), SettingsStore.getStringSet("DATA_SET"));
        // One update of type 0 for each save.
        assertEquals(Arrays.asList(0, 0), updates);
        assertEquals("/2", text(main, R.id.iv_sort));

        // An underscore in the name does not shift the fields that follow it.
        add("Walk_dog", 300, 360, true);
        // Stored with a full-width underscore instead, so splitting on "_" still yields ten
        // fields.
        String walk = stored("Walk＿dog");
        assertEquals(10, walk.split("_").length);
        // The calendar event keeps the name as typed.
        assertEquals("Walk_dog", event(walk));
        assertEquals("/3", text(main, R.id.iv_sort));
    }

    @Test
    public void newTaskRefusesHarmlessMistakes() {
        // Checks are met in this order: empty name, then no start time.
        NewListActivity screen = newTask("");
        screen.findViewById(R.id.tv_save).performClick();
        toast(R.string.addlist_error_text);
        ((EditText) screen.findViewById(R.id.et_name)).setText("Read");
        screen.findViewById(R.id.tv_save).performClick();
        toast(R.string.addlist_time_start_fail);

        // A day before today is refused and the time picker never opens.
        day(screen, -1);
        toast(R.string.time_error_pick);
        assertNull(screen.findViewById(R.id.timepicker));
        day(screen, 0);
        TextView start = screen.findViewById(R.id.tab_start), end = screen.findViewById(R.id.tab_end);
        // Picking the end before any start is refused.
        end.performClick();
        toast(R.string.addlist_time_end_fail);
        // A start 30 minutes in the past is refused and the start stays empty.
        time(screen, at(-30), R.id.tv_finish);
        toast(R.string.time_error_state);
        assertEquals("", start.getText().toString());
        String from = at(60);
        time(screen, from, R.id.tv_finish);
        assertEquals(from.split(" ")[1], start.getText().toString());
        // After a valid start the end tab is highlighted, so the next pick sets the end.
        assertEquals(0xFF5989F9, end.getCurrentTextColor());
        // An end before the start is refused, and strTimeStart stays null.
        time(screen, at(30), R.id.tv_finish);
        toast(R.string.addlist_time_start_more_end);
        assertNull(screen.strTimeStart);
        time(screen, at(90), R.id.tv_finish);
        // strTimeStart is set only once both start and end are valid.
        assertEquals(from, screen.strTimeStart);

        // Switching to focus mode makes the same save refused, and nothing is stored.
        screen.findViewById(R.id.ll_mode).performClick();
        screen.findViewById(R.id.tv_save).performClick();
        toast(R.string.time_error_reay);
        assertFalse(screen.isFinishing());
        assertNull(stored("Read"));
    }

    @Test
    public void refusedCalendarPermissionLeadsToTheSettingsDialog() {
        // Calendar access is denied, so saving must ask for it.
        shadowOf(app).denyPermissions(READ_CALENDAR, WRITE_CALENDAR);
        NewListActivity screen = newTask("Read");
        times(screen, at(60), at(90), R.id.tv_finish);
        screen.findViewById(R.id.tv_save).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Arrays.asList(WRITE_CALENDAR, READ_CALENDAR), Arrays.asList(asked.requestedPermissions));
        // The request is answered with -1, Android's PERMISSION_DENIED, for both permissions.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});

        // After the refusal a dialog asks to go to the settings.
        Dialog ask = dialog(screen, "PublicDialog9");
        assertEquals("需要访问日历权限才能操作！去设置？", ((TextView) ask.findViewById(R.id.mText_title)).getText().toString());
        ask.findViewById(R.id.button_confirm).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        // Confirming opens the app's details settings screen for a result; nothing is saved yet.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertNull(stored("Read"));

        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR);
        // Coming back with the permissions granted completes the pending save, writes the event
        // and closes the screen.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("Read", event(stored("Read")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detailsEditMarkDoneAndDeleteUpdateTheLists() {
        add("Alpha", 60, 90, false);
        String beta = add("Beta", 120, 150, false), gamma = add("Gamma", 180, 200, false);
        // Row 0 is the earliest task.
        ListDetailsActivity details = row(0);
        assertEquals("Alpha", text(details, R.id.tv_name));
        details.findViewById(R.id.iv_more).performClick();
        details.findViewById(R.id.tv_edit).performClick();
        ((EditText) details.findViewById(R.id.et_name)).setText("Alpha 2");
        // Finishing an edit with no time picked is refused with a toast.
        details.findViewById(R.id.btn_finish).performClick();
        toast(R.string.qingxuanzhibushijian);
        String start = at(240);
        // The details screen's picker confirms with tv_ok rather than tv_finish.
        times(details, start, at(270), R.id.tv_ok);
        details.findViewById(R.id.btn_finish).performClick();
        String edited = stored("Alpha 2");
        // The edit rewrites the record with the new start and removes the one under the old name.
        assertEquals(start, edited.split("_")[3]);
        assertEquals("Alpha 2", event(edited));
        assertNull(stored("Alpha"));
        // Alpha 2 now starts latest, so Beta moves to row 0.
        assertEquals(Arrays.asList("Alpha 2", "Beta", "Gamma"), names(main, R.id.rv_list));

        details = row(0);
        assertEquals("Beta", text(details, R.id.tv_name));
        // Outside editing, the same button marks the task done: "_1" is appended to the record and
        // it leaves the home list.
        details.findViewById(R.id.btn_finish).performClick();
        assertEquals(beta + "_1", stored("Beta"));
        assertEquals("1", text(main, R.id.ll_refresh));
        assertEquals(Arrays.asList("Alpha 2", "Gamma"), names(main, R.id.rv_list));

        details = row(0);
        details.findViewById(R.id.iv_more).performClick();
        details.findViewById(R.id.tv_delete).performClick();
        // The dialog's text_do_not keeps the task; only button_confirm deletes it.
        dialog(details, "PublicDialog").findViewById(R.id.text_do_not).performClick();
        assertNotNull(stored("Gamma"));
        details.findViewById(R.id.tv_delete).performClick();
        dialog(details, "PublicDialog").findViewById(R.id.button_confirm).performClick();
        assertNull(stored("Gamma"));
        // Deletion also removes the task's calendar event.
        assertNull(event(gamma));
        assertTrue(details.isFinishing());
        assertEquals(Arrays.asList("Alpha 2"), names(main, R.id.rv_list));
        // One type per change, in order: three saves, then the edit, the done mark and the delete.
        assertEquals(Arrays.asList(0, 0, 0, 2, 3, 1), updates);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendarTabMarksTaskDaysAndShowsThePickedDaysLists() {
        main.findViewById(R.id.tab_calendar).performClick();
        idle();
        View calendar = main.findViewById(R.id.calendar_view);
        LocalDate today = new LocalDate();
        // Colour at today's dot spot before any task exists.
        assertEquals(0xFF5989F9, dotOf(calendar, today));

        // Ended is past and not done; Done is past with "_1" appended, the form a done record
        // takes.
        TestDays.store(plain(900, -90, -60, "Ended"), plain(901, -50, -40, "Done") + "_1");
        add("Alpha", 60, 90, false);
        add("Beta", 120, 150, true);
        // With tasks today, the colour at the dot spot changes.
        assertEquals(0xFFFFFFFF, dotOf(calendar, today));
        // Another day of the same month: the 1st, or the 2nd when today is the 1st, so the same
        // grid stays valid.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        tapDay(calendar, other);
        assertEquals(other.toString(), text(main, R.id.date_text));
        // A day without tasks shows the empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        tapDay(calendar, today);
        assertEquals(today.toString(), text(main, R.id.date_text));
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        // Today's tasks split into three lists: the ended unfinished one, the two upcoming ones
        // and the done one.
        assertEquals(Arrays.asList("Ended"), names(main, R.id.unfinished_list));
        assertEquals(Arrays.asList("Alpha", "Beta"), names(main, R.id.overdue_list));
        assertEquals(Arrays.asList("Done"), names(main, R.id.done_list));
    }

    /** Centre of the day's cell in the month grid: a weekday row, then weeks from Sunday. */
    private static float[] cell(View calendar, LocalDate day) {
        // Cells are one seventh of the width wide and 44 dp tall.
        float w = calendar.getWidth() / 7f, h = 44 * calendar.getResources().getDisplayMetrics().density;
        // Joda's getDayOfWeek runs Monday 1 to Sunday 7, so % 7 puts Sunday at 0. For a month
        // starting on a Wednesday (3), day 10 gives n = 3 + 9 = 12.
        int n = day.withDayOfMonth(1).getDayOfWeek() % 7 + day.getDayOfMonth() - 1;
        // Column n % 7, row n / 7 plus one for the weekday row; for n = 12, column 5 and row 2, so
        // the centre is 2.5 rows down.
        return new float[]{w * (n % 7) + w / 2, h * (n / 7 + 1) + h / 2};
    }

    /** The colour where the day's dot goes. */
    private static int dotOf(View calendar, LocalDate day) {
        // The calendar is drawn into an ARGB bitmap of its own size, so pixels can be read at cell
        // positions.
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        float[] c = cell(calendar, day);
        // The pixel is sampled 10 dp below the cell's centre.
        return bitmap.getPixel((int) c[0], (int) (c[1] + 10 * calendar.getResources().getDisplayMetrics().density));
    }

    private static void tapDay(View calendar, LocalDate day) {
        float[] c = cell(calendar, day);
        // tap takes dp from the view's centre, so the cell's y is shifted by half the height and
        // divided by the density.
        tap(calendar, c[0], (c[1] - calendar.getHeight() / 2f) / calendar.getResources().getDisplayMetrics().density);
    }

    @Test
    public void listClassesShowTaskCollectionTodayAndCheckInLists() {
        add("Walk", 60, 90, false);
        add("Study", 120, 180, true);
        add("Read", 200, 240, true);
        ListClassActivity classes = open(main, R.id.iv_refresh, ListClassActivity.class);
        // The three cards' counts; the first card's 2 matches the two focus tasks it lists below.
        assertEquals(Arrays.asList("2", "3", "1"), Arrays.asList(count(classes, R.id.today_card),
                count(classes, R.id.normal_card), count(classes, R.id.special_card)));

        TaskPublicActivity collection = open(classes, R.id.today_card, TaskPublicActivity.class);
        assertEquals("任务集合", text(collection, R.id.tv_title));
        // The first card lists only the focus tasks.
        assertEquals(Arrays.asList("Read", "Study"), names(collection, R.id.rv_pending));
        TaskPublicActivity todays = open(classes, R.id.normal_card, TaskPublicActivity.class);
        assertEquals("今日清单", text(todays, R.id.tv_title));
        // The second card lists all three of today's tasks.
        assertEquals(Arrays.asList("Read", "Study", "Walk"), names(todays, R.id.nrv_menu_first));
        TaskPublicActivity checkIn = open(classes, R.id.special_card, TaskPublicActivity.class);
        assertEquals("打卡清单", text(checkIn, R.id.tv_title));
        // The third card lists only the plain task.
        assertEquals(Arrays.asList("Walk"), names(checkIn, R.id.rv_pending));
    }

    /** The count shown on a list-class card. */
    private static String count(Activity screen, int card) {
        // The count is the card's second child.
        return ((TextView) ((ViewGroup) screen.findViewById(card)).getChildAt(1)).getText().toString();
    }

    @Test
    public void searchFindsTasksByPartOfTheirName() {
        add("Read book", 60, 90, false);
        add("Write letter", 120, 150, false);
        add("Read news", 180, 200, false);
        SearchActivity search = open(main, R.id.rv_research_list, SearchActivity.class);
        EditText input = search.findViewById(R.id.search_input);
        // Advances the looper 300 ms so work the screen delays on opening has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(input, 10, 0);
        InputMethodManager keyboard = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Matching is by substring anywhere in the name, and typing keeps the keyboard shown.
        input.setText("ead");
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(Arrays.asList("Read book", "Read news"), names(search, R.id.result_list));
        input.setText("ead n");
        assertEquals(Arrays.asList("Read news"), names(search, R.id.result_list));
        // The clear button is hidden while there are results and shown when there are none, even
        // for empty input.
        assertEquals(View.GONE, search.findViewById(R.id.clear_button).getVisibility());
        input.setText("zzz");
        assertEquals(Arrays.asList(), names(search, R.id.result_list));
        assertEquals(View.VISIBLE, search.findViewById(R.id.clear_button).getVisibility());
        input.setText("ead");
        input.setText("");
        assertEquals(Arrays.asList(), names(search, R.id.result_list));
        assertEquals(View.VISIBLE, search.findViewById(R.id.clear_button).getVisibility());

        input.setText("ead n");
        idle();
        ((RecyclerView) search.findViewById(R.id.result_list)).getChildAt(0).performClick();
        // Picking a result opens its details and closes the search.
        assertEquals(ListDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void achievementsShowDoneTasksAndTomatoRecordsInThreeTabs() {
        String walk = add("Walk", 60, 90, false), study = add("Study", 120, 180, true);
        // Each call marks the current row 0 done, so both tasks end up done.
        row(0).findViewById(R.id.btn_finish).performClick();
        row(0).findViewById(R.id.btn_finish).performClick();
        String tomato = "Study_25_1_" + today();
        // One tomato record is written straight into the store for the third tab.
        SettingsStore.putStringSet("STR_TOMATO", Collections.singleton(tomato));
        ListClassActivity classes = open(main, R.id.iv_refresh, ListClassActivity.class);
        // The total shown is 3.
        assertEquals("3", text(classes, R.id.total_count_view));

        AchievementActivity achievements = open(classes, R.id.achievement_card, AchievementActivity.class);
        // The default tab lists the done focus task, the camera tab the done plain task, and the
        // tomato tab the tomato records.
        assertEquals(Arrays.asList(study + "_1"), items(achievements, R.id.rv_achieve));
        achievements.findViewById(R.id.tv_camera).performClick();
        assertEquals(Arrays.asList(walk + "_1"), items(achievements, R.id.rv_achieve));
        achievements.findViewById(R.id.tv_tomato).performClick();
        assertEquals(Arrays.asList(tomato), items(achievements, R.id.rv_achieve));
        assertEquals(View.GONE, achievements.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void statisticsShowTheCounters() {
        add("Walk", 60, 90, false);
        add("Read", 120, 150, false);
        row(0).findViewById(R.id.btn_finish).performClick();
        // 90 tomato minutes are stored and EventTomato makes the screens read them again.
        SettingsStore.put("STR_TOMATO_SINGLE", 90);
        EventBus.getDefault().post(new EventTomato());
        main.findViewById(R.id.tab_look_list).performClick();
        idle();
        // One of two tasks done gives "1/2"; the 90 minutes show as 1 hour 30 minutes.
        assertEquals(Arrays.asList("1/2", "1/2", "1/2", "1", "1", "1时30分"), Arrays.asList(text(main, R.id.tv_today_progress),
                text(main, R.id.tv_pending_key_progress), text(main, R.id.tv_today_key_progress),
                text(main, R.id.tv_long_normal_count), text(main, R.id.tv_item_count), text(main, R.id.tv_tomato_duration)));
    }
}
