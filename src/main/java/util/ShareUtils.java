/*
 * Sends the app through the system share chooser. shareText sends the app name with the store
 * link. shareImage writes the download link as a 500 by 500 QR code PNG into the external cache
 * and shares that file, falling back to shareText if writing fails.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evvotor.qingdan.net.CacheUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享应用：文字带下载地址，或下载地址的二维码图片
 */
public class ShareUtils {

    public static void shareText(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, DateUtils.getAppName() + "：" + AppUtils.getDownloadUrl(activity));
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * The image goes out as a file uri, which MyApplication.disableFileUriExposure allows.
     */
    public static void shareImage(Activity activity) {
        // Uses the server config app_download_url when cached, otherwise the store link from
        // AppUtils.
        Bitmap bitmap = QrCodeUtils.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", AppUtils.getDownloadUrl(activity)), 500, 500, null);
        // The fixed file name means each share overwrites the previous image.
        File file = new File(activity.getExternalCacheDir(), "share_qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            shareText(activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
