/*
 * Detects WeChat by asking PackageManager for its package info. A found package means installed,
 * NameNotFoundException means not installed, and a null context also answers false.
 */
package com.norbeno.frameworklib.login;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether third-party apps are installed. On Android 11+ the manifest must declare the
 * package in &lt;queries&gt; for the check to see it.
 */
public class IsInstallThird {

    private static final String WX_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
