/*
 * Wraps Glide calls that load images into an ImageView or deliver a Bitmap to an ImageCallback.
 * Each method skips the load silently when a checked input is null, so the caller gets no error.
 * Glide.with binds each request to the lifecycle of the given context.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {

    /**
     * The context comes from the view itself. A null model skips the whole request, so the
     * placeholder is not shown either.
     */
    public static void loadWithPlaceholder(ImageView view, Object o, int placeholder) {
        if (view != null && o != null) {
            Glide.with(view.getContext())
                    .load(o)
                    .placeholder(placeholder)
                    .into(view);
        }
    }

    /**
     * Only context is checked. With a null callback the load still runs, but its result is
     * dropped.
     */
    public static void loadBitmap(final Context context, String src, final ImageCallback callback) {
        if (context != null) {
            Glide.with(context).asBitmap().load(src).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (callback != null) {
                        callback.onLoadFailed();
                    }
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (callback != null) {
                        callback.onResourceReady(resource);
                    }
                }
            });
        }
    }

    public static void loadImage(ImageView view, Object o) {
        if (view != null && o != null) {
            Glide.with(view.getContext())
                    .load(o)
                    .into(view);
        }

    }

    public static void loadUrlWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        // A placeholder of -1 skips the entire load, not just the placeholder. imageView and url
        // are not checked.
        if (context != null && placeholder != -1) {
            Glide.with(context).load(url)
                    .placeholder(placeholder)
                    .into(imageView);
        }
    }

    public static void loadUrl(Context context, ImageView imageView, String url) {
        // A null context is the only input that skips this call.
        if (context != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
