/*
 * Keeps the app-wide singleton and builds the groups and counters the rest of the app reads,
 * working from records stored as underscore-separated strings under day keys. In each record,
 * field 2 marks type 1 versus other types, and fields 3 and 4 hold start and end as "yyyy-MM-dd
 * HH:mm". A field count above 10 (type 1) or above 7 (other types) marks a long record. groupItems
 * walks every day key listed under "DATA_SET", refills the public counters and lists, and caches
 * its four-list result for getGroupedItems, while the per-key groupers and findCurrentItem read
 * one key and compare each record with the current minute. onCreate must run first, since it sets
 * instance, which groupItems reaches through getInstance.
 */
package com.evvotor.qingdan;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import util.DateUtils;
import util.SettingsStore;
import vip.VipStatus;
import calendar.ScheduleDao;

import com.blankj.utilcode.util.Utils;
import com.evvotor.qingdan.net.CacheUtils;
import com.evvotor.qingdan.net.NetApplication;
import com.evvotor.qingdan.net.util.SharePreferenceUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.joda.time.LocalDate;

public class MyApplication extends NetApplication {

    /**
     * Today's short records that have not ended yet, filled by groupItems; null until groupItems
     * first runs, then replaced by a new list on each run.
     */
    public List<String> todayPendingItems;

    /**
     * Every record from every day key, in day-key order and then start-minute order; cleared and
     * refilled by groupItems.
     */
    public List<String> allItems = new ArrayList<>();

    /**
     * Count of all records seen by the last groupItems run; this and the counters below are zeroed
     * at the start of that method and rebuilt, so they reflect the state at that call only.
     */
    public int totalCount;

    /**
     * Records whose start date, the part of field 3 before the space, equals today, short and long
     * alike.
     */
    public int todayCount;


    /**
     * Records whose type field is not 1, including long ones, which are also counted in
     * longNormalCount.
     */
    public int normalCount;

    /**
     * Records of type 1, short and long; each also adds its field 7 to totalDuration.
     */
    public int specialCount;

    /**
     * Sum of field 7 over all type-1 records; Integer.parseInt throws NumberFormatException if
     * that field is not an integer.
     */
    public int totalDuration;

    /**
     * Assigned in onCreate; null before then.
     */
    public static MyApplication instance;

    /**
     * Records whose day key, not their start date, falls in the current week.
     */
    public int weekCount;

    /**
     * Long records of either type whose day key falls in the current week.
     */
    public int longWeekCount;

    /**
     * Records whose start date is in the current month.
     */
    public int monthCount;

    /**
     * Long records of either type whose start date is in the current month.
     */
    public int longMonthCount;

    /**
     * Set by findCurrentItem: the earliest short record today that has not started, or null if
     * there is none.
     */
    public String nextItem;

    /**
     * Last non-null result of groupItems, returned unchanged by getGroupedItems.
     */
    public List<List<String>> groupedItems;

    /**
     * Picks two records from today's set, keyed by the date as "yyyy-MM-dd". It returns the last
     * record in sort order whose start-to-end span covers the current minute. It also stores in
     * nextItem the first short record that starts today and has not started yet. An empty set
     * returns null; a non-empty set with no covering record returns an empty string.
     */
    public String findCurrentItem() throws ParseException {
        // Cleared first so a value from an earlier call cannot survive when no upcoming record
        // exists today.
        nextItem = null;
        LocalDate localDate = new LocalDate();
        // Copied into a list because the stored set has no order and must be sorted before the
        // scan.
        List<String> todayRecords = new ArrayList<>(SettingsStore.getStringSet(localDate.toString()));
        Collections.sort(todayRecords, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Orders by start minute (field 3) ascending; records starting in the same minute
                // compare equal, and Collections.sort is stable, so they keep their prior order.
                if (DateUtils.isMinuteBefore(o1.split("_")[3], o2.split("_")[3])) {
                    return -1;
                } else if (!DateUtils.isMinuteBefore(o2.split("_")[3], o1.split("_")[3])) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        String runningItem = "";

        if (todayRecords.size() > 0) {
            for (String s : todayRecords) {
                String[] vals = s.split("_");
                // flag is true when the start minute is before now; the equals test below adds the
                // case of starting in this very minute.
                boolean flag = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                Log.e("urls", flag + "___" + vals[3] + "___" + DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                boolean flag2 = DateUtils.isMinuteBefore(vals[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                Log.e("urls_2", flag2 + "___" + vals[4] + "___" + DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                // Both tests together admit a record whose start is at or before now and whose end
                // is at or after now. Example at 09:15: a record from 09:00 to 09:30 passes, while
                // one from 08:00 to 09:10 fails the end test. A later match overwrites an earlier
                // one.
                if (flag || vals[3].equals(DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                    if (!flag2 || vals[4].equals(DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"))) {
                        runningItem = s;
                    }
                }


                // Date part of the start, compared with today so that nextItem only comes from
                // records that start today.
                String startDay = vals[3].split(" ")[0];

                // Short and long are told apart by field count with a limit per type: up to 10
                // fields for type 1, up to 7 for others; long records are never chosen as
                // nextItem.
                if (Integer.parseInt(vals[2]) == 1) {
                    if (vals.length <= 10) {
                        //短轮询专注
                        boolean flag1 = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        if (localDate.toString().equals(startDay)) {
                            if (!flag1) {
                                // The list is sorted by start, so the first not-yet-started match
                                // is the earliest upcoming one and later matches are ignored.
                                if (nextItem == null) {
                                    nextItem = s;
                                }
                            }
                        }

                    }
                } else {
                    //普通
                    if (vals.length <= 7) {
                        //短轮询
                        boolean flag1 = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        if (localDate.toString().equals(startDay)) {
                            if (!flag1) {
                                if (nextItem == null) {
                                    nextItem = s;
                                }
                            }
                        }

                    }
                }
            }

        } else {
            runningItem = null;
        }

        return runningItem;
    }

    /**
     * Long records of either type whose start date is today.
     */
    public int todayLongCount;

    /**
     * Long records whose type field is not 1.
     */
    public int longNormalCount;

    /**
     * Long records of type 1.
     */
    public int longSpecialCount;

    /**
     * Short records starting today whose end minute is already before now.
     */
    public int doneTodayCount;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support at attach time, before onCreate, so classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }

    /**
     * Recomputes every counter and list from all stored records and returns four lists: type-1
     * records, other records, long type-1 records, long other records; the first two also hold the
     * long ones. Returns null when no day keys exist, in which case the counters are still zeroed
     * but groupedItems keeps its old value.
     */
    public List<List<String>> groupItems() throws ParseException {
        totalCount = 0;
        todayCount = 0;
        todayLongCount = 0;
        weekCount = 0;
        longWeekCount = 0;
        monthCount = 0;
        longSpecialCount = 0;
        normalCount = 0;
        specialCount = 0;
        longMonthCount = 0;
        totalDuration = 0;
        longNormalCount = 0;
        doneTodayCount = 0;
        // A new list rather than clear(), so a list handed out by an earlier run is left as it
        // was.
        todayPendingItems = new ArrayList<>();
        allItems.clear();


        List<List<String>> lists = new ArrayList<>();
        List<String> normalItems = new ArrayList<>();
        List<String> specialItems = new ArrayList<>();
        List<String> longSpecialItems = new ArrayList<>();
        List<String> longNormalItems = new ArrayList<>();

        LocalDate localDate = new LocalDate();
        // Goes through the singleton, so onCreate must already have run; the set holds day keys,
        // each naming a stored set of records.
        Set<String> dataSet = MyApplication.getInstance().getDataSet();
        if (dataSet != null) {
            if (dataSet.size() > 0) {

                List<String> dayKeys = new ArrayList<>(dataSet);
                // Sorts day keys by date so allItems and the grouped lists come out in day order.
                Collections.sort(dayKeys, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        if (DateUtils.isDayBefore(o1, o2)) {
                            return -1;
                        } else if (DateUtils.isDayBefore(o1, o2)) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });


                for (int i = 0; i < dayKeys.size(); i++) {
                    String s = dayKeys.get(i);
                    Set<String> subItems = SettingsStore.getStringSet(s);


                    List<String> subData = new ArrayList<>(subItems);
                    // Within one day, records are ordered by start minute with the same comparator
                    // as findCurrentItem.
                    Collections.sort(subData, new Comparator<String>() {
                        @Override
                        public int compare(String o1, String o2) {
                            if (DateUtils.isMinuteBefore(o1.split("_")[3], o2.split("_")[3])) {
                                return -1;
                            } else if (!DateUtils.isMinuteBefore(o2.split("_")[3], o1.split("_")[3])) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    });

                    if (subData.size() > 0) {

                        for (String sData : subData) {
                            allItems.add(sData);

                            totalCount++;
                            // Date part of field 3, used for the today and month tests; a record
                            // with fewer than four fields throws here.
                            String startDay = sData.split("_")[3].split(" ")[0];

                            if (localDate.toString().equals(startDay)) {
                                todayCount++;
                            }

                            // Week membership is judged from the day key s, while the today and
                            // month tests use the record's own start date.
                            if (DateUtils.isThisWeek(s)) {
                                weekCount++;
                            }


                            if (DateUtils.isSameMonth(localDate.toString(), startDay)) {
                                monthCount++;
                            }

                            //专注
                            String[] vals = sData.split("_");
                            // Type-1 records join the special list before the short/long split, so
                            // specialItems holds both; totalDuration reads field 7, so a type-1
                            // record with fewer than eight fields throws.
                            if (Integer.parseInt(vals[2]) == 1) {
                                specialItems.add(sData);
                                specialCount++;
                                totalDuration += Integer.parseInt(vals[7]);

                                if (vals.length <= 10) {
                                    //短轮询专注
                                    if (localDate.toString().equals(startDay)) {
                                        // A short record starting today is pending if it has not
                                        // started, or has started but its end is not yet before
                                        // now; otherwise it counts as done. Example at 10:00: one
                                        // starting 11:00 is pending, one from 09:00 to 10:30 is
                                        // pending, one from 08:00 to 09:00 is done.
                                        boolean flag1 = DateUtils.isMinuteBefore(sData.split("_")[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                                        if (!flag1) {
                                            todayPendingItems.add(sData);
                                        } else {
                                            boolean flag2 = DateUtils.isMinuteBefore(sData.split("_")[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                                            if (flag2) {
                                                doneTodayCount++;
                                            } else {
                                                todayPendingItems.add(sData);
                                            }
                                        }
                                    }

                                } else {
                                    //长轮询
                                    longSpecialCount++;
                                    // Long records only feed the long counters and list; they
                                    // never enter todayPendingItems or doneTodayCount.
                                    longSpecialItems.add(sData);
                                    if (localDate.toString().equals(startDay)) {
                                        todayLongCount++;
                                    }

                                    if (DateUtils.isThisWeek(s)) {
                                        longWeekCount++;
                                    }

                                    if (DateUtils.isSameMonth(localDate.toString(), startDay)) {
                                        longMonthCount++;
                                    }

                                }


                            } else {
                                //普通
                                normalCount++;
                                normalItems.add(sData);
                                // Other types use the lower limit: up to 7 fields is short, more
                                // is long.
                                if (vals.length <= 7) {
                                    if (localDate.toString().equals(startDay)) {
                                        boolean flag1 = DateUtils.isMinuteBefore(sData.split("_")[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                                        if (!flag1) {
                                            todayPendingItems.add(sData);
                                        } else {
                                            boolean flag2 = DateUtils.isMinuteBefore(sData.split("_")[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                                            if (flag2) {
                                                doneTodayCount++;
                                            } else {
                                                todayPendingItems.add(sData);
                                            }
                                        }
                                    }
                                } else {
                                    longNormalCount++;
                                    longNormalItems.add(sData);
                                    if (localDate.toString().equals(startDay)) {
                                        todayLongCount++;
                                    }

                                    if (DateUtils.isThisWeek(s)) {
                                        longWeekCount++;
                                    }

                                    if (DateUtils.isSameMonth(localDate.toString(), startDay)) {
                                        longMonthCount++;
                                    }
                                }

                            }
                        }
                    }

                }

                //special
                lists.add(specialItems);
                //normal
                lists.add(normalItems);

                //long special
                lists.add(longSpecialItems);

                //long normal
                lists.add(longNormalItems);

                // Cached only on this path; the null return below leaves groupedItems untouched.
                groupedItems = lists;

                return lists;
            }
        }

        return null;
    }

    public long calendarId;

    /**
     * Resolves the id in three steps: the in-memory field, then the stored "calendarId" value,
     * then ScheduleDao, whose answer is persisted. Zero means unknown at every step, so a zero
     * from ScheduleDao is stored and requested again on the next call.
     */
    public long getCalendarId(Context context) {
        if (calendarId != 0) {
            return calendarId;
        }
        calendarId = SettingsStore.getLong("calendarId");
        if (calendarId == 0) {
            calendarId = ScheduleDao.obtainCalendarId(context);
            SettingsStore.put("calendarId", calendarId);
            return calendarId;
        } else {
            return calendarId;
        }
    }

    /**
     * Once a grouping exists it is returned without recomputation, so callers needing current
     * counts or lists after records change must call groupItems. On ParseException the trace is
     * printed and null is returned; a null grouping is retried on the next call.
     */
    public List<List<String>> getGroupedItems() {
        if (groupedItems != null) {
            return groupedItems;
        } else {
            try {
                groupedItems = groupItems();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return groupedItems;
        }

    }

    public void initSdks() {
        Utils.init(this);
        // The stored value is cast to boolean, so it must be a Boolean; false is passed as the
        // default, and pre-initialisation runs whenever the result is false.
        boolean flag = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!flag) {
            //友盟数据
            UMConfigure.preInit(this, DateUtils.getMetaData("UMENG_APPKEY"), DateUtils.getMetaData("UMENG_CHANNEL"));   //在用户同意隐私条款之前，必须预初始化SDK
        }
    }

    /**
     * Groups one key's records, in set iteration order and without a date filter, into three
     * lists: ended, active, long. Active covers both not-yet-started and still-running short
     * records; ended means start and end are both before now. A non-empty set always yields three
     * lists, even if some are empty.
     */
    public List<List<String>> groupItemsByKey(String key) throws ParseException {

        Set<String> dataSet = SettingsStore.getStringSet(key);

        List<List<String>> lists = new ArrayList<>();
        if (dataSet.size() == 0) {
            return null;
        } else {
            List<String> activeItems = new ArrayList<>();
            List<String> endedItems = new ArrayList<>();
            List<String> longItems = new ArrayList<>();
            for (String sData : dataSet) {
                //专注
                String[] vals = sData.split("_");
                String startDay = sData.split("_")[3].split(" ")[0];
                if (Integer.parseInt(vals[2]) == 1) {


                    if (vals.length <= 10) {
                        //短轮询专注
                        boolean flag1 = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        if (!flag1) {
                            activeItems.add(sData);
                        } else {
                            boolean flag2 = DateUtils.isMinuteBefore(vals[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                            if (flag2) {
                                endedItems.add(sData);
                            } else {
                                activeItems.add(sData);
                            }
                        }
                    } else {
                        //长轮询
                        longItems.add(sData);
                    }
                } else {
                    //普通
                    if (vals.length <= 7) {
                        boolean flag1 = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        if (!flag1) {
                            activeItems.add(sData);
                        } else {
                            boolean flag2 = DateUtils.isMinuteBefore(vals[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                            if (flag2) {
                                endedItems.add(sData);
                            } else {
                                activeItems.add(sData);
                            }
                        }
                    } else {
                        longItems.add(sData);
                    }
                }
            }

            lists.add(endedItems);
            lists.add(activeItems);
            lists.add(longItems);
            return lists;
        }
    }


    /**
     * Same ended/active/long split as groupItemsByKey but only for records whose type is not 1,
     * using the 7-field limit for short records.
     */
    public List<List<String>> groupNormalItems(String key) throws ParseException {

        Set<String> dataSet = SettingsStore.getStringSet(key);

        List<List<String>> lists = new ArrayList<>();
        if (dataSet.size() == 0) {
            return null;
        } else {
            List<String> activeItems = new ArrayList<>();
            List<String> endedItems = new ArrayList<>();
            List<String> longItems = new ArrayList<>();
            for (String sData : dataSet) {
                String[] vals = sData.split("_");
                if (Integer.parseInt(vals[2]) != 1) {
                    //普通
                    if (vals.length <= 7) {
                        boolean flag1 = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        if (!flag1) {
                            activeItems.add(sData);
                        } else {
                            boolean flag2 = DateUtils.isMinuteBefore(vals[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                            if (flag2) {
                                endedItems.add(sData);
                            } else {
                                activeItems.add(sData);
                            }
                        }
                    } else {
                        longItems.add(sData);
                    }
                }
            }

            // Type-1 records are skipped, so a non-empty set can still yield nothing; null then
            // covers both an empty key and a key with no matching records.
            if (endedItems.size() == 0 && activeItems.size() == 0 && longItems.size() == 0) {
                return null;
            }
            lists.add(endedItems);
            lists.add(activeItems);
            lists.add(longItems);
            return lists;
        }
    }


    /**
     * Counterpart of groupNormalItems for type-1 records only, with the 10-field limit separating
     * short from long and the same null rules.
     */
    public List<List<String>> groupSpecialItems(String key) throws ParseException {

        Set<String> dataSet = SettingsStore.getStringSet(key);

        List<List<String>> lists = new ArrayList<>();
        if (dataSet.size() == 0) {
            return null;
        } else {
            List<String> activeItems = new ArrayList<>();
            List<String> endedItems = new ArrayList<>();
            List<String> longItems = new ArrayList<>();
            for (String sData : dataSet) {
                //专注
                String[] vals = sData.split("_");
                if (Integer.parseInt(vals[2]) == 1) {

                    if (vals.length <= 10) {
                        //短轮询专注
                        boolean flag1 = DateUtils.isMinuteBefore(vals[3], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                        if (!flag1) {
                            activeItems.add(sData);
                        } else {
                            boolean flag2 = DateUtils.isMinuteBefore(vals[4], DateUtils.normalizeDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                            if (flag2) {
                                endedItems.add(sData);
                            } else {
                                activeItems.add(sData);
                            }
                        }
                    } else {
                        //长轮询
                        longItems.add(sData);
                    }
                }
            }

            if (endedItems.size() == 0 && activeItems.size() == 0 && longItems.size() == 0) {
                return null;
            }
            lists.add(endedItems);
            lists.add(activeItems);
            lists.add(longItems);
            return lists;
        }
    }


    public static MyApplication getInstance() {
        return instance;
    }

    public final void disableFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * Reads the stored day-key set under "DATA_SET"; an empty stored set is replaced by a new
     * empty TreeSet, and a non-empty one is returned as SettingsStore gave it.
     */
    public Set<String> getDataSet() {
        Set<String> sets = SettingsStore.getStringSet("DATA_SET");
        if (sets.isEmpty()) {
            return new TreeSet<String>();
        } else {
            return sets;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned right after super.onCreate and before the other setup, so code reaching
        // getInstance during that setup already sees it.
        instance = this;
        CacheUtils.init(this);

        VipStatus.init(this);
        disableFileUriExposure();
        MMKV.initialize(this);
        SettingsStore.getInstance();
        Log.e("url", MMKV.getRootDir() + "=strs");
    }
}
