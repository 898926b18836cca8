/*
 * Static helpers that start Glide requests into an ImageView with plain, rounded or circle
 * cropping, plus a view-less preload that reports to a callback. View requests use the ImageView's
 * context, so Glide ties them to the lifecycle of its host; the preload uses the stored
 * application instead. A null ImageView makes each display method return without loading anything.
 */
package com.norbeno.frameworklib.utils.imageloader;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.frameworklib.utils.glide.GlideApp;
import com.norbeno.frameworklib.utils.imageloader.core.ImageLoaderCallBack;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

/**
 * Image loading facade (Glide underneath). url may be a web address or a local file path.
 */
public class MImageLoader {

    public static void displayImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * Centre-cropped with rounded corners; radiusDp is in dp.
     */
    public static void displayRoundImage(String url, ImageView imageView, int radiusDp) {
        if (imageView == null) {
            return;
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image and
        // sit at the view's edges. Math.max keeps the radius at least 1 px because RoundedCorners
        // rejects a radius of 0, so radiusDp 0 gives 1 px.
        GlideApp.with(imageView.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, DisplayUtils.dp2px(radiusDp))))
                .into(imageView);
    }

    public static void displayCircleImage(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Circle crop; placeholderId shows while loading and when url is empty or fails.
     */
    public static void displayCircleImage(String url, ImageView imageView, int placeholderId) {
        if (imageView == null) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderId).error(placeholderId))
                .into(imageView);
    }

    /**
     * Loads into Glide's caches without a view (pre-fetch). callBack may be null.
     */
    public static void loadImage(String url, final ImageLoaderCallBack callBack) {
        // Bad input is reported through the callback's failure path instead of starting a request.
        if (TextUtils.isEmpty(url) || ApplicationUtils.getApplication() == null) {
            if (callBack != null) {
                callBack.onLoadFailed(new IllegalArgumentException("empty url or no application"));
            }
            return;
        }
        // The application context keeps the preload independent of any activity's lifecycle.
        GlideApp.with(ApplicationUtils.getApplication())
                .load(url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.onLoadFailed(e);
                        }
                        // Returning false lets Glide go on with its normal failure handling after
                        // the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        if (callBack != null) {
                            callBack.onLoadSuccess(resource);
                        }
                        // False again, so Glide still completes the request normally; preload
                        // keeps the resource in its caches at its original size.
                        return false;
                    }
                })
                .preload();
    }
}
