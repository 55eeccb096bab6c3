/*
 * Encodes text into a ZXing QR bit matrix and paints it into an ARGB bitmap, with black for set
 * modules and white for the rest. The logo variant builds a square code, copies it into a mutable
 * bitmap and draws the logo scaled into the centre fifth. Any encoding failure is printed and
 * gives null, which the logo variant passes straight back.
 */
package com.evlenor.bigpluslib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** QR code bitmaps (ZXing), optionally with a logo in the middle. */
public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // The highest correction level lets the code still scan with its centre covered by a
            // logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Leaves a quiet zone one module wide around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix is requested at the bitmap's own size, so each pixel reads one matrix
            // cell, stored row by row.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap createQrCodeWithLogo(String content, int size, Bitmap logo) {
        Bitmap qr = createQrCode(content, size, size);
        if (qr == null || logo == null) {
            return qr;
        }
        // A bitmap made from a pixel array is immutable, so Canvas needs a mutable copy to draw
        // on.
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        int logoSize = size / 5;
        // Example: a size of 500 gives a 100px logo spanning 200 to 300 on both axes.
        int left = (size - logoSize) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return result;
    }
}
