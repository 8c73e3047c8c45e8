package com.prirotra.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes QR code images: black modules on a white background, text encoded as UTF-8.
 */
public class EncodingHandler {

    /**
     * Returns a widthAndHeight x widthAndHeight QR bitmap of str (larger if the code does not fit).
     */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Without this hint zxing encodes as ISO-8859-1, which cannot hold non-Latin text.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // zxing puts a white quiet zone around the code inside this size. The matrix grows past it
        // only when the code needs more modules.
        BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are row-major: in a 200-wide matrix, x 3 and y 2 is index 2 * 200 + 3 =
                // 403.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
