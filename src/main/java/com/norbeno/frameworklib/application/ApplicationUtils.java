/*
 * Keeps the Application handed to init and reads the screen size in pixels once at that moment;
 * the getters return only these cached values, so they give null or zero before init runs and are
 * not refreshed later.
 */
package com.norbeno.frameworklib.application;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ApplicationUtils {

    private static Application APPLICATION;
    private static float mScreenWidth;
    private static float mScreenHeight;

    public static void init(Application application){
        APPLICATION=application;
        initScreenSize();
    }

    public static Application getApplication(){
        return APPLICATION;
    }

    public static float getScreenWidth() {
        return mScreenWidth;
    }

    public static float getScreenHeight() {
        return mScreenHeight;
    }

    private static void initScreenSize() {
        // Needs APPLICATION already set, which is why init assigns it before calling this.
        WindowManager wm = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }
}
