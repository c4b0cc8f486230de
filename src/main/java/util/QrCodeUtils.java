/*
 * Creates QR-code bitmaps with ZXing and can draw a logo in the centre. createQrCode encodes with
 * UTF-8, the highest error correction and a one-module margin, and paints set modules in a fixed
 * opaque colour on white. It then hands the result to overlayLogo when a logo is given. Both
 * methods return null on failure instead of throwing.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {
    /**
     * 覆盖二维码图片加LOGO
     *
     * @param qr      原二维码图片
     * @param logo    LOGO图片
     * @return 合成图片
     */
    public static Bitmap overlayLogo(Bitmap qr, Bitmap logo) {

        // 二维码图片不存在，直接返回 null
        if (qr == null) {
            return  null;
        }
        // 不加logo，直接返回qr图片
        if (logo == null) {
            return qr;
        }

        int qrWidth = qr.getWidth();
        int qrHeight = qr.getHeight();

        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // A QR image with zero size yields null; a logo with zero size leaves the QR image
        // unchanged.
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qr;
        }

        // 缩放比例
        float scaleFactor = qrWidth * 1.0f / 5 / logoWidth;
        // The scale makes the logo one fifth of the QR width; for a 500 px QR and a 200 px logo,
        // 500 / 5 / 200 = 0.5, so the logo is drawn 100 px wide.
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qr, 0, 0, null);
            // The scale is taken about the centre, and the logo is then placed centred in unscaled
            // coordinates, so its centre stays on the QR centre after scaling.
            canvas.scale(scaleFactor, scaleFactor, qrWidth >> 1, qrHeight >> 1);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) >> 1, (qrHeight - logoHeight) >> 1, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure discards the whole composite and returns null.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 创建二维码位图
     *
     * @param content    字符串内容
     * @param width      位图宽度,要求>=0(单位:px)
     * @param height     位图高度,要求>=0(单位:px)
     * @param logo       二维码中心的Logo图标(可以为null)
     * @return 生成二维码及相关显示的位图
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        try {
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 1);
            // 生成二维码
            BitMatrix matrix = null;
            try {
                // A WriterException leaves matrix null; the pixel array then stays all zero, which
                // yields a fully transparent bitmap.
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // 二维码转换成一张位图
            int[] pixels = new int[width * height];
            if (matrix != null) {
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            // The array is row-major with a stride of width, matching the
                            // setPixels call below.
                            pixels[y * width + x] = 0xff67a1ff;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // logo==null,返回二维码
            if (logo != null) {
                bitmap = overlayLogo(bitmap, logo);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
