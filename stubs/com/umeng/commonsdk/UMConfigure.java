package com.umeng.commonsdk;

import android.content.Context;

/**
 * Analytics stand-in for Umeng's SDK set-up (not served): it records nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
