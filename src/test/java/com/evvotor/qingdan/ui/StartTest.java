/*
 * Covers the splash screen's privacy prompt and the main window's tab switching and exit
 * confirmation. answerPrivacy starts SplashActivity, presses a button on the latest AlertDialog
 * and then waits with waitForJump, because the splash picks its next screen on a background
 * thread. Agreement is read back through SharePreferenceUtils "isReadPrivacy", which still holds
 * when a second splash is started in the same test, so that start shows no prompt. Every
 * controller started is kept in `started` for tearDown.
 */
package com.evvotor.qingdan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evvotor.qingdan.R;
import com.evvotor.qingdan.dialog.PublicDialog;
import com.evvotor.qingdan.net.HttpUtils;
import com.evvotor.qingdan.net.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import account.AccountServer;

/**
 * The start through the privacy terms, and the main window's tabs and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final List<ActivityController<?>> started = new ArrayList<>();
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        // Points network calls made by the screens at this test's server.
        server = new AccountServer();
        HttpUtils.setBaseUrl(server.url());
    }

    @After
    public void tearDown() {
        // Destroying the screens unregisters them from the app-wide event bus, so that later
        // tests do not reach them.
        for (ActivityController<?> c : started) c.destroy();
        server.stop();
    }

    private <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent()).setup();
        started.add(c);
        return c.get();
    }

    private SplashActivity answerPrivacy(int button) throws InterruptedException {
        SplashActivity splash = start(SplashActivity.class);
        // The privacy prompt must be the latest dialog shown for this cast and lookup to find it.
        AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.getButton(button).performClick();
        waitForJump(splash);
        return splash;
    }

    /**
     * Idles in short steps until the splash has started the next screen; the splash decides on a
     * background thread, and its own fallback jumps after 7 s.
     */
    public static void waitForJump(SplashActivity splash) throws InterruptedException {
        // At most 80 rounds, each sleeping 20 ms of real time for the background thread and
        // advancing the looper 100 ms: 80 × 100 ms = 8 s of looper time, past the 7 s fallback. It
        // stops early once a screen was started or the splash is finishing, which covers the
        // refusal case that starts nothing.
        for (int i = 0; i < 80 && shadowOf(splash).peekNextStartedActivity() == null && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void agreeingStartsTheMainWindowAndIsRemembered() throws InterruptedException {
        SplashActivity splash = answerPrivacy(DialogInterface.BUTTON_POSITIVE);
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The number of dialogs shown so far; the same count after a second splash proves no new
        // prompt appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = start(SplashActivity.class);
        waitForJump(again);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingLeavesWithoutStarting() throws InterruptedException {
        SplashActivity splash = answerPrivacy(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusing leaves the agreement unset, so the prompt would appear again.
        assertFalse((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeLeaving() {
        MainActivity main = start(MainActivity.class);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // Tabs are clicked in this order so each one moves to a new page: calendar, list, mine,
        // then home.
        int[] tabs = {R.id.tab_calendar, R.id.tab_look_list, R.id.tab_mine, R.id.tab_main};
        Fragment[] pages = {main.calendarFragment, main.lookListFragment, main.mineFragment, main.mainFragment};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Page index of tab i is (i + 1) % 4; for example i = 3, the home tab, gives page 0.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertTrue(pages[i].isResumed());
        }

        // Back does not finish the main window; it shows the "MainDIAlog" confirmation, whose
        // confirm button then finishes it.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        PublicDialog exit = (PublicDialog) main.getSupportFragmentManager().findFragmentByTag("MainDIAlog");
        assertFalse(main.isFinishing());
        exit.getDialog().findViewById(R.id.button_confirm).performClick();
        assertTrue(main.isFinishing());
    }
}
