package com.evvotor.qingdan;

import org.joda.time.DateTimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import util.SettingsStore;

/**
 * Task records for tests, written as ScheduleStore writes them, at times relative to now. The
 * default zone is moved so that now is around midday, which keeps "today" whole for the test.
 */
public class TestDays {
    public static void midday() {
        long hour = (System.currentTimeMillis() / 3600000L) % 24;
        long offset = 12 - hour;
        TimeZone zone = TimeZone.getTimeZone(String.format("GMT%+03d:00", offset));
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        SettingsStore.instance = null;
        SettingsStore.getInstance();
    }

    public static String at(int minutesFromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000L));
    }

    public static String today() {
        return at(0).split(" ")[0];
    }

    /** A plain task: seven fields. */
    public static String plain(int id, int startMin, int endMin, String name) {
        return "1_" + id + "_0_" + at(startMin) + "_" + at(endMin) + "_0_" + name;
    }

    /** A focus task: ten fields, the seventh its tomato minutes. */
    public static String focus(int id, int startMin, int endMin, String name, int minutes) {
        return "1_" + id + "_1_" + at(startMin) + "_" + at(endMin) + "_0_" + name + "_" + minutes + "_1_0";
    }

    /** Stores the records under the day of their start, and the days in DATA_SET. */
    public static void store(String... records) {
        Set<String> days = new TreeSet<>(SettingsStore.getStringSet("DATA_SET"));
        for (String record : records) {
            String day = record.split("_")[3].split(" ")[0];
            Set<String> set = new TreeSet<>(SettingsStore.getStringSet(day));
            set.add(record);
            SettingsStore.putStringSet(day, set);
            days.add(day);
        }
        SettingsStore.putStringSet("DATA_SET", days);
    }
}
