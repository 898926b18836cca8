/*
 * When a scan-bar sweep ends, shows MainActivity's face results and then queues the next sweep on
 * the activity's uiHandler.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of one scan run on MainActivity's home: the result cards animate, and the scan restarts
 * after 5000 ms, until finish() clears the handler.
 */
class ScanAnimatorListener extends AnimatorListenerAdapter {

    private final MainActivity activity;

    ScanAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.showFaceResults();
        // A null handler ends the loop after this run; otherwise the restart is queued on that
        // handler rather than run at once.
        if (activity.uiHandler != null) {
            activity.uiHandler.postDelayed(activity::initScanBar, 5000);
        }
    }
}
