/*
 * Renders text as a QR code bitmap, optionally with a logo centred on it, by encoding with ZXing
 * and copying the module matrix into pixels.
 */
package com.lantelor.wyvisionhelper.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRcodeGenerator {

    /**
     * A QR code of the content with the logo, when given, drawn over its middle fifth; the high
     * error correction level keeps the code readable under the logo.
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps the quiet zone thin, so the code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // The matrix is requested at width by height, so there is one entry per pixel, stored row
        // by row at index y*width+x.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // Example: a 500 by 500 code gets a 100 by 100 logo rect from (200,200) to (300,300),
            // and the logo is scaled into it.
            int w = width / 5, h = height / 5;
            // A bitmap made from a pixel array is immutable, so a mutable copy is needed before a
            // Canvas can draw on it.
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(mutable).drawBitmap(logo, null, new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2), null);
            return mutable;
        }
        return bitmap;
    }
}
