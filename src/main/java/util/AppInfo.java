/*
 * Reads app facts: the icon resource id from ApplicationInfo and the UMENG_CHANNEL meta-data value
 * through DateUtils.
 */
package util;

import android.content.Context;

public class AppInfo {

    /**
     * 应用图标，没有时为0
     */
    public static int getIconResId(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getChannelName(Context context) {
        return DateUtils.getMetaData("UMENG_CHANNEL");
    }
}
