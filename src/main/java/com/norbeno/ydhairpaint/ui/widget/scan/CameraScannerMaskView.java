/*
 * start() runs a 0-to-1 ValueAnimator that swings back and forth without end and stores each value
 * as the line's position. Each update invalidates the view, and onDraw paints the mask, corners,
 * glow and line only while the scanning flag is set. Both stop() and detachment end the animator,
 * but only stop() clears the flag and redraws the view empty.
 */
package com.norbeno.ydhairpaint.ui.widget.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Scanner overlay laid over the photo: a translucent mask with corner marks and a scan line that
 * moves up and down while started. stop() halts the line and hides it.
 */
public class CameraScannerMaskView extends View {

    /**
     * One pass from top to bottom, or back, takes 1800 ms, so a full down-and-up cycle takes 3600
     * ms.
     */
    private static final long DURATION = 1800;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mFraction;
    /**
     * Drawing depends on this flag, not on the animator, so after detachment the flag stays true
     * until stop() is called.
     */
    private boolean mScanning;
    private ValueAnimator mAnimator;

    public CameraScannerMaskView(Context context) {
        this(context, null);
    }

    public CameraScannerMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraScannerMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(0x22000000);
        mCornerPaint.setColor(0xFF3FC1FF);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(3 * mDensity);
        mLinePaint.setColor(0xFF3FC1FF);
        mLinePaint.setStrokeWidth(2 * mDensity);
    }

    public void start() {
        // Any running animator is removed first, so repeated start() calls never stack two
        // animators writing mFraction.
        stopAnim();
        mScanning = true;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE makes the line travel down and then back up, instead of jumping to the top after
        // each pass.
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.addUpdateListener(animation -> {
            // The fraction runs from 0 to 1 and becomes the line's height share in onDraw.
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        stopAnim();
        // mFraction is kept, but onDraw ignores it while the flag is false, so the redraw leaves
        // the view blank.
        mScanning = false;
        invalidate();
    }

    public boolean isScanning() {
        return mScanning;
    }

    private void stopAnim() {
        if (mAnimator != null) {
            // Update listeners are removed before cancelling, so no further update from this
            // animator reaches the view.
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mScanning) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, mMaskPaint);
        // Corner arms are an eighth of the shorter side, e.g. 40 px on a 320 x 480 view.
        float len = Math.min(w, h) / 8f;
        // Lines are inset by half the stroke width, so the 3 dp corner marks, centred on their
        // path, lie fully inside the view.
        float s = mCornerPaint.getStrokeWidth() / 2;
        // 四个角
        canvas.drawLine(s, s, s + len, s, mCornerPaint);
        canvas.drawLine(s, s, s, s + len, mCornerPaint);
        canvas.drawLine(w - s, s, w - s - len, s, mCornerPaint);
        canvas.drawLine(w - s, s, w - s, s + len, mCornerPaint);
        canvas.drawLine(s, h - s, s + len, h - s, mCornerPaint);
        canvas.drawLine(s, h - s, s, h - s - len, mCornerPaint);
        canvas.drawLine(w - s, h - s, w - s - len, h - s, mCornerPaint);
        canvas.drawLine(w - s, h - s, w - s, h - s - len, mCornerPaint);
        // 扫描线和它后面的光晕
        float y = mFraction * h;
        // The line's y runs from 0 to the full view height; at fraction 1 it sits on the bottom
        // edge and half its stroke is clipped.
        float glow = 24 * mDensity;
        // A new gradient is built every frame because it is anchored to the current y: clear at
        // the glow distance above the line, tinted at the line itself.
        mGlowPaint.setShader(new LinearGradient(0, y - glow, 0, y, 0x003FC1FF, 0x553FC1FF, Shader.TileMode.CLAMP));
        // Clamping the top at 0 keeps the glow rect inside the view while y is under 24 dp; the
        // gradient still fades from y minus the glow height.
        canvas.drawRect(0, Math.max(0, y - glow), w, y, mGlowPaint);
        canvas.drawLine(0, y, w, y, mLinePaint);
    }
}
