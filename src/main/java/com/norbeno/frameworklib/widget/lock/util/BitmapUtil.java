/*
 * Scales a bitmap by one uniform factor chosen from the frame-to-bitmap width and height ratios,
 * then crops the top-left frameW by frameH region.
 */
package com.norbeno.frameworklib.widget.lock.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {
    public static Bitmap resizeBitmap(int frameW, int frameH, Bitmap bitmap) {
        float newW, newH, scaleW, scaleH, scale;
        newW = frameW;
        newH = frameH;
        scaleW = newW / bitmap.getWidth();
        scaleH = newH / bitmap.getHeight();
        // Example: a 100x100 bitmap in a 200x100 frame gives scaleW 2 and scaleH 1. The first test
        // picks 2 and the later block leaves it, so the bitmap grows to 200x200 before it is
        // cropped to 200x100.
        if ((scaleW >= scaleH && scaleH >= 1.0f)
                || (scaleW > scaleH && scaleW < 1.0f)
                || (scaleW >= 1.0f && scaleH < 1.0f)) {
            scale = scaleW;
        } else {
            scale = 1.0f;
        }

        if ((scaleH > scaleW && scaleW >= 1.0f)
                || (scaleH > scaleW && scaleH < 1.0f)
                || (scaleW < 1.0f && scaleH >= 1.0f)) {
            scale = scaleH;
        }

        // 基于原始大小，进行等比例缩放
        Bitmap resizedBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        // 再进行裁剪
        resizedBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, frameW, frameH);
        return resizedBitmap;
    }

}
