/*
 * Shows a toast from a resource id or from text; showShort fixes the duration at LENGTH_SHORT and
 * delegates to showMessage.
 */
package util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils{


    public static void showResource(Context context, int resId, int duration) {
        Toast.makeText(context, resId,
                duration).show();
    }

    public static void showShort(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String msg, int duration) {
        Toast.makeText(context, msg,
                duration).show();
    }
}
