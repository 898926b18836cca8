/*
 * Debug log wrapper that uses one fixed tag; whether anything is printed depends on the
 * compile-time DEBUG switch.
 */
package com.norbeno.frameworklib.utils;

import android.util.Log;

/**
 * 打印Log
 */
public class LogUtils {

    /**
     * While this is false nothing is printed.
     */
    private static final boolean DEBUG = false;

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
