/*
 * Converts dp and reads the screen size from Resources.getSystem, so the results follow the system
 * display metrics rather than any context's.
 */
package com.norbeno.frameworklib.widget.text.htext.base;

import android.content.res.Resources;

/**
 * Size helpers that need no context: they read the system display metrics.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 8dp at density 2 is 16 + 0.5 = 16.5, which the cast turns
        // into 16.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
