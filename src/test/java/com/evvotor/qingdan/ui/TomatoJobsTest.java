/*
 * Robolectric tests that drive the tomato screens end to end: the setup screen, the running timer,
 * the history list and the paid-feature gate of loginOrVip. Each test opens activities through
 * open(), clicks views, then moves the paused main looper's clock with idle() so chronometers tick
 * and delayed work fires. Results are read from on-screen texts and from SettingsStore, where
 * "STR_TOMATO" holds records shaped name_minutes_type_time and "STR_TOMATO_SINGLE" holds the
 * minute total. A type of 0 is the count-up (正计时) and 1 the countdown (倒计时), as the label
 * assertions show. Every controller opened is kept in one list so tearDown can close them all.
 */
package com.evvotor.qingdan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.TestDays;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.constants.FeatureEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import common.base.app.dialog.UnlockDialog;
import util.SettingsStore;

/**
 * Tomato setup and timer (countdown, count-up, pause budget, unlock, editing),
 * the tomato history, and the paywall of BaseActivity.loginOrVip. Native graphics: only there is
 * the window shown, which the chronometer needs to tick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TomatoJobsTest {
    /**
     * Every controller created by open(), in order, so tearDown can take each one down and no
     * running timer outlives its test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, so the TestDays.at and TestDays.focus values the tests build come
        // from the same starting state.
        TestDays.midday();
    }

    @After
    public void tearDown() {
        // Walks each controller through pause, stop and destroy, the reverse of what setup()
        // brought it through.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the given intent in place, so an intent taken from
        // getNextStartedActivity can be passed straight in. setup() creates, starts, resumes and
        // shows the activity before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        started.add(c);
        return c.get();
    }

    private TomatoActivity timer(String str) {
        // The "type" extra is the name_minutes_type string, so "读书_25_1" opens a 25-minute
        // countdown.
        return open(TomatoActivity.class, new Intent().putExtra("type", str).putExtra("tag", 1));
    }

    private static void idle(int seconds) {
        // idleFor moves the main looper's clock forward and runs every task that falls due, so
        // idle(0) runs only the work already posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Lets the work posted by the click, such as a dialog or fragment transaction, run before
        // the caller asserts.
        idle(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The countdown text in seconds. */
    private static double clock(Activity a) {
        // Splits "mm:ss" into seconds, so "22:30" gives 22*60+30 = 1350. A double is returned so
        // assertions can allow a one-second delta for a tick that lands early or late.
        String[] mmss = text(a, R.id.countdown_text).split(":");
        return Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
    }

    private static Dialog dialog(FragmentActivity a, String tag) {
        // Runs pending transactions first; otherwise the fragment is not yet attached,
        // findFragmentByTag returns null and the cast fails.
        idle(0);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static String next(Activity a) {
        // Takes the next queued intent off the shadow's queue, so each call sees a later start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static Set<String> records() {
        Set<String> names = new TreeSet<>();
        // Cuts each record at its last underscore, so "读_书_5_1_<time>" keeps "读_书_5_1" and the
        // name may hold underscores. The TreeSet makes comparisons independent of order.
        for (String r : SettingsStore.getStringSet("STR_TOMATO")) names.add(r.substring(0, r.lastIndexOf('_')));
        return names;
    }

    private static void buy() {
        // Logs in and stores login data holding the BEIDOU feature; after this the paid paths run
        // and loginOrVip returns true.
        CacheUtils.setUserPassword("amy", "pw1234");
        CacheUtils.LoginData data = new CacheUtils.LoginData();
        data.features.add("BEIDOU");
        CacheUtils.setLoginData(data);
    }

    @Test
    public void setupWithNameMinutesAndTypeStartsTheTimer() {
        TomatoSetActivity set = open(TomatoSetActivity.class, new Intent().putExtra("type", "-1"));
        // With no name yet, the footer only shows a toast and the screen stays open.
        click(set, R.id.footer_layout);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());

        ((EditText) set.findViewById(R.id.input_field)).setText("读书");
        click(set, R.id.first_row);
        Dialog minutes = dialog(set, "DialogBottomTomatoTime");
        View wheel = minutes.findViewById(R.id.wheel_view);
        // The tap point is 80 dp below the wheel's centre, converted with the display density; the
        // assertion further down shows it moves the selection to 15 minutes.
        float y = wheel.getHeight() / 2f + 80 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap, not a drag or fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        minutes.findViewById(R.id.tv_confirm).performClick();
        click(set, R.id.second_row);
        Dialog types = dialog(set, "DialogBottomFanQieTimeType");
        types.findViewById(R.id.rl_type_0).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        assertEquals("15分钟", text(set, R.id.secondary_label));
        assertEquals("正计时", text(set, R.id.primary_label));

        click(set, R.id.footer_layout);
        assertTrue(set.isFinishing());
        Intent intent = shadowOf(set).getNextStartedActivity();
        // The result is handed on as name_minutes_type: 15 minutes, type 0 for count-up.
        assertEquals("读书_15_0", intent.getStringExtra("type"));
        TomatoActivity tomato = open(TomatoActivity.class, intent);
        assertEquals("读书", text(tomato, R.id.task_name_text));
        assertEquals("15分钟", text(tomato, R.id.minutes_text));
        // A count-up shows the chronometer instead of a countdown.
        assertEquals(View.VISIBLE, tomato.findViewById(R.id.chronometer).getVisibility());
        click(tomato, R.id.history_button);
        assertEquals(TomatoHistoryActivity.class.getName(), next(tomato));

        // An underscore in the name does not shift the minutes and type that follow it.
        TomatoSetActivity named = open(TomatoSetActivity.class, new Intent().putExtra("type", "-1"));
        ((EditText) named.findViewById(R.id.input_field)).setText("读_书");
        // Only the name is set, so the 5-minute countdown default is used, and the edit screen
        // below must read those values back despite the extra underscore.
        click(named, R.id.footer_layout);
        TomatoActivity underscored = open(TomatoActivity.class, shadowOf(named).getNextStartedActivity());
        assertEquals("05:00", text(underscored, R.id.countdown_text));
        click(underscored, R.id.setting_button);
        TomatoSetActivity edit = open(TomatoSetActivity.class, shadowOf(underscored).getNextStartedActivity());
        assertEquals("5分钟", text(edit, R.id.secondary_label));
        assertEquals("倒计时", text(edit, R.id.primary_label));
    }

    @Test
    public void countdownCompletionRecordsTheRunningMinutesAndTheTotal() {
        // One earlier 5-minute record, so the total after this test's run becomes 5 plus the new
        // minutes.
        SettingsStore.putStringSet("STR_TOMATO", new TreeSet<>(Arrays.asList("跑步_5_0_" + TestDays.at(-60))));
        MainActivity main = open(MainActivity.class, new Intent());
        // The main screen stays open so its minute label can be checked after each timer finishes.
        click(main, R.id.tab_look_list);

        // 100 s running, 60 s paused, 50 s running: 150 s count, 2 minutes.
        TomatoActivity tomato = timer("读书_25_1");
        click(tomato, R.id.start_pause_button);
        idle(100);
        click(tomato, R.id.start_pause_button);
        idle(60);
        click(tomato, R.id.start_pause_button);
        idle(50);
        // Only running time counts down: 100 + 50 = 150 s of 1500, leaving 1350.
        assertEquals(1350, clock(tomato), 1);
        click(tomato, R.id.complete_button);
        assertTrue(tomato.isFinishing());
        // 150 s is 2.5 minutes and is stored as 2, and the total becomes 5 + 2 = 7.
        assertEquals(new TreeSet<>(Arrays.asList("跑步_5_0", "读书_2_1")), records());
        assertEquals(7, (int) SettingsStore.getInt("STR_TOMATO_SINGLE"));
        assertEquals("7分", text(main, R.id.tv_tomato_duration));

        // A countdown that runs out completes itself with its whole length.
        TomatoActivity whole = timer("写字_1_1");
        click(whole, R.id.start_pause_button);
        // 61 s passes the 60 s length, so the timer finishes without a click, stores its full 1
        // minute and the total goes from 7 to 8.
        idle(61);
        assertTrue(whole.isFinishing());
        assertTrue(records().contains("写字_1_1"));
        assertEquals("8分", text(main, R.id.tv_tomato_duration));
    }

    @Test
    public void countUpLeavesPausesOutAndUnderAMinuteAsksToLeave() {
        TomatoActivity tomato = timer("读书_5_0");
        // Taken before the start click; the stored record ends with this value.
        String start = TestDays.at(0);
        click(tomato, R.id.start_pause_button);
        idle(50);
        click(tomato, R.id.start_pause_button);
        idle(60);
        click(tomato, R.id.start_pause_button);
        idle(20);
        // 50 + 20 = 70 s of running time gives 1 minute; the 60 s pause is not counted.
        click(tomato, R.id.complete_button);
        assertEquals(new TreeSet<>(Arrays.asList("读书_1_0_" + start)), SettingsStore.getStringSet("STR_TOMATO"));
        assertEquals(1, (int) SettingsStore.getInt("STR_TOMATO_SINGLE"));

        TomatoActivity shortOne = timer("散步_5_1");
        click(shortOne, R.id.start_pause_button);
        idle(30);
        // 30 s is under a minute, so completing asks for confirmation instead of finishing.
        click(shortOne, R.id.complete_button);
        Dialog leave = dialog(shortOne, "publicDialog");
        assertEquals("低于1分钟不会记录数据,是否完成并退出？", ((TextView) leave.findViewById(R.id.mText_title)).getText().toString());
        assertFalse(shortOne.isFinishing());
        leave.findViewById(R.id.button_confirm).performClick();
        assertTrue(shortOne.isFinishing());
        // Confirming leaves without adding a record; only the first one remains.
        assertEquals(1, records().size());
    }

    @Test
    public void unpaidPausesShareThreeMinutesThenTheTimerGoesOn() {
        TomatoActivity tomato = timer("读书_25_1");
        click(tomato, R.id.start_pause_button);
        idle(10);
        click(tomato, R.id.start_pause_button);
        assertFalse(tomato.running);
        assertEquals(View.VISIBLE, tomato.findViewById(R.id.unlock_button).getVisibility());
        assertEquals(View.VISIBLE, tomato.findViewById(R.id.pause_tip).getVisibility());
        // While paused, the clock shows the pause budget of 180 s instead of the remaining time.
        assertEquals(180, clock(tomato), 1);
        idle(100);
        click(tomato, R.id.start_pause_button);
        // The 100 s pause did not count, so 1500 - 10 = 1490 remains.
        assertEquals(1490, clock(tomato), 1);
        click(tomato, R.id.start_pause_button);
        // The second pause shows the budget left over: 180 - 100 = 80 s.
        assertEquals(80, clock(tomato), 1);

        idle(80);
        // Once the 80 s are spent, the timer resumes by itself, still at 1490 since paused time is
        // never counted.
        assertTrue(tomato.running);
        assertEquals(View.GONE, tomato.findViewById(R.id.unlock_button).getVisibility());
        assertEquals(1490, clock(tomato), 1);
        idle(10);
        click(tomato, R.id.start_pause_button);
        // With no budget left, a pause is refused with a toast and 10 more seconds have run,
        // leaving 1480.
        assertEquals("同一待办任务最多可暂停3分钟", ShadowToast.getTextOfLatestToast());
        assertTrue(tomato.running);
        assertEquals(1480, clock(tomato), 1);

        buy();
        TomatoActivity paid = timer("读书_25_1");
        click(paid, R.id.start_pause_button);
        click(paid, R.id.start_pause_button);
        assertEquals(View.GONE, paid.findViewById(R.id.unlock_button).getVisibility());
        // After buy() there is no unlock button, and a 600 s pause neither resumes the timer nor
        // touches the full 1500 s.
        idle(600);
        assertFalse(paid.running);
        assertEquals(1500, clock(paid), 1);
    }

    @Test
    public void unlockAsksForLoginThenShowsThePurchaseThatAnswersUnpaid() {
        TomatoActivity tomato = timer("读书_25_0");
        click(tomato, R.id.start_pause_button);
        click(tomato, R.id.start_pause_button);
        click(tomato, R.id.unlock_button);
        // Not logged in, so unlocking first asks to log in and confirming opens the login screen.
        Dialog login = dialog(tomato, "PublicDialog");
        assertEquals("还未登陆，是否立即登录？", ((TextView) login.findViewById(R.id.mText_title)).getText().toString());
        login.findViewById(R.id.button_confirm).performClick();
        assertEquals(LoginNotifyActivity.class.getName(), next(tomato));

        CacheUtils.setUserPassword("amy", "pw1234");
        click(tomato, R.id.unlock_button);
        AlertDialog purchase = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(purchase instanceof UnlockDialog && purchase.isShowing());
        // The purchase dialog's positive button closes it but grants nothing, so BEIDOU stays
        // unusable and the unlock button stays visible.
        purchase.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(purchase.isShowing());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        assertEquals(View.VISIBLE, tomato.findViewById(R.id.unlock_button).getVisibility());
    }

    @Test
    public void focusTaskStartsItsTomatoAndSettingsEditTheRunningTimer() {
        String record = TestDays.focus(7, -10, 50, "跑步", 25);
        ListDetailsActivity details = open(ListDetailsActivity.class, new Intent().putExtra("type", record));
        click(details, R.id.btn_start_tomato);
        // Starting a tomato from the task details closes the details screen and hands over the
        // task name and a 25-minute countdown.
        assertTrue(details.isFinishing());
        TomatoActivity tomato = open(TomatoActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("跑步", text(tomato, R.id.task_name_text));
        assertEquals("25:00", text(tomato, R.id.countdown_text));
        click(tomato, R.id.start_pause_button);
        idle(30);

        click(tomato, R.id.setting_button);
        TomatoSetActivity set = open(TomatoSetActivity.class, shadowOf(tomato).getNextStartedActivity());
        assertEquals("25分钟", text(set, R.id.secondary_label));
        assertEquals("倒计时", text(set, R.id.primary_label));
        ((EditText) set.findViewById(R.id.input_field)).setText("游泳");
        // Editing a running timer closes the setup screen without starting a new activity; the
        // changes go to the running TomatoActivity.
        click(set, R.id.footer_layout);
        assertTrue(set.isFinishing());
        assertNull(shadowOf(set).getNextStartedActivity());
        assertEquals("游泳", text(tomato, R.id.task_name_text));
        // The clock reads 25:00 again after the edit, though 30 s had run before it.
        assertEquals("25:00", text(tomato, R.id.countdown_text));
        idle(120);
        click(tomato, R.id.complete_button);
        // The record takes the new name and 2 minutes, type 1.
        assertEquals(new TreeSet<>(Arrays.asList("游泳_2_1")), records());
    }

    @Test
    public void editingARunningCountdownIntoACountUpLeavesNoCountdownBehind() {
        TomatoActivity tomato = timer("Stretch_5_1");
        click(tomato, R.id.start_pause_button);
        idle(60);
        click(tomato, R.id.setting_button);
        TomatoSetActivity set = open(TomatoSetActivity.class, shadowOf(tomato).getNextStartedActivity());
        click(set, R.id.second_row);
        Dialog types = dialog(set, "DialogBottomFanQieTimeType");
        types.findViewById(R.id.rl_type_0).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        // Switching to type 0 turns the running countdown into a count-up with the chronometer
        // shown.
        click(set, R.id.footer_layout);
        assertEquals(View.VISIBLE, tomato.findViewById(R.id.chronometer).getVisibility());
        idle(310);
        // 310 s passes the old 5-minute length, yet the timer does not finish itself, so no
        // countdown is left running.
        assertFalse(tomato.isFinishing());
        click(tomato, R.id.complete_button);
        // The stored record keeps the 5 minutes and takes type 0.
        assertEquals(new TreeSet<>(Arrays.asList("Stretch_5_0")), records());
    }

    @Test
    public void editingAPausedCountdownResumesWithTheNewLength() {
        TomatoActivity tomato = timer("读书_25_1");
        click(tomato, R.id.start_pause_button);
        idle(100);
        click(tomato, R.id.start_pause_button);
        click(tomato, R.id.setting_button);
        TomatoSetActivity set = open(TomatoSetActivity.class, shadowOf(tomato).getNextStartedActivity());
        click(set, R.id.first_row);
        // Confirming without moving the wheel sets 5 minutes.
        dialog(set, "DialogBottomTomatoTime").findViewById(R.id.tv_confirm).performClick();
        click(set, R.id.footer_layout);
        assertEquals("5分钟", text(tomato, R.id.minutes_text));
        click(tomato, R.id.start_pause_button);
        // The resumed countdown starts from the new 300 s, not from the 1400 s left before the
        // edit.
        assertEquals(300, clock(tomato), 1);
        idle(120);
        click(tomato, R.id.complete_button);
        assertEquals(new TreeSet<>(Arrays.asList("读书_2_1")), records());
    }

    @Test
    public void historyListsRecordsAndClearsThemAfterConfirming() {
        // Two records and a total of 27 minutes, so the list, the clearing and the main screen's
        // total can be checked.
        SettingsStore.putStringSet("STR_TOMATO", new TreeSet<>(Arrays.asList("读书_2_1_" + TestDays.at(-30), "跑步_25_0_" + TestDays.at(-90))));
        SettingsStore.put("STR_TOMATO_SINGLE", 27);
        TomatoHistoryActivity history = open(TomatoHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.history_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        Set<String> rows = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.tvDates)).getText());
        }
        // Each row shows the name as its title and the minutes with 分钟 as its second text.
        assertEquals(new TreeSet<>(Arrays.asList("读书 2分钟", "跑步 25分钟")), rows);

        click(history, R.id.tv_line_right);
        // Declining the confirmation leaves both records stored.
        dialog(history, "PublicDialog").findViewById(R.id.text_do_not).performClick();
        assertEquals(2, SettingsStore.getStringSet("STR_TOMATO").size());
        click(history, R.id.tv_line_right);
        dialog(history, "PublicDialog").findViewById(R.id.button_confirm).performClick();
        assertTrue(SettingsStore.getStringSet("STR_TOMATO").isEmpty());
        // After clearing, the empty view replaces the list.
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_look_list);
        // The main screen's total reads 0h once the records are cleared.
        assertEquals("0h", text(main, R.id.tv_tomato_duration));
    }

    @Test
    public void loginOrVipNeverLetsAnUnpaidUserThrough() {
        TomatoHistoryActivity screen = open(TomatoHistoryActivity.class, new Intent());
        // Not logged in: the call returns false and shows the login prompt, whose confirm opens
        // the login screen.
        assertFalse(screen.loginOrVip());
        dialog(screen, "PublicDialog").findViewById(R.id.button_confirm).performClick();
        assertEquals(LoginNotifyActivity.class.getName(), next(screen));

        CacheUtils.setUserPassword("amy", "pw1234");
        // Logged in but unpaid: each call returns false and shows the VIP hint, and the purchase
        // dialog it leads to grants nothing, so the next pass gets the same answer.
        for (int i = 0; i < 2; i++) {
            assertFalse(screen.loginOrVip());
            dialog(screen, "DialogVipHint").findViewById(R.id.button_vip_confirm).performClick();
            AlertDialog purchase = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(purchase instanceof UnlockDialog && purchase.isShowing());
            purchase.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
        }

        buy();
        // With the BEIDOU feature in the login data, the gate lets the user through.
        assertTrue(screen.loginOrVip());
    }
}
