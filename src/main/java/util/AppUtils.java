/*
 * Hides the soft keyboard for a view's window and builds the app's store download link from its
 * package name.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window, so the view must be attached.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 应用商店的下载地址
     */
    public static String getDownloadUrl(Context context) {
        return "https://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName();
    }
}
