/*
 * Holds one comment's text, position and paints. DanmakuView places it and then calls draw and
 * move once per frame. Sizes are derived from the display density, so items look alike across
 * screens.
 */
package com.norbeno.frameworklib.widget.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * One bullet comment: a text in a rounded pill that moves from the right edge to the left.
 * startX is where it enters (usually the view width); 0 means "the view's width when shown".
 */
public class DanmakuItem {

    private final String mText;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;
    private final float mSpeed;
    private float mX;
    private float mY;

    public DanmakuItem(Context context, String text, int startX) {
        mText = text == null ? "" : text;
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics()));
        mBgPaint.setColor(Color.parseColor("#99000000"));
        // Padding is 10dp and the speed is 2dp per frame; at density 3 that is 30 px and 6 px.
        mPadding = 10 * density;
        mSpeed = 2 * density;
        mX = startX;
    }

    public String getText() {
        return mText;
    }

    float getX() {
        return mX;
    }

    void place(float x, float y) {
        mX = x;
        mY = y;
    }

    /**
     * Text size plus one padding; draw centres the text vertically within this height.
     */
    float getHeight() {
        return mTextPaint.getTextSize() + mPadding;
    }

    float getWidth() {
        return mTextPaint.measureText(mText) + mPadding * 2;
    }

    /**
     * Moves one frame to the left; false once the item has left the view.
     */
    boolean move() {
        // The right edge, mX + width, must stay above 0: an item 200 px wide that reaches x = -200
        // returns false.
        mX -= mSpeed;
        return mX + getWidth() > 0;
    }

    void draw(Canvas canvas) {
        float h = getHeight();
        RectF rect = new RectF(mX, mY, mX + getWidth(), mY + h);
        // A radius of h/2 turns the rectangle into a pill with fully round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their average centres the glyphs
        // on mY + h/2.
        float baseline = mY + h / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(mText, mX + mPadding, baseline, mTextPaint);
    }
}
