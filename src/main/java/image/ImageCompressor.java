/*
 * Renders a view into a new bitmap, and encodes a bitmap into an in-memory byte array at quality
 * 90.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Pictures of views, and their bytes.
 */
public final class ImageCompressor {

    /**
     * The view as drawn now, on background (0 for white); with scale false at its own size.
     */
    public static Bitmap captureView(View view, int background, Bitmap.Config config, boolean scale) {
        // A view that has not been laid out has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // The background is painted before the view, so transparent parts of the view show this
        // colour. Passing 0 gives white, so fully transparent cannot be chosen.
        canvas.drawColor(background == 0 ? Color.WHITE : background);
        view.draw(canvas);
        return bitmap;
    }

    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 matters for lossy formats such as JPEG; PNG ignores it.
        bitmap.compress(format, 90, out);
        return out.toByteArray();
    }
}
