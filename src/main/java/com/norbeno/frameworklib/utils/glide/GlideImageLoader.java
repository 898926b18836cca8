/*
 * Lets the banner library load its pages through Glide, scaled with fitCenter and with an optional
 * placeholder.
 */
package com.norbeno.frameworklib.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader backed by Glide.
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * Drawable shown while loading; 0 shows none.
     */
    private final int mPlaceholder;

    public GlideImageLoader(int placeholder) {
        mPlaceholder = placeholder;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestBuilder<?> builder = GlideApp.with(context).load(path).fitCenter();
        // 0 is never a valid resource id, so it stands for no placeholder.
        if (mPlaceholder != 0) {
            builder = builder.placeholder(mPlaceholder);
        }
        builder.into(imageView);
    }
}
