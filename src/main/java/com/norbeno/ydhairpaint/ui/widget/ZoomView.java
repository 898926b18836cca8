/*
 * An ImageView the user drags with one finger and scales and rotates with two. onTouchEvent tracks
 * a mode in moveType: the first finger down starts a drag from its raw screen point, a second
 * finger switches to pinch and records finger distance and angle, and any finger lifting returns
 * to idle. Offsets, scale and rotation build up in fields and are applied as view translation,
 * scale and rotation; the setters only seed those fields.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomView extends ImageView {

    /**
     * Scale factor, multiplied on each pinch move.
     */
    private float scale = 1;
    private float rotation = 0;
    /**
     * Last raw screen point of the drag; raw coordinates stay fixed while the view itself moves.
     */
    private float actionX;
    private float actionY;
    /**
     * Distance in px between the two fingers when the second one touched.
     */
    private float spacing;
    private float degree;    // 初始的两点之间的角度
    private float translationX;
    private float translationY;
    /**
     * 0 idle, 1 drag, 2 pinch.
     */
    private int moveType;   //0 normal 1 move 2 zoom


    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Clickable, so the ImageView handler consumes the down event and the rest of the gesture
        // keeps arriving.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moveType = 1;
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                moveType = 2;
                spacing = getSpacing(event);
                degree = getDegree(event);
                break;
            // Lifting either of two fingers ends the pinch; the remaining finger does nothing
            // until a new first-finger down.
            case MotionEvent.ACTION_POINTER_UP:
                moveType = 0;
                break;

            case MotionEvent.ACTION_UP:
                moveType = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    // Example: last raw x 100, now 130, so translationX grows by 30.
                    translationX += event.getRawX() - actionX;
                    translationY += event.getRawY() - actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                } else if (moveType == 2) {
                    float newDist = getSpacing(event);
                    // Divides by the distance recorded when the second finger touched.
                    scale = scale * newDist / spacing;
                    setScaleX(scale);
                    setScaleY(scale);

                    // rotation 旋转
                    rotation = rotation + getDegree(event) - degree;
                    // Wraps by one turn per move; e.g. 370 becomes 10, -370 becomes -10.
                    if (rotation > 360) {
                        rotation = rotation - 360;
                    }
                    if (rotation < -360) {
                        rotation = rotation + 360;
                    }
                    setRotation(rotation);
                }
                break;
        }
        // The ImageView handler runs too, so click handling still works.
        return super.onTouchEvent(event);
    }

    /**
     * These setters only store values; the view changes when the next drag or pinch adds to them
     * and applies the result.
     */
    public void setInitTranslationY(float translation) {
        translationY = translation;
    }
    public void setInitTranslationX(float translation) {
        translationX = translation;
    }
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Uses pointer indices 0 and 1 in view-local coordinates.
     */
    private float getSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算旋转的角度
     */
    private float getDegree(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 returns -π to π, so the angle falls in -180 to 180 degrees.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
