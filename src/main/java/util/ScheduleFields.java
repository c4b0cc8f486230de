package util;

import com.evvotor.qingdan.MyApplication;

import java.util.List;
import java.util.Set;

/**
 * 日程条目的数组是固定的，罗列出来表示每一项待办
 */
public class ScheduleFields {

    /**
     * 是否带番茄钟字段（非打卡清单）
     */
    public static boolean hasTomatoFields(String[] items) {
        // Field 2 must parse as an int, and only the value 1 counts. Non-numeric text
        // throws NumberFormatException.
        return Integer.parseInt(items[2]) == 1;
    }

    /**
     * 名称
     */
    public static String getName(String[] items) {
        return items[6];
    }


    /**
     * 统计总待办数
     */
    public static int countItems() {
        // Sums groups 2 and 3 plus the size of the STR_TOMATO set; groups 0 and 1 are not counted.
        // A non-null list needs at least four groups.
        int count = 0;
        List<List<String>> list = MyApplication.getInstance().getGroupedItems();
        if (list != null && list.get(2).size() > 0) {
            count += list.get(2).size();
        }
        if (list != null && list.get(3).size() > 0) {
            count += list.get(3).size();
        }
        Set<String> set = SettingsStore.getStringSet("STR_TOMATO");
        if (!set.isEmpty()) {
            count += set.size();
        }
        return count;
    }

    /**
     * 番茄钟分钟数
     */
    public static int getTomatoMinutes(String[] items) {

        // Reads field 7, while getTimerType reads field 8, so the array needs that many entries.
        return Integer.parseInt(items[7]);
    }

    /**
     * 计时类型
     */
    public static int getTimerType(String[] items) {
        return Integer.parseInt(items[8]);
    }
}
