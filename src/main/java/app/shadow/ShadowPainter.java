/*
 * Paints soft shadow pieces: a vertical linear gradient for straight edges and a radial gradient
 * wedge for corners, both in three shades of one color set by setColor. Each draw applies the
 * given matrix inside save/restore. Each draw also writes into static color and stop arrays shared
 * by all instances, so draws must not run concurrently.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import color.ColorUtils;

public class ShadowPainter {
    public static final float[] linearStops = new float[]{0f, 0.5f, 1f};

    public static final int[] linearColors = new int[3];

    /**
     * Entries 1 and 2 are overwritten on every drawArcShadow call.
     */
    public static final float[] radialStops = new float[]{0f, 0f, 0.5f, 1f};
    public static final int[] radialColors = new int[4];

    public final Paint colorPaint = new Paint();
    public Paint clipPaint = new Paint();
    public final Paint radialPaint;
    public final Paint linearPaint;
    public final Path shadowPath = new Path();
    public int mainColor, middleColor, edgeColor;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int color) {
        // colorPaint already exists here because field initializers run before the constructor
        // body.
        setColor(color);
        clipPaint.setColor(0);

        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);
        // linearPaint copies radialPaint's dither flag and fill style.
        linearPaint = new Paint(radialPaint);
    }
    public Paint getColorPaint() {
        return colorPaint;
    }

    public void setColor(int color) {
        // The three shades come from ColorUtils.channel with 68, 20 and 0. mainColor is the inner
        // shade and edgeColor the outer one.
        mainColor = ColorUtils.channel(color, 68);
        middleColor = ColorUtils.channel(color, 20);
        edgeColor = ColorUtils.channel(color, 0);
        colorPaint.setColor(mainColor);
    }

    public void drawLinearShadow(Canvas canvas, Matrix matrixIn, RectF bounds, int pixel) {
        // Offsetting and then extending moves only the top edge up by pixel: top 10, bottom 20 and
        // pixel 4 give top 6, bottom 20. The caller's RectF is modified.
        bounds.offset(0, -pixel);
        bounds.bottom = bounds.bottom + pixel;
        linearColors[0] = edgeColor;
        linearColors[1] = middleColor;
        linearColors[2] = mainColor;
        // The gradient runs from edgeColor at the top through middleColor to mainColor at the
        // bottom, clamped beyond both ends.
        linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
                linearColors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrixIn);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    public void drawArcShadow(Canvas canvas,Matrix matrixIn,RectF bounds, int pixel, float startAngle, float sweepAngle) {
        // A negative sweep uses reversed colors, with mainColor outermost. It skips building the
        // wedge path and growing the bounds.
        boolean isReverse = sweepAngle < 0;
        final Path path = shadowPath;
        if (isReverse) {
            radialColors[0] = 0;
            radialColors[1] = edgeColor;
            radialColors[2] = middleColor;
            radialColors[3] = mainColor;
        } else {
            // The wedge from the center along the arc is clipped out later, so only the band
            // outside the original bounds is painted.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();

            final float pixelf = -pixel;
            // A negative inset grows bounds outward by pixel on every side, also modifying the
            // caller's RectF.
            bounds.inset(pixelf, pixelf);

            radialColors[0] = 0;
            radialColors[1] = mainColor;
            radialColors[2] = middleColor;
            radialColors[3] = edgeColor;
        }

        final float radius = bounds.width() / 2;
        // Empty or inverted bounds draw nothing.
        if (radius <= 0) {
            return;
        }

        // Example: radius 20 and pixel 4 give stops 0, 0.8, 0.9 and 1, so mainColor sits at the
        // inner edge of the pixel-wide outer band.
        final float radiusWidthRatio = 1f - (pixel / radius);
        radialStops[1] = radiusWidthRatio;
        radialStops[2] = radiusWidthRatio + ((1f - radiusWidthRatio) / 2f);

        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(),
                radius, radialColors, radialStops, Shader.TileMode.CLAMP);
        radialPaint.setShader(radialGradient);

        canvas.save();
        canvas.concat(matrixIn);
        // Scaling y by height over width stretches the circular gradient to the bounds' aspect.
        canvas.scale(1, bounds.height() / bounds.width());
        if (!isReverse) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }
        // With useCenter true this is a pie slice; under the clip only its outer band shows.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }
}
