/*
 * Shows a list of image URL strings as a grid inside an inflated layout and forwards a tap on any
 * image to one listener. The adapter, grid layout manager and item spacing are created lazily by
 * the first call that brings non-empty data. Later calls only replace or append to the adapter's
 * list and refresh it. The fix-size flag is read only at that first setup, so it must be set
 * before data arrives to affect the column count.
 */
package com.norbeno.frameworklib.widget.nineimg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.widget.GridSpaceItemDecoration;

import java.util.List;

/**
 * @description 九宫格图片View
 */

public class NineImageView extends LinearLayout {
    private RecyclerView mRecycleView;
    private NineImgRecyclerAdapter mAdapter;
    private OnNineImageViewListener mListener;

    //默认固定九宫格，不可扩充
    private boolean mIsFixSize = true;

    public NineImageView(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.view_nine_img, this);
        mRecycleView = findViewById(R.id.iv_nine_recycle_view);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), R.layout.view_nine_img, this);
        mRecycleView = findViewById(R.id.iv_nine_recycle_view);
    }

    /**
     * Returns 0 until the adapter exists, that is, before any non-empty data has been set.
     */
    public int getCount(){
       if(null == mAdapter){
           return 0;
        }
        return mAdapter.getItemCount();
    }

    public List<String> getData(){
       // Null before setup; afterwards the adapter's own list, which later data changes alter.
       return null != mAdapter ? mAdapter.getData() : null;
    }

    public void addData(List<String> data) {
        setData(data,true);
    }

    public void setData(List<String> data) {
        setData(data,false);
    }

    public void setData(boolean isFixSize,List<String> data) {
        // Setting the flag here only changes the column count if this call is the one that creates
        // the adapter.
        mIsFixSize = isFixSize;
        setData(data,false);
    }

    public void setFixSize(boolean isFixSize){
        mIsFixSize = isFixSize;
    }

    private void setData(List<String> data,boolean isAddData) {
        if (null == mAdapter) {
            // Null or empty data before setup returns without creating anything, so a later call
            // with data still performs the setup.
            if (data != null && data.size() > 0) {
                mAdapter = new NineImgRecyclerAdapter(getContext());
                int gridNum = 3;
                // Three columns by default; when not fixed and there are fewer than three images,
                // there is one column per image, so two images give two columns. The size is at
                // least 1 here.
                if (!mIsFixSize && data.size() < 3) {
                    gridNum = data.size();
                }
                mRecycleView.setLayoutManager(new GridLayoutManager(getContext(),gridNum));
                // Spacing of 30 between items, given the same column count as the layout manager.
                GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(
                        30, 30, gridNum);
                mRecycleView.addItemDecoration(itemDecoration);
                mRecycleView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new NineImgRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onAdapterItemClick(String imgUrl) {
                        // The listener is read at click time, so setListener may be called before
                        // or after data is set.
                        if(null != mListener){
                            mListener.onNiceImageClick(imgUrl);
                        }
                    }
                });
            } else {
                return;
            }
        }
        if (mAdapter != null) {
            // On the first setup the same data is also applied here, either replacing or appending
            // to the still-empty list.
            if(isAddData){
                mAdapter.addData(data);
            }else{
                mAdapter.setData(data);
            }
            // A full refresh follows both append and replace, because the adapter methods do not
            // notify on their own.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnNineImageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 转递图片点击事件给调用View处理
     */
    public interface OnNineImageViewListener{
        void onNiceImageClick(String imgUrl);
    }
}
