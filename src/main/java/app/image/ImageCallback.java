/*
 * Receives the result of ImageLoader.loadBitmap, either a failure or a decoded Bitmap.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * 用于接受图片加载结果。
 *
 */
public interface ImageCallback {

    void onLoadFailed();

    void onResourceReady(Bitmap bitmap);
}
