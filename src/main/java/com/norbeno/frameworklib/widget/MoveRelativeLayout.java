/*
 * A RelativeLayout whose onInterceptTouchEvent prints a line to standard output and never
 * intercepts. Its onTouch consumes nothing, so touch handling is the same as a plain
 * RelativeLayout.
 */
package com.norbeno.frameworklib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class MoveRelativeLayout extends RelativeLayout implements View.OnTouchListener {

    private boolean isCapture;

    public MoveRelativeLayout(Context context) {
        this(context, null);
    }

    public MoveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        System.out.println(">>>>>>>>>moveLayout : onInterceptTouchEvent");
        // Returning false lets every touch pass on to the children.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
