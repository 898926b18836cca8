/*
 * Applies the Arial typeface from the assets to any number of text views, loading it once per
 * call.
 */
package com.norbeno.ydhairpaint.ui.rq.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * 跟字体文件相关的工具类
 *
 */
public class FontUtils {

    public static void setFont(TextView... textViews) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(ApplicationUtils.getApplication().getAssets(), "font/arial.ttf");
        } catch (Exception e) {
        }
        // If loading throws, tf stays null and no view changes; null entries among the views are
        // skipped.
        if (tf != null) {
            for (TextView textView : textViews) {
                if (textView != null) {
                    textView.setTypeface(tf);
                }
            }
        }
    }
}
