package com.evlenor.bigpluslib.image;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** The width x height part of the bitmap starting at (x, y). */
    public static Bitmap crop(Bitmap bitmap, int x, int y, int width, int height) {
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }
}
