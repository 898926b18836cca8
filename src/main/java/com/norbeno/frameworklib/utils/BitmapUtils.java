/*
 * Two decoders: one for image bytes already in memory and one for files, which samples large
 * images down to limit memory.
 */
package com.norbeno.frameworklib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /**
     * Decodes encoded image bytes (e.g. a camera JPEG); null or empty input gives null.
     */
    public static Bitmap Bytes2Bimap(byte[] b) {
        if (b != null && b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    /**
     * Decodes an image file, halved until its longer side is at most maxSide; null where it can't.
     */
    public static Bitmap decode(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Integer division. For example, 4000x3000 with maxSide 1024 gives 4000, then 2000, then
        // 1000 at sample size 4, so the bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        // Second pass decodes the pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
