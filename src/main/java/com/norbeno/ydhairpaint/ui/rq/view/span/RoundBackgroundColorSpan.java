/*
 * Draws a run of text over a rounded box in its own background color, with horizontal padding
 * around the text.
 */
package com.norbeno.ydhairpaint.ui.rq.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角矩形背景span
 */

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;

    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt
            fm) {
        // The reported width is the text width plus 60 px. draw uses 40 px of that for the box, 20
        // px on each side of the text, and the last 20 px stay empty as a gap after the box.
        return ((int) paint.measureText(text, start, end)) + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);

        // 文字背景矩形
        RectF rectF = new RectF(x, top + 1, (x + (int) paint.measureText(text, start, end) + 40), bottom - 1);
        // The box runs from top+1 to bottom-1, inset one pixel from the line bounds, with 15 px
        // corner radii.
        canvas.drawRoundRect(rectF, 15, 15, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);
        // The shared Paint is restored to its original color so text drawn after this span keeps
        // its own color.
        paint.setColor(color);
    }
}
