/*
 * star() builds a fresh ValueAnimator whose 0-to-1 value becomes the bar's position; each update
 * invalidates the view, and onDraw places the bar and its tail from that value. An internal end
 * listener sets the position back to -1 so the bar disappears, and the caller's listener, added
 * after it, is told of the same end. Detaching cancels the run without informing either listener.
 */
package com.norbeno.ydhairpaint.ui.widget.scan;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * A bright bar with a fading tail that sweeps once from the top of the view to the bottom.
 * star(listener) runs one sweep and then calls the listener's onAnimationEnd; the caller decides
 * whether to run it again.
 */
public class ScannerBarView extends View {

    /**
     * One sweep from top to bottom takes 2500 ms.
     */
    private static final long DURATION = 2500;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mBarColor = 0xFF3FC1FF;
    private float mBarHeight;
    /**
     * -1 means no sweep is showing; onDraw draws nothing for any negative value.
     */
    private float mFraction = -1f;
    private ValueAnimator mAnimator;

    public ScannerBarView(Context context) {
        this(context, null);
    }

    public ScannerBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is 3 dp thick, converted to pixels once at construction.
        mBarHeight = 3 * getResources().getDisplayMetrics().density;
        mBarPaint.setColor(mBarColor);
    }

    /**
     * 扫描一次，结束时回调 listener.onAnimationEnd
     */
    public void star(AnimatorListenerAdapter listener) {
        cancelAnim();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        // Accelerate-decelerate makes the bar start and finish slowly and move fastest mid-sweep.
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Hides the bar once the sweep finishes, so it does not stay parked at the bottom.
                mFraction = -1f;
                invalidate();
            }
        });
        // A null listener is allowed; the sweep then runs and hides itself with no callback.
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    private void cancelAnim() {
        if (mAnimator != null) {
            // Listeners go first, so a cancelled run does not report an end.
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFraction < 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // The bar's top moves from 0 to the height minus the bar height, so at fraction 1 it ends
        // flush with the bottom; e.g. h 300 px, bar 9 px, fraction 0.5 puts the top at 145.5.
        float y = mFraction * (h - mBarHeight);
        // The tail is at most a quarter of the height and never longer than the distance already
        // travelled, so it never reaches above the view's top.
        float tail = Math.min(y, h / 4f);
        // At the start y is 0, so no tail and no zero-height gradient are drawn.
        if (tail > 0) {
            mTailPaint.setShader(new LinearGradient(0, y - tail, 0, y, 0x003FC1FF, 0x663FC1FF, Shader.TileMode.CLAMP));
            canvas.drawRect(0, y - tail, w, y, mTailPaint);
        }
        canvas.drawRect(0, y, w, y + mBarHeight, mBarPaint);
    }
}
