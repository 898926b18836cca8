/*
 * Inflates mLayoutId for every row and hands each row's item from mData to convert. setData,
 * addData and clear change mData and notify the RecyclerView. getData returns the same live list,
 * so the caller must notify after editing it directly.
 */
package com.norbeno.frameworklib.widget.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list with one item layout. Subclasses fill each item in convert.
 */
public abstract class SingleRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected Context mContext;
    private final int mLayoutId;
    private List<T> mData = new ArrayList<>();

    public SingleRecyclerAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, T itemData, int position);

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows the given list itself (rows the caller adds to it show after notifyDataSetChanged);
     * null leaves the list empty.
     */
    public void setData(List<T> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends the items; null or empty changes nothing.
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // The old size is the first new position: 10 items plus 5 new ones notify positions 10 to
        // 14.
        int start = mData.size();
        // The list given to setData must allow adding for this call, and must allow removal for
        // clear.
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }
}
