/*
 * Contract an image library implements: configure with init, load or display from options, and
 * clear memory or disk caches.
 */
package com.norbeno.frameworklib.utils.imageloader.core;

import android.content.Context;

/**
 * Description: <加载图片的统一策略接口，其他图片库需要实现此接口才能在项目中使用> <br>
 */
public interface IImageLoaderStrategy {
    void init(ImageLoaderConfig config);

    void loadImage(ImageLoaderOptions options);

    void displayImage(ImageLoaderOptions options);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);
}
