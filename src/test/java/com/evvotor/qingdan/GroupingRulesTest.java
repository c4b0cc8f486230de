/*
 * Tests MyApplication's grouping queries using item strings built by TestDays' plain and focus
 * helpers. The plain items are done, pending and longPlain; the focus items are running and later.
 * Each test first calls TestDays.midday. It stores a set of items with store, then reads the
 * returned groups and the counters and lists the application keeps in public fields. Group
 * contents are often compared as sets because their order is not part of the rules.
 */
package com.evvotor.qingdan;

import static com.evvotor.qingdan.TestDays.focus;
import static com.evvotor.qingdan.TestDays.plain;
import static com.evvotor.qingdan.TestDays.store;
import static com.evvotor.qingdan.TestDays.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupingRulesTest {
    private MyApplication app;

    private final String done = plain(1, -60, -30, "done");
    private final String pending = plain(2, 30, 60, "pending");
    /**
     * longPlain is a plain item with the suffix _extra appended; it is expected both among the
     * plain items and in a group of its own.
     */
    private final String longPlain = plain(3, 10, 20, "long") + "_extra";
    private final String running = focus(4, -10, 20, "running", 25);
    private final String later = focus(5, 90, 120, "later", 40);

    @Before
    public void setUp() {
        TestDays.midday();
        app = MyApplication.getInstance();
    }

    @Test
    public void groupItemsCountsEveryDayAndResetsOnEachCall() throws Exception {
        // With nothing stored, groupItems returns null rather than empty groups.
        assertNull(app.groupItems());
        store(done, pending, longPlain, running, later);

        // Calling twice proves the counters are reset on each call instead of added to; doubled
        // values would fail the second pass.
        for (int call = 0; call < 2; call++) {
            List<List<String>> groups = app.groupItems();
            // Group 0 holds both focus items, group 1 the three plain ones, group 2 is empty, and
            // group 3 holds only longPlain.
            assertEquals(new HashSet<>(Arrays.asList(running, later)), new HashSet<>(groups.get(0)));
            assertEquals(new HashSet<>(Arrays.asList(done, pending, longPlain)), new HashSet<>(groups.get(1)));
            assertEquals(0, groups.get(2).size());
            assertEquals(Arrays.asList(longPlain), groups.get(3));
            assertEquals(5, app.totalCount);
            assertEquals(5, app.todayCount);
            assertEquals(3, app.normalCount);
            assertEquals(2, app.specialCount);
            // 65 is the sum of the last arguments of the two focus items, 25 and 40.
            assertEquals(65, app.totalDuration);
            assertEquals(1, app.doneTodayCount);
            assertEquals(1, app.longNormalCount);
            assertEquals(1, app.todayLongCount);
            assertEquals(new HashSet<>(Arrays.asList(pending, running, later)), new HashSet<>(app.todayPendingItems));
            // getGroupedItems must equal what the latest groupItems call built.
            assertEquals(groups, app.getGroupedItems());
        }
    }

    @Test
    public void findCurrentItemGivesTheRunningTaskAndKeepsTheNextOne() throws Exception {
        // Null when nothing is stored, an empty string when items exist but none is current;
        // nextItem then stays null.
        assertNull(app.findCurrentItem());
        store(done);
        assertEquals("", app.findCurrentItem());
        assertNull(app.nextItem);

        store(pending, running, later);
        // running is returned as current, and pending rather than later is kept in nextItem.
        assertEquals(running, app.findCurrentItem());
        assertEquals(pending, app.nextItem);
    }

    @Test
    public void groupItemsByKeySplitsDoneFromPendingAndLong() throws Exception {
        assertNull(app.groupItemsByKey(today()));
        store(done, pending, longPlain, running);
        List<List<String>> groups = app.groupItemsByKey(today());
        // Group 0 holds done, group 1 holds pending and running together, and group 2 holds only
        // longPlain.
        assertEquals(Arrays.asList(done), groups.get(0));
        assertEquals(new HashSet<>(Arrays.asList(pending, running)), new HashSet<>(groups.get(1)));
        assertEquals(Arrays.asList(longPlain), groups.get(2));
    }

    @Test
    public void groupNormalAndSpecialItemsKeepOnlyTheirKind() throws Exception {
        String doneFocus = focus(6, -50, -40, "doneFocus", 10);
        store(running, doneFocus);
        // With only focus items stored, groupNormalItems returns null.
        assertNull(app.groupNormalItems(today()));
        List<List<String>> special = app.groupSpecialItems(today());
        assertEquals(Arrays.asList(doneFocus), special.get(0));
        assertEquals(Arrays.asList(running), special.get(1));

        store(done, pending);
        List<List<String>> normal = app.groupNormalItems(today());
        assertEquals(Arrays.asList(done), normal.get(0));
        assertEquals(Arrays.asList(pending), normal.get(1));
        // longPlain is not among the items stored here, and group 2 is expected empty.
        assertTrue(normal.get(2).isEmpty());
    }
}
