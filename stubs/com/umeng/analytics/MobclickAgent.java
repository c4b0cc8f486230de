package com.umeng.analytics;

/**
 * Analytics stand-in for Umeng's page statistics (not served): it records nothing.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
