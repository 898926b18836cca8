/*
 * Static helpers that start Glide image requests, each method chaining one fixed set of options
 * onto the request: fit-center scaling, 400 ms cross-fades, thumbnails, circle cropping,
 * placeholder or error drawables, or a blur optionally followed by a color filter. No state is
 * kept between calls; every call builds its own request from the context or view passed in. The
 * fit-center and circle methods skip the request when the context or view is null, while the blur
 * and plain load methods hand their arguments straight to Glide. The two AsBitmap methods start
 * their request inside an RxJava Observable that is subscribed on the computation scheduler and
 * observed on the main thread.
 */
package com.norbeno.frameworklib.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norbeno.frameworklib.application.ApplicationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * Glide工具类
 */

public class GlideUtils {


    /**
     * When context is null nothing is requested and the view keeps whatever it already shows.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context != null) {
            GlideApp.with(context)
                    .load(url)
                    .fitCenter()
                    .into(imageView);
        }
    }

    //带缓入渐显动画
    public static void loadImageMultiplierWidthAnim(Context context, ImageView imageView, String url) {
        // thumbnail(0.4f) also requests a copy at 40% of the target size, which shows first; the
        // full image then cross-fades in over 400 ms.
        if (context != null) {
            GlideApp.with(context)
                    .load(url)
                    .fitCenter()
                    .thumbnail(0.4f)
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .into(imageView);
        }
    }

    //带缓入渐显动画
    public static void loadImageAnim(Context context, ImageView imageView, String url) {
        // Same as the thumbnail variant but without the reduced-size request, so only the full
        // image fades in.
        if (context != null) {
            GlideApp.with(context)
                    .load(url)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, ImageView imageView, File file) {
        // A null or missing file skips the request entirely, so the view keeps its previous image
        // and no error drawable is involved.
        if (context != null && file != null && file.exists()) {
            GlideApp.with(context)
                    .load(file)
                    .fitCenter()
                    .into(imageView);
        }

    }

    /**
     * The loaded bitmap is cropped to a circle and then fades in over 400 ms.
     */
    public static void loadImageCircleCropWidthAnim(Context context, ImageView imageView, String url) {
        if (context != null) {
            GlideApp.with(context)
                    .load(url)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade(400))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    /**
     * The context comes from the view itself, so a null view is the only case that needs guarding.
     */
    public static void loadCircleImage(ImageView imageView, String url) {
        if (imageView != null) {
            GlideApp.with(imageView.getContext())
                    .load(url)
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    /**
     * defaultPic is a drawable resource shown only when the load fails; nothing is shown while
     * loading.
     */
    public static void loadCircleImage(ImageView imageView, String url, int defaultPic) {
        if (imageView != null) {
            GlideApp.with(imageView.getContext())
                    .load(url)
                    .error(defaultPic)
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);

        }
    }

    /**
     * Loads a local resource id instead of a URL, cropped to a circle.
     */
    public static void loadCircleImage(Context context, ImageView imageView, int res) {
        if (context != null) {
            GlideApp.with(context)
                    .load(res)
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    /**
     * multi goes to thumbnail(), which Glide requires to lie between 0 and 1; for example 0.25f
     * first shows a quarter-size copy of the resource.
     */
    public static void loadCircleImage(Context context, ImageView imageView, float multi, int res) {
        if (context != null) {
            GlideApp.with(context)
                    .load(res)
                    .fitCenter()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .thumbnail(multi)
                    .into(imageView);
        }
    }

    public static void loadBlurTransImage(Context context, ImageView target, int res, int colorForFilter) {
        // BlurTransformation(25, 8) blurs with radius 25 after downsampling by 8;
        // MultiTransformation applies the blur first and then tints the blurred bitmap with
        // colorForFilter.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(25, 8), new ColorFilterTransformation(colorForFilter));
        // context goes straight to Glide without a check, so callers must pass a non-null one.
        GlideApp.with(context)
                .load(res)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(target);
    }

    public static void loadBlurTransImage(Context context, ImageView target, String res, int colorForFilter) {
        // Passes -1 for sampling, which the five-argument overload turns into the default of 8.
        loadBlurTransImage(context, target, res, colorForFilter, -1);
    }

    public static void loadBlurTransImage(Context context, ImageView target, String res, int colorForFilter, int sampling) {
        // -1 is the marker for the default; any other value, such as 4, is used as is, and a lower
        // value blurs a larger bitmap.
        if (sampling == -1) {
            sampling = 8;
        }
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(25, sampling), new ColorFilterTransformation(colorForFilter));
        GlideApp.with(context)
                .load(res)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(target);
    }

    /**
     * Blur only, with no color filter, using the same radius 25 and sampling 8 as the other
     * overloads.
     */
    public static void loadBlurTransImage(Context context, ImageView target, int res) {
        GlideApp.with(context)
                .load(res)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                .into(target);
    }

    public static void loadBlurTransImageAsBitmap(Context context, int mDrawableId, int colorFilter) {
        // subscribeOn moves this body to a computation thread, while observeOn delivers the
        // observer callbacks on the main thread.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // Same blur-then-tint chain as loadBlurTransImage, applied to a drawable resource id.
            MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(25, 8), new ColorFilterTransformation(colorFilter));
            GlideApp.with(ApplicationUtils.getApplication())
                    .load(mDrawableId).apply(RequestOptions.bitmapTransform(transformation)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                }
            });
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void loadBlurTransImageAsBitmap(Context context, int mDrawableId) {
        // Blur-only counterpart of the method above, with the same threading setup.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            GlideApp.with(ApplicationUtils.getApplication())
                    .load(mDrawableId).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8))).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                }
            });
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads a url, file, drawable or resource into the view (the other version's load calls).
     */
    public static void load(ImageView imageView, Object model) {
        // model is given to Glide's load(Object) unchanged, and no scaling option is set, so the
        // view's own scale type decides how the image is fitted.
        GlideApp.with(imageView.getContext()).load(model).into(imageView);
    }

    public static void load(Context context, ImageView imageView, String url) {
        // Unlike loadImage, there is no null check and no fitCenter, so fitting follows the view's
        // scale type.
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void load(ImageView imageView, String url, int placeholder) {
        // The same resource serves as the placeholder while loading and as the error image on
        // failure; a null url therefore also ends on this image.
        GlideApp.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

}
