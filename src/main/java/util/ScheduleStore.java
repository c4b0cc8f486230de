/*
 * Saves, updates and deletes calendar events through ScheduleDao, showing a toast for each
 * outcome. Save and update parse the times with "yyyy-MM-dd HH:mm" and build a ScheduleItem, using
 * "0" for an empty rule. On success they return an underscore-joined record: calendar id, event
 * id, kind, start, end, reminder and description, then for non-zero kinds also tomato minutes,
 * timer type and rule. That field order matches the indexes ScheduleFields reads: kind at 2,
 * description at 6, tomato minutes at 7 and timer type at 8.
 */
package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evvotor.qingdan.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import calendar.ScheduleDao;
import calendar.ScheduleItem;

/**
 * 日程的保存、删除、修改
 */
public class ScheduleStore {


    public static String saveSchedule(Context context, int kind, String title, String description,
                                      String startTime, String endTime, String rRule, int remindMinutes, int tomatoMinutes,
                                      int timerType) {
        // Any parse failure, including null strings, leaves both times at 0, the epoch, and the
        // event is still saved.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate = null;
        Date endDate = null;
        long startMillis = 0;
        long endMillis = 0;
        try {
            startDate = format.parse(startTime);
            endDate = format.parse(endTime);
            startMillis = startDate.getTime();
            endMillis = endDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ScheduleItem event = new ScheduleItem(title, description, "", startMillis, endMillis, remindMinutes, TextUtils.isEmpty(rRule) ? "0" : rRule);
        // results[0] is the new event id when it is zero or more. -1 and -2 get their own toasts,
        // and other negative values show nothing. The record stays null on every path except
        // success.
        long[] results = ScheduleDao.addEvent(context, event, MyApplication.getInstance().getCalendarId(context));

        String record = null;
        if (results[0] >= 0) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            // kind 0 gives seven fields. Any other kind appends tomatoMinutes, timerType and the rule,
            // giving ten. "_" separates the fields, so an underscore in the description is stored
            // as a full-width "＿".
            if (kind == 0) {
                record = MyApplication.getInstance().getCalendarId(context) + "_" + results[0] + "_" + kind + "_" + startTime
                        + "_" + endTime + "_" + remindMinutes + "_" + description.replace("_", "＿");
            } else {
                String reocc = TextUtils.isEmpty(rRule) ? "0" : rRule;
                record = MyApplication.getInstance().getCalendarId(context) + "_" + results[0] + "_" + kind + "_" + startTime
                        + "_" + endTime + "_" + remindMinutes + "_" + description.replace("_", "＿") + "_" + tomatoMinutes
                        + "_" + timerType + "_" + reocc;

            }
        } else if (results[0] == -1) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        } else if (results[0] == -2) {
            Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
        }
        return record;
    }


    /**
     * Only -2 counts as failure and returns 0; any other result shows the success toast and
     * returns 1.
     */
    public static int deleteSchedule(Context context, long id) {
        int results = ScheduleDao.deleteEvent(context, id);
        if (results == -2) {
            Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
            return 0;
        }

        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
        return 1;
    }


    /**
     * As saveSchedule, for the event with the given id.
     */
    public static String updateSchedule(Context context, int kind, String title, String description,
                                        String startTime, String endTime, String rRule, int remindMinutes, long id, int tomatoMinutes,
                                        int timerType) {
        // Uses the same parsing as saveSchedule: on failure both times fall back to 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate = null;
        Date endDate = null;
        long startMillis = 0;
        long endMillis = 0;
        try {
            startDate = format.parse(startTime);
            endDate = format.parse(endTime);
            startMillis = startDate.getTime();
            endMillis = endDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ScheduleItem event = new ScheduleItem(title, description, "", startMillis, endMillis, remindMinutes, TextUtils.isEmpty(rRule) ? "0" : rRule);
        int results = ScheduleDao.updateEvent(context, id, event);
        String record = null;
        // Any result other than -2 counts as success and returns a record built from id. As in
        // saveSchedule, an underscore in the description is stored as a full-width "＿".
        if (results == -2) {
            Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
            if (kind == 0) {
                // The record keeps the caller's id, since an update creates no new event id.
                record = MyApplication.getInstance().getCalendarId(context) + "_" + id + "_" + kind + "_" + startTime
                        + "_" + endTime + "_" + remindMinutes + "_" + description.replace("_", "＿");
            } else {
                String reocc = TextUtils.isEmpty(rRule) ? "0" : rRule;
                record = MyApplication.getInstance().getCalendarId(context) + "_" + id + "_" + kind + "_" + startTime
                        + "_" + endTime + "_" + remindMinutes + "_" + description.replace("_", "＿") + "_" + tomatoMinutes
                        + "_" + timerType + "_" + reocc;
            }
        }
        return record;
    }
}
