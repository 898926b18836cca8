/*
 * Static helpers that build ObjectAnimators on a view's rotation, translation, alpha and scale
 * properties and start them at once. They return nothing, so callers cannot cancel or listen to
 * them. Each call animates from a fixed start value, so the view jumps to that value first rather
 * than continuing from its current state.
 */
package com.norbeno.frameworklib.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * 动画帮助
 */
public class AnimUtils {

    public static void rotationCenter(View view){
        // One full turn over 1800 ms with the default accelerate-decelerate interpolator.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 0f,360);
        rotationAnim.setDuration(1800);
        rotationAnim.start();
    }

    public static void rotationCenterDecelerate(View view,int time){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"rotation",0f,360);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(time);
        animator.start();
    }

    public static void rotationCenter(View view,int time){
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 0f,360);
        rotationAnim.setDuration(time);
        rotationAnim.start();
    }


    public static void rotationCenter(View view,int time,int count){
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "rotation", 0f,360);
        rotationAnim.setDuration(time);
        // count is a repeat count, so 2 gives three turns and ValueAnimator.INFINITE spins
        // forever; the linear interpolator keeps the speed even across the joins.
        rotationAnim.setRepeatCount(count);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.start();
    }

    public static void translationX(View view){
        // The width is read at call time; before layout it is 0 and the view does not move.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX",0,view.getWidth());
        translationX.setDuration(1000);
        translationX.start();
    }

    public static void translationY(View view,int y){
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",0,y);
        translationY.setDuration(1000);
        // Repeats without end, each cycle restarting at 0 and sliding to y.
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.start();
    }

    public static void rotationY(View view){
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotationY",0,180);
        rotation.setDuration(1000);
        rotation.start();
    }

    public static void alpha(View view,int time,int count){
        // Three keyframes: each cycle of time ms dims to 0.26 and returns to fully opaque, so
        // repeats loop without a jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"alpha",1.0f,0.26f,1.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(time);
        animator.setRepeatCount(count);
        animator.start();
    }

    public static void alpha(View view,int time){
        // Fades in from fully transparent, over time ms here and over 300 ms in the one-argument
        // form.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"alpha", 0f,1f);
        animator.setDuration(time);
        animator.start();
    }

    public static void alpha(View view){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"alpha", 0f,1f);
        animator.setDuration(300);
        animator.start();
    }

    public static void alpha(View view,int time,float s,float e){
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"alpha", s,e);
        animator.setDuration(time);
        animator.start();
    }

    public static void scale(View view,int time,int count){
        // Grows to 1.4 times and back in each cycle; the AnimatorSet starts X and Y together so
        // the pulse stays uniform.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.4f,1.0f);
        scaleX.setDuration(time);
        scaleX.setRepeatCount(count);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.4f,1.0f);
        scaleY.setDuration(time);
        scaleY.setRepeatCount(count);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }


    /**
     * Scales to 1.3 times and back while making one full turn; all three share the same duration,
     * so they finish together.
     */
    public static void scaleWidthRotation(View view,int time){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.3f,1.0f);
        scaleX.setDuration(time);
        scaleX.start();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.3f,1.0f);
        scaleY.setDuration(time);
        scaleY.start();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view,"rotation",0f,360);
        rotation.setDuration(time);
        rotation.start();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY).with(rotation);
    }

}
