/*
 * Holds an ordered list of image URL strings, loads each into an item ImageView through
 * GlideUtils, and reports taps with the tapped URL. The adapter itself is the one click handler
 * attached to every item image. The URL bound at each position is stored as that view's tag, so
 * the handler recovers it without a position lookup. Rapid repeat taps are dropped, and a sound
 * plays before the callback runs.
 */
package com.norbeno.frameworklib.widget.nineimg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.utils.ClickUtils;
import com.norbeno.frameworklib.utils.SoundPoolUtil;
import com.norbeno.frameworklib.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器
 */
public class NineImgRecyclerAdapter extends RecyclerView.Adapter<NineImgRecyclerAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Never null; addData and setData mutate this same instance.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public NineImgRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * 添加数据
     * @param data
     */
    public void addData(List<String> data) {
        if (data != null) {
            // Null is ignored, and duplicate URLs are kept as separate items.
            mData.addAll(data);
        }
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(List<String> data) {
        // Null leaves the current list untouched, while an empty list clears it.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    /**
     * 获取数据
     */
    public List<String> getData() {
        // Returns the internal list itself, so edits by the caller change what is displayed after
        // the next refresh.
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_nine_img_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Attached once per holder, not per bind; the item is identified later by its tag.
        holder.iv_nine_img.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = mData.get(position);
        GlideUtils.loadImage(mContext, holder.iv_nine_img, url);
        // The tag is rewritten on every bind, so a recycled view reports the URL of its current
        // position.
        holder.iv_nine_img.setTag(url); // onClick hands this on
    }

    @Override
    public void onClick(View view) {
        // This check comes first, so a suppressed tap neither plays the sound nor calls back; with
        // no listener set, no sound plays either.
        if(ClickUtils.isFastClick()) {
            return;
        }
        if (mOnItemClickListener != null) {//回调外部的点击方法
            SoundPoolUtil.getInstance().play();
            Object t = view.getTag();
            // A view not yet bound has no String tag and is ignored.
            if (t instanceof String) {
                mOnItemClickListener.onAdapterItemClick(t.toString());
            }
        }
    }

    /**
     * ViewHolder
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_nine_img;

        public ViewHolder(View view) {
            super(view);
            iv_nine_img = view.findViewById(R.id.iv_nine_img);
        }
    }


    /**
     * 设置条目监听器的方法
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 条目点击监听器接口
     */
    public interface OnItemClickListener {
        void onAdapterItemClick(String imgUrl);
    }
}
