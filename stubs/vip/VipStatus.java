package vip;

import android.content.Context;

/**
 * Billing stand-in: the app's VIP state from the store's billing service, which is not rebuilt
 * here. Nothing is ever bought, so it always answers unpaid.
 */
public class VipStatus {

    public static void init(Context context) {
    }

    public static void setChannel(Context context, String channel, String feature) {
    }

    public static boolean isVip() {
        return false;
    }
}
