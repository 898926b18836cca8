/*
 * Caches the screen size in static fields and converts dp to pixels using a context's density.
 */
package com.norbeno.frameworklib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size, captured from the first activity (SplashActivity calls setScreenSize).
 */
public class ScreenUtils {

    private static int sScreenWidth;
    private static int sScreenHeight;

    public static void setScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
    }

    /**
     * Falls back to the system metrics when setScreenSize has not run yet.
     */
    public static int getScreenWidth() {
        // Zero is the marker for a size that has not been set yet.
        if (sScreenWidth == 0) {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return sScreenWidth;
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }
}
