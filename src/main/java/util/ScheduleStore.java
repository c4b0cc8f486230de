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


    /**
     * Saves a new calendar event and returns an underscore-joined record of it, or null when
     * saving fails.
     */
    public static String saveSchedule(Context context, int state, String title, String description,
                                      String startTime, String endTime, String rRule, int status, int level,
                                      int isVipLevel) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date b1 = null;
        Date b2 = null;
        long s1 = 0;
        long s2 = 0;
        // Millis are read only after both parses succeed. So if either string is not yyyy-MM-dd
        // HH:mm, both times stay 0 and the event is still saved.
        try {
            b1 = simpleDateFormat1.parse(startTime);
            b2 = simpleDateFormat1.parse(endTime);
            s1 = b1.getTime();
            s2 = b2.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty recurrence rule is stored as "0".
        ScheduleItem event = new ScheduleItem(title, description, "", s1, s2, status, TextUtils.isEmpty(rRule) ? "0" : rRule);
        long[] results = ScheduleDao.addEvent(context, event, MyApplication.getInstance().getCalendarId(context));

        String r = null;
        // A non-negative results[0] is the new event id. -1 means the save failed and -2 means no
        // permission. Any other negative value returns null with no toast.
        if (results[0] >= 0) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            // state 0 gives seven fields. Any other state appends level, isVipLevel and the rule,
            // giving ten. "_" separates the fields, so an underscore in the description is stored
            // as a full-width "＿".
            if (state == 0) {
                r = MyApplication.getInstance().getCalendarId(context) + "_" + results[0] + "_" + state + "_" + startTime
                        + "_" + endTime + "_" + status + "_" + description.replace("_", "＿");
            } else {
                String reocc = TextUtils.isEmpty(rRule) ? "0" : rRule;
                r = MyApplication.getInstance().getCalendarId(context) + "_" + results[0] + "_" + state + "_" + startTime
                        + "_" + endTime + "_" + status + "_" + description.replace("_", "＿") + "_" + level
                        + "_" + isVipLevel + "_" + reocc;

            }
        } else if (results[0] == -1) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        } else if (results[0] == -2) {
            Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
        }
        return r;
    }


    /**
     * Only -2 (no permission) returns 0. Every other result is reported as deleted and returns 1.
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
     * Here status picks the record format and fills the third field, while state goes into the
     * event and the sixth field. This is the reverse of saveSchedule's parameter names.
     */
    public static String updateSchedule(Context context, int status, String title, String description,
                                        String startTime, String endTime, String rRule, int state, long id, int level,
                                        int isVipLevel) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date b1 = null;
        Date b2 = null;
        long s1 = 0;
        long s2 = 0;
        try {
            b1 = simpleDateFormat1.parse(startTime);
            b2 = simpleDateFormat1.parse(endTime);
            s1 = b1.getTime();
            s2 = b2.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ScheduleItem event = new ScheduleItem(title, description, "", s1, s2, state, TextUtils.isEmpty(rRule) ? "0" : rRule);
        int results = ScheduleDao.updateEvent(context, id, event);
        String r = null;
        // Any result other than -2 counts as success and returns a record built from id. As in
        // saveSchedule, an underscore in the description is stored as a full-width "＿".
        if (results == -2) {
            Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
            if (status == 0) {
                r = MyApplication.getInstance().getCalendarId(context) + "_" + id + "_" + status + "_" + startTime
                        + "_" + endTime + "_" + state + "_" + description.replace("_", "＿");
            } else {
                String reocc = TextUtils.isEmpty(rRule) ? "0" : rRule;
                r = MyApplication.getInstance().getCalendarId(context) + "_" + id + "_" + status + "_" + startTime
                        + "_" + endTime + "_" + state + "_" + description.replace("_", "＿") + "_" + level
                        + "_" + isVipLevel + "_" + reocc;
            }
        }
        return r;
    }
}
