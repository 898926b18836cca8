/*
 * Reads the app's version name through AppInfo, either for a given context or for the stored
 * application.
 */
package com.norbeno.frameworklib.utils;

import android.content.Context;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.frameworklib.widget.webview.AppInfo;

/**
 * App package information.
 */
public class PackageUtils {

    public static String getVersionName(Context context) {
        return AppInfo.getVersionName(context);
    }

    /**
     * Uses the application stored by ApplicationUtils.init.
     */
    public static String getVersionName() {
        // The context passed on to AppInfo is whatever ApplicationUtils holds at the time of the
        // call.
        return getVersionName(ApplicationUtils.getApplication());
    }
}
