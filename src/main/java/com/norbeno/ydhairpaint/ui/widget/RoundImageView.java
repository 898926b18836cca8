/*
 * An ImageView whose image is clipped to a rounded rectangle. init reads the corner radius as an
 * integer in dp from the first RoundImageView styleable attribute, default 4, converts it to
 * pixels once, and builds the path and a draw filter adding antialias and bitmap-filter flags.
 * onDraw clips the canvas to the rounded path before the image is drawn.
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
import android.widget.ImageView;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

public class RoundImageView extends ImageView {

    private Path mPath;
    private RectF mRectF;

    /**
     * Eight values, an x and y radius for each of the four corners; replaced in init.
     */
    private float[] mRadius = new float[]{8, 8, 8, 8, 8, 8, 8, 8};
    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        int dp = 4;
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // Index 0 of the styleable holds the radius in dp.
            dp = typedArray.getInteger(0, 4);
            typedArray.recycle();
        }

        mPath = new Path();
         // Example: 4 dp at 2x density gives 8 px for every corner.
         dp = DisplayUtils.dp2px(dp);
        mRadius = new float[]{dp, dp, dp ,dp ,dp, dp, dp, dp};
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle takes the measured size at the first draw and keeps it afterwards.
        if (mRectF == null) {
            mRectF = new RectF();
            mRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        mPath.addRoundRect(mRectF, mRadius, Path.Direction.CW);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        // Clipping in onDraw affects only the image; the background, drawn by View.draw before
        // onDraw, is not clipped.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
