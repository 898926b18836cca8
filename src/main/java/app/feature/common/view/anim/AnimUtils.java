/*
 * Static animate forwards to RqAnimUtils.scaleInAnim. view, start and duration pass through
 * unchanged, and listener receives the animator callbacks.
 */
package app.feature.common.view.anim;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norbeno.ydhairpaint.ui.rq.utils.RqAnimUtils;

/**
 * Scale-in of a view under the other version's name; this version's RqAnimUtils.scaleInAnim.
 */
public class AnimUtils {

    public static void animate(View view, float start, int duration, AnimatorListenerAdapter listener) {
        RqAnimUtils.scaleInAnim(view, start, duration, listener);
    }
}
