/*
 * Caches child views in a SparseArray keyed by id. The item view stays the same while the holder
 * is recycled, so cached views stay valid across binds.
 */
package com.norbeno.frameworklib.widget.xrecyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that looks views up by id once and keeps them.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // An id that is not found stores null, so it is looked up again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public ImageView getImageView(int viewId) {
        // The cast throws ClassCastException if the id belongs to a view of another type.
        return (ImageView) getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        // Returns the holder so calls can be chained.
        return this;
    }
}
