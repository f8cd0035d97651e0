/*
 * ZXing encodes content as UTF-8 into a BitMatrix of the requested size, which is copied pixel by
 * pixel into an int array that becomes an ARGB_8888 bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    /** A black-on-white QR code of content, width x height, with logo (if any) in its centre; null on failure. */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A one-module border instead of ZXing's default of four.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major: module (3, 2) of a 100-wide code lands at index 2 * 100 + 3 =
                    // 203.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                // Bitmaps made from an int array are immutable, so drawing needs this mutable
                // copy.
                Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(result).drawBitmap(logo, null,
                        new Rect(width * 2 / 5, height * 2 / 5, width * 3 / 5, height * 3 / 5), null);
                return result;
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
