/*
 * Works like RoundImageView, but as a layout that clips in draw. init reads the radius as an
 * integer dp value from index 0 of the RoundImageView styleable, converts it to pixels, and
 * prepares the path and an antialias, bitmap-filter draw filter. Each draw call sizes the
 * rectangle on first use from the measured size, adds the rounded rectangle to the path, sets the
 * filter and clip, then hands drawing to RelativeLayout.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

/**
 * Clips its drawing, background and children included, to a rounded rectangle. It reads the same RoundImageView attribute, in dp,
 * default 4.
 */
public class RoundRelativeView extends RelativeLayout {

    private Path mPath;
    private RectF mRectF;

    /**
     * Eight values, an x and y radius for each corner; replaced in init.
     */
    private float[] mRadius = new float[]{8, 8, 8, 8, 8, 8, 8, 8};
    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;

    public RoundRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RoundRelativeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public RoundRelativeView(Context context) {
        this(context, null);
    }

    public RoundRelativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        int dp = 4;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // A missing attribute falls back to 4 dp.
            dp = typedArray.getInteger(0, 4);
            typedArray.recycle();
        }

        mPath = new Path();
        // Example: 4 dp at 3x density becomes 12 px per corner.
        dp = DisplayUtils.dp2px(dp);
        mRadius = new float[]{dp, dp, dp ,dp ,dp, dp, dp, dp};
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Measured size at the first draw is kept; later size changes do not resize the rectangle.
        if (mRectF == null) {
            mRectF = new RectF();
            mRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        mPath.addRoundRect(mRectF, mRadius, Path.Direction.CW);
        // The filter adds antialias and bitmap filtering to paints used on this canvas.
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        // The clip must be in place before super.draw draws anything.
        canvas.clipPath(mPath);
        super.draw(canvas);
    }
}
