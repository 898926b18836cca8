/*
 * One-off shake animation for a view.
 */
package app.framework.core.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;

/**
 * View helpers of the other version: shake draws the eye to a view that just changed.
 */
public class ViewUtils {

    /**
     * Moves the view left and right {@code times} times within {@code duration} ms.
     */
    public static void shake(View view, int duration, int times) {
        // The offset is 6 dp converted to pixels. CycleInterpolator swings it both ways, so times
        // 3 gives three full swings of ±6 dp within duration.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, view.getResources().getDisplayMetrics().density * 6);
        animator.setInterpolator(new CycleInterpolator(times));
        animator.setDuration(duration);
        animator.start();
    }
}
