/*
 * Draws a lens marker and spins it. start() runs an endless linear ObjectAnimator on the view's
 * rotation, stop() cancels it and resets the angle, and detaching cancels it without resetting. On
 * each frame, onDraw picks one of three pictures: the lens bitmap if it is set and not recycled,
 * otherwise a circle with four arcs or a square with two corner strokes, chosen by the shape
 * field.
 */
package com.norbeno.ydhairpaint.ui.widget.scan;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A camera-lens ring (dashed arcs round a thin circle) that turns while started. With a lens
 * bitmap the bitmap is drawn instead of the ring. Shape 1 = round lens, 0 = square frame.
 * The turn is the view's own "rotation" property, so callers may also animate it themselves.
 */
public class CameraLensView extends View {

    public static final int SHAPE_SQUARE = 0;
    public static final int SHAPE_CIRCLE = 1;

    /**
     * One full 0-to-360 degree turn takes 3000 ms, so the marker spins at 120 degrees per second.
     */
    private static final long DURATION_PER_TURN = 3000;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * FILTER_BITMAP_FLAG smooths the lens bitmap when it is scaled into the view's bounds.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF mRect = new RectF();
    private Bitmap mLensBitmap;
    /**
     * Any value other than SHAPE_CIRCLE draws the square frame, because onDraw tests only for the
     * circle.
     */
    private int mShape = SHAPE_CIRCLE;
    private ObjectAnimator mAnimator;

    public CameraLensView(Context context) {
        this(context, null);
    }

    public CameraLensView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraLensView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are given in dp and scaled by density, so on a density-3 screen the ring
        // is 3 px and the arcs are 12 px.
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(1 * density);
        mRingPaint.setColor(0x993FC1FF);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(4 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xFF3FC1FF);
    }

    /**
     * null = draw the default ring
     */
    public void setCameraLensBitmap(Bitmap bitmap) {
        mLensBitmap = bitmap;
        invalidate();
    }

    public void setCameraLensShape(int shape) {
        mShape = shape;
        invalidate();
    }

    public void start() {
        // Any earlier animator is cancelled first so two never fight over the rotation; calling
        // start twice restarts the turn from 0.
        stop();
        mAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        mAnimator.setDuration(DURATION_PER_TURN);
        // The infinite repeat keeps the turn going until stop() or detachment.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // The angle returns to 0 even when nothing was running, so stop() also clears a rotation
        // set from outside.
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the animator is dropped here; unlike stop(), the rotation stays where it was.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The inset equals the arc stroke width, so the 4 dp arcs, which are centred on the rect
        // edge, are not clipped by the view.
        float inset = mArcPaint.getStrokeWidth();
        mRect.set(inset, inset, w - inset, h - inset);
        // Drawing a recycled bitmap would throw, so a recycled one is skipped and the ring is
        // drawn instead.
        if (mLensBitmap != null && !mLensBitmap.isRecycled()) {
            // The source rect covers the whole bitmap and the target is the inset rect, so the
            // bitmap is stretched to fit regardless of its aspect ratio.
            canvas.drawBitmap(mLensBitmap, new Rect(0, 0, mLensBitmap.getWidth(), mLensBitmap.getHeight()), mRect, mBitmapPaint);
            return;
        }
        if (mShape == SHAPE_CIRCLE) {
            canvas.drawOval(mRect, mRingPaint);
            // 四段弧，转动时像镜头对焦环
            for (int i = 0; i < 4; i++) {
                // Arcs start at 15, 105, 195 and 285 degrees and each sweeps 50, leaving 40-degree
                // gaps; useCenter false draws open arcs, not wedges.
                canvas.drawArc(mRect, i * 90 + 15, 50, false, mArcPaint);
            }
        } else {
            canvas.drawRect(mRect, mRingPaint);
            // Corner strokes are a sixth of the shorter side, e.g. 30 px on a 180 x 240 view; only
            // the top-left and bottom-right corners get one.
            float len = Math.min(w, h) / 6f;
            canvas.drawLine(mRect.left, mRect.top, mRect.left + len, mRect.top, mArcPaint);
            canvas.drawLine(mRect.right, mRect.bottom, mRect.right - len, mRect.bottom, mArcPaint);
        }
    }
}
