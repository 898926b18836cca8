/*
 * Static wrapper that forwards to Glide.with, so callers get the same lifecycle-bound
 * RequestManager Glide would give them.
 */
package com.norbeno.frameworklib.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point used by GlideUtils. Written by hand (no Glide annotation processor in the build);
 * it hands out Glide's own RequestManager.
 */
public final class GlideApp {

    /**
     * No instances; only the static method is used.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
