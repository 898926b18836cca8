/*
 * Callback receiving the loaded Drawable on success, or the Exception on failure.
 */
package com.norbeno.frameworklib.utils.imageloader.core;

import android.graphics.drawable.Drawable;

public interface ImageLoaderCallBack {
    void onLoadSuccess(Drawable resource);

    void onLoadFailed(Exception e);
}
