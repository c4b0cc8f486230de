/*
 * Static helpers for date and time strings, durations, recurrence labels and app package info.
 * Parsing goes through parseDate and parseMillis, which build a new SimpleDateFormat for the given
 * pattern on every call. The comparison helpers return false when either string fails to parse.
 * toRecurrenceRule and fromRecurrenceRule map a fixed set of Chinese labels to RRULE strings and
 * back, with "0" as the no-repeat marker. getAppName and getMetaData read from the PackageManager
 * of the application instance and return "" when the package lookup fails.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.evvotor.qingdan.MyApplication;
import com.evvotor.qingdan.net.CacheUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import vip.VipStatus;

public class DateUtils {

    /**
     * 比较两天的大小
     */
    public static boolean isDayBefore(String dateA, String dateB) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe and cannot
        // be shared.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat1.parse(dateA);
            date2 = simpleDateFormat1.parse(dateB);
            // Strictly before, so two equal days give false.
            return date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so bad input reads the same as "not before".
        return false;
    }

    /**
     * 比较两个时间大小
     */
    public static boolean isMinuteBefore(String timeA, String timeB) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat1.parse(timeA);
            date2 = simpleDateFormat1.parse(timeB);
            return date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 判断是否是同一个月
     */
    public static boolean isSameMonth(String dayA, String dayB) {
        // Compares year (index 0) and month (index 1) as text without parsing, so "3" and "03"
        // differ. A string with no '-' has no index 1 and throws ArrayIndexOutOfBoundsException.
        String monthA = dayA.split("-")[1];
        String monthB = dayB.split("-")[1];
        String y1 = dayA.split("-")[0];
        String y2 = dayB.split("-")[0];
        return monthA.equals(monthB) && y1.equals(y2);
    }


    /**
     * 判断是否是本周
     */
    public static boolean isThisWeek(String dayA) {
        Calendar nowCal=Calendar.getInstance();
        // Weeks start on Monday, and getWeekYear is paired with WEEK_OF_YEAR, so days near the
        // turn of the year are compared by week-year, not by calendar year.
        nowCal.setFirstDayOfWeek(Calendar.MONDAY);
         int nowYear=nowCal.getWeekYear();
         int nowWeek=nowCal.get(Calendar.WEEK_OF_YEAR);
        long time2 = 0;
        try {
            // If parsing fails, time2 stays 0, the epoch, which lies in a different week from now,
            // so the result is false.
            time2 = DateUtils.parseMillis(dayA,"yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal=Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTimeInMillis(time2);

        int year=cal.getWeekYear();
        int week=cal.get(Calendar.WEEK_OF_YEAR);
        if (nowYear==year){
            if (nowWeek==week){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }


    /**
     * Builds days, hours and minutes, and drops the leftover seconds. For example, 90061 gives 1
     * day, then 3661 gives 1 hour, then 61 gives 1 minute, then 1 second is dropped, so the result
     * is "1天1时1分". Negative input returns null, and anything under 60 returns "".
     */
    public static String formatDuration(long second) {
        if (second < 0) {
            return null;
        }
        StringBuffer st = new StringBuffer();
        if (second >= (24 * 3600)) {
            int day = (int) (second / (24 * 3600));
            second = second % (24 * 3600);
            int hour = (int) (second / 3600);
            second %= 3600;
            int minute = (int) (second / 60);
            second %= 60;
            st.append(day);
            st.append("天");
            st.append(hour);
            st.append("时");
            st.append(minute);
            st.append("分");
        } else if (second >= 3600) {
            int hour = (int) (second / 3600);
            second %= 3600;
            int minute = (int) (second / 60);
            second %= 60;
            st.append(hour);
            st.append("时");
            st.append(minute);
            st.append("分");
        } else if (second >= 60) {
            int minute = (int) (second / 60);
            second %= 60;
            st.append(minute);
            st.append("分");
        }
        return st.toString();

    }

    /**
     * Returns mm:ss with minutes not capped at 60: 3725 gives 62 minutes and 5 seconds, so
     * "62:05". Negative input comes back as the plain number.
     */
    public static String formatClock(long second) {
        if (second < 0) {
            return String.valueOf(second);
        }
        StringBuffer st = new StringBuffer();
        if (second >= 60) {
            int minute = (int) (second / 60);
            second = second % 60;
            st.append(padTwoDigits(minute));
            st.append(":");
            st.append(padTwoDigits(second));
        } else {
            st.append("00:");
            st.append(padTwoDigits(second));
        }

        return st.toString();

    }

    public static long toMillis(Date date) {
        return date.getTime();
    }


    /**
     * 按指定格式格式化日期
     */
    public static String formatDate(java.util.Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


    /**
     * True when either the VIP check or the cache flag is true.
     */
    public static boolean isPaid() {
        return VipStatus.isVip() || CacheUtils.isNeedPay();
    }

    public static String getAppName() {
        PackageManager packageManager = MyApplication.getInstance().getPackageManager();
        try {
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(MyApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Unknown labels and "无重复" both map to "0". The reverse method turns "0" into "无", so "无重复"
     * does not come back as itself. A null argument throws on equals.
     */
    public static String toRecurrenceRule(String r) {
        if (r.equals("每月（第1个周一）")) {
            return "FREQ=MONTHLY;INTERVAL=1;WKST=MO;BYDAY=1MO";
        } else if (r.equals("每天")) {
            return "FREQ=DAILY;INTERVAL=1";
        } else if (r.equals("无重复")) {
            return "0";
        } else if (r.equals("每周(周一)")) {
            return "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO";
        } else if (r.equals("每周(周日)")) {
            return "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU";
        } else if (r.equals("每月（10号,15号）")) {
            return "FREQ=MONTHLY;INTERVAL=1;WKST=MO;BYMONTHDAY=10,15";
        }
        return "0";
    }


    public static String fromRecurrenceRule(String r) {
        if (r.equals("FREQ=MONTHLY;INTERVAL=1;WKST=MO;BYDAY=1MO")) {
            return "每月（第1个周一）";
        } else if (r.equals("FREQ=DAILY;INTERVAL=1")) {
            return "每天";
        } else if (r.equals("0")) {
            return "无";
        } else if (r.equals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO")) {
            return "每周(周一)";
        } else if (r.equals("FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU")) {
            return "每周(周日)";
        } else if (r.equals("FREQ=MONTHLY;INTERVAL=1;WKST=MO;BYMONTHDAY=10,15")) {
            return "每月（10号,15号）";
        }
        return "无";
    }


    public static String formatDay(java.util.Date date) {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


    /**
     * Formats and then parses again, which drops every field the pattern lacks; with "yyyy-MM-dd"
     * the time of day becomes local midnight.
     */
    public static Date normalizeDate(long time, String dateFormat) throws ParseException {
        return parseDate(formatDate(new Date(time), dateFormat), dateFormat);
    }

    public static String normalizeDateString(long time, String dateFormat) throws ParseException {
        return formatDate(normalizeDate(time, dateFormat), dateFormat);
    }

    /**
     * 获取AndroidMainfest 中的meta-data
     */
    public static String getMetaData(String metaName) {
        Context context = MyApplication.getInstance();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(metaName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Pads only one-character results: 7 gives "07", 123 stays "123", and -5 stays "-5" because it
     * is already two characters long.
     */
    public static String padTwoDigits(long d) {
        String num = "" + d;
        if (num.length() == 1) {
            return "0" + d;
        } else {
            return "" + d;
        }
    }

    public static Date parseDate(String sDate, String dateFormat) throws ParseException {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(dateFormat);
        Date date1 = null;

        date1 = simpleDateFormat1.parse(sDate);
        return date1;
    }

    public static long parseMillis(String sDate, String dateFormat) throws ParseException {
        Date d = parseDate(sDate, dateFormat);
        if (d == null) return 0;
        return toMillis(d);
    }
}
