/*
 * Binds each TryHair to a recycled grid cell. Its first image is loaded through MImageLoader with
 * the value 4 for rounding, and both label views get the single listener given at construction.
 */
package com.torrilia.hairlib.ui.activity;

import android.content.Context;
import android.view.View;

import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.hair.TryHair;

/**
 * TryHairMoreActivity's grid cell: the hair's first image with rounded corners; the admin labels
 * (hidden unless an admin shows them) tell the given listener of their clicks.
 */
class HairStyleAdapter extends SingleRecyclerAdapter<TryHair> {

    private final View.OnClickListener listener;

    HairStyleAdapter(Context context, View.OnClickListener listener, int layoutId) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    public void convert(CommonViewHolder holder, TryHair itemData, int position) {
        MImageLoader.displayRoundImage(itemData.getImageFirst(), holder.getImageView(R.id.iv_item_hair_0), 4);
        // Both labels share one listener, which receives only the clicked view, so it has to tell
        // them apart by view id. Setting it again on every bind replaces a recycled holder's old
        // listener.
        holder.getView(R.id.tv_is_recommend).setOnClickListener(listener);
        holder.getView(R.id.tv_is_home).setOnClickListener(listener);
    }
}
