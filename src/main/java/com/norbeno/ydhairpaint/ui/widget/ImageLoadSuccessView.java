/*
 * An ImageView that notifies up to two optional listeners each time a non-null drawable is set on
 * it. Each listener type has its own overloaded setter holding one listener at a time, and a new
 * call replaces the previous one.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageLoadSuccessView extends ImageView {

    public ImageLoadSuccessView(Context context) {
        this(context, null);
    }

    public ImageLoadSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The drawable is applied before the listeners run, so they see it in place; setting null
        // notifies neither listener.
        super.setImageDrawable(drawable);
        if (drawable != null && mListener != null) {
            mListener.OnImageLoadSuccess();
        }
        if (drawable != null && mImageLoadListener != null) {
            mImageLoadListener.onImageLoaded(null, null, null);
        }
    }

    /**
     * Called first, with no arguments; set through the OnLoadSuccessListener overload.
     */
    private OnLoadSuccessListener mListener;

    public void setListener(OnLoadSuccessListener listener) {
        mListener = listener;
    }

    private OnImageLoadListener mImageLoadListener;

    /**
     * The other version's listener: told that a picture is in place, with no data of its own
     * (null data, rotations and size).
     */
    public void setListener(OnImageLoadListener listener) {
        mImageLoadListener = listener;
    }

    public interface OnImageLoadListener {
        /**
         * The view itself always passes nulls here.
         */
        void onImageLoaded(Object data, float[] rotationYs, int[] size);
    }

    public interface OnLoadSuccessListener {
        void OnImageLoadSuccess();
    }
}
