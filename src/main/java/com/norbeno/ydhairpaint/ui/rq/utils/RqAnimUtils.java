/*
 * Starts one-shot property animations on a view: scale pulses, shrink-and-fade, grow-in, shrink
 * while moving to a point, fades, a swing, and an endless scaling pulse. Each method first sets
 * the properties it animates to a known start value, builds an ObjectAnimator or AnimatorSet,
 * attaches the optional listener, and starts it at once. Only breath returns its set, because its
 * scaling repeats forever and the caller needs that handle to stop it. ObjectAnimator must be
 * started on a thread with a Looper, normally the main thread.
 */
package com.norbeno.ydhairpaint.ui.rq.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

/**
 * 主要跟动画相关的工具类
 */
public class RqAnimUtils {

    /**
     * Resets scale to 1, then runs both axes through the keyframes in scale; for example 1, 1.2, 1
     * grows the view by 20% and back within duration. With a single value, the animation runs from
     * the current scale, here 1, to that value.
     */
    public static void scaleBreath(View view, int duration, AnimatorListenerAdapter animatorListener, float... scale) {
        view.setScaleX(1);
        view.setScaleY(1);
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", scale);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animX).with(animY);
        animSet.setDuration(duration);
        // The decelerate easing is set on the whole set, so the motion slows toward the end of the
        // pass.
        animSet.setInterpolator(new DecelerateInterpolator());
        // The listener hears the set's start and end, not each child animator.
        if (animatorListener != null) {
            animSet.addListener(animatorListener);
        }
        animSet.start();
    }


    /**
     * 缩小和透明度 动画
     *
     * @param view
     */
    public static void scaleOutAnim(View view, int toScale, int duration, AnimatorListenerAdapter animatorListener) {
        // Starting from full size and opacity means every call animates the same range, whatever
        // an earlier run left behind. Because toScale is an int, only whole scales can be passed;
        // 0 shrinks the view to nothing while it fades.
        view.setScaleX(1);
        view.setScaleY(1);
        view.setAlpha(1);
        // toScale is the target scale for both axes. Alpha fades to 0 over the same duration.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", toScale);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", toScale);
        ObjectAnimator animalpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f);
        AnimatorSet animSet = new AnimatorSet();
        // Chaining with() makes all three start together and share the set's duration and easing.
        animSet.play(animX).with(animY).with(animalpha);
        animSet.setDuration(duration);
        animSet.setInterpolator(new DecelerateInterpolator());
        if (animatorListener != null) {
            animSet.addListener(animatorListener);
        }
        animSet.start();
    }

    /**
     * 放开动画
     *
     * @param view
     * @param toScale
     */
    public static void scaleInAnim(View view, float toScale, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // Scale starts at 0 on both axes, so the view grows from nothing to toScale. No
        // interpolator is set, so the set keeps its default easing.
        view.setScaleX(0);
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", toScale);
        view.setScaleY(0);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", toScale);
        AnimatorSet animSet = new AnimatorSet();
        // The order of addListener, setDuration and play does not matter here, because nothing
        // runs until start().
        if (animatorListenerAdapter != null) {
            animSet.addListener(animatorListenerAdapter);
        }
        animSet.setDuration(duration);
        animSet.play(animX).with(animY);
        animSet.start();
    }

    /**
     * 缩小动画
     *
     * @param view
     * @param startLocation
     * @param duration
     * @param animatorListener
     */
    public static void scaleToLocation(View view, int[] startLocation, int[] endLocation, int duration, AnimatorListenerAdapter animatorListener) {
        //设置放大缩小属性
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0f);

        //移动位置
        int offsetX = endLocation[0] - startLocation[0];
        // The offset is the difference of the two points; start {100, 300} and end {400, 50} give
        // offsets 300 and -250. Both arrays need at least two entries, x then y.
        int offsetY = endLocation[1] - startLocation[1];
        // translationX/Y animate from the view's current translation to the offset, so the view
        // lands on endLocation only if it starts untranslated.
        ObjectAnimator translationXAni = ObjectAnimator.ofFloat(view, "translationX", offsetX);
        ObjectAnimator translationYAni = ObjectAnimator.ofFloat(view, "translationY", offsetY);

        AnimatorSet set = new AnimatorSet();
        // playTogether runs the shrink and the move in parallel, so the view dwindles to nothing
        // as it arrives. No interpolator is set.
        set.playTogether(scaleX, scaleY, translationXAni, translationYAni);
        set.setDuration(duration);

        if (animatorListener != null) {
            set.addListener(animatorListener);
        }
        set.start();
    }

    /**
     * 渐隐动画
     *
     * @param view
     * @param duration
     */
    public static void alphaOutAnim(View view, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // Delegates with no start delay.
        alphaOutAnim(view, 0, duration, animatorListenerAdapter);
    }

    /**
     * 透明度动画
     *
     * @param view
     * @param startDDelay
     * @param duration
     * @param animatorListenerAdapter
     */
    public static void alphaOutAnim(View view, int startDDelay, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // Alpha is set to 1 at once, so during startDDelay the view shows fully opaque before the
        // fade begins; visibility is left as it is.
        view.setAlpha(1);
        ObjectAnimator alphaOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f);
        if (animatorListenerAdapter != null) {
            alphaOutAnimator.addListener(animatorListenerAdapter);
        }
        alphaOutAnimator.setDuration(duration);
        alphaOutAnimator.setStartDelay(startDDelay);
        alphaOutAnimator.start();
    }

    /**
     * 渐显动画
     *
     * @param view
     * @param duration
     * @param animatorListenerAdapter
     */
    public static void alphaInAnim(View view, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // Delegates with no start delay.
        alphaInAnim(view, 0, duration, animatorListenerAdapter);
    }

    /**
     * 渐显动画
     *
     * @param view
     * @param startDelay
     * @param duration
     * @param animatorListenerAdapter
     */
    public static void alphaInAnim(View view, int startDelay, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // Alpha is zeroed before the view becomes visible below, so it appears transparent and
        // then fades to 1 after startDelay.
        view.setAlpha(0);
        ObjectAnimator alphaInAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
        if (animatorListenerAdapter != null) {
            alphaInAnimator.addListener(animatorListenerAdapter);
        }
        alphaInAnimator.setDuration(duration);
        alphaInAnimator.setStartDelay(startDelay);
        alphaInAnimator.start();
        // A GONE or INVISIBLE view is made visible only here; none of the fade-out methods hides
        // it again.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 渐显动画
     *
     * @param view
     * @param alpha
     * @param duration
     * @param animatorListenerAdapter
     */
    public static void alphaInAnim(View view, float start, float alpha, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // The animator's explicit start value replaces this 0 when it runs; for example, start 0.3
        // and alpha 0.8 fade from 0.3 to 0.8. No start delay is set.
        view.setAlpha(0);
        ObjectAnimator alphaInAnimator = ObjectAnimator.ofFloat(view, "alpha", start, alpha);
        if (animatorListenerAdapter != null) {
            alphaInAnimator.addListener(animatorListenerAdapter);
        }
        alphaInAnimator.setDuration(duration);
        alphaInAnimator.start();
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void kettleAnim(View view, int duration, int delay) {
        // The rotation keyframes swing the view 40 degrees one way, 40 the other, then 20, passing
        // through 0 between swings and ending at 0, all spread across duration.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", 0, 40, 0, -40, 0, 20, 0);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.start();
    }

    /**
     * 二维码呼吸渐亮
     *
     * @param qrcodeIv
     * @param minScale
     * @param maxScale
     * @param duration
     * @param animatorListenerAdapter
     */
    public static AnimatorSet breath(View qrcodeIv, float minScale, float maxScale, int duration, AnimatorListenerAdapter animatorListenerAdapter) {
        // Opacity starts at 0. alphUp's own 200 ms is overridden by setDuration on the set below,
        // so the fade-in also takes duration.
        qrcodeIv.setAlpha(0);
        ObjectAnimator alphUp = ObjectAnimator.ofFloat(qrcodeIv, "alpha", 1);
        alphUp.setDuration(200);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(qrcodeIv, "scaleX", minScale, maxScale, minScale);
        scaleXAnim.setRepeatCount(ValueAnimator.INFINITE); //循环次数
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(qrcodeIv, "scaleY", minScale, maxScale, minScale);
        scaleYAnim.setRepeatCount(ValueAnimator.INFINITE); //循环次数
        AnimatorSet animSet = new AnimatorSet();
        // Each scale pass runs min to max to min, so one duration is one breath. Because the
        // repeat is INFINITE, the set does not finish by itself, and its end callback comes only
        // after cancel() or end().
        if (animatorListenerAdapter != null) {
            animSet.addListener(animatorListenerAdapter);
        }
        animSet.setDuration(duration);
        animSet.play(alphUp).with(scaleXAnim).with(scaleYAnim);
        // AccelerateDecelerate easing applies to every child, so each breath eases in and out at
        // both ends.
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.start();
        // The returned set is the caller's only handle for stopping the endless scaling.
        return animSet;
    }
}
