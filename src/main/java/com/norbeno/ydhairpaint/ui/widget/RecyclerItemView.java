/*
 * A row that shows hair styles as a horizontal list of thumbnails and opens TryHairActivity for a
 * tapped entry. The layout is inflated once on construction; each showView call builds a new
 * layout manager, adapter and click listener and hands the list to the adapter. Item width is
 * shared by all instances and sized so three thumbnails fit the screen width with 15 dp gaps.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.utils.ScreenUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.activity.TryHairActivity;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.hair.TryHair;

import java.util.List;

public class RecyclerItemView extends LinearLayout {

    /**
     * Static: computed by the first instance and reused by every later one.
     */
    private static int mItemWidth;

    /**
     * Kept so the click listener reads the list and title from the latest showView call.
     */
    private List<TryHair> mTryHairList;
    private String mTitleStr;

    public RecyclerItemView(Context context) {
        super(context);
        initialize(null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        inflate(getContext(), R.layout.h_recycler_view, this);

        if (mItemWidth == 0) {
            // Four gaps: both edges and two between items. Example: a 1080 px screen at 3x density
            // gives 15 dp = 45 px, 45 * 4 = 180, (1080 - 180) / 3 = 300 px per item.
            mItemWidth = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(getContext(), 15) * 4) / 3f);
        }
    }

    public void showView(String titleStr, List<TryHair> hairs) {
        mTitleStr = titleStr;
        mTryHairList = hairs;

        // The inflated layout must contain this id.
        XRecyclerView recyclerView = findViewById(R.id.view_item_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        SingleRecyclerAdapter<TryHair> adapter = new SingleRecyclerAdapter<TryHair>(getContext(), R.layout.h_item_hair_style_image_gender) {
            @Override
            public void convert(CommonViewHolder holder, TryHair item, int position) {
                // Set on each bind so every item, recycled or new, gets the shared width.
                holder.itemView.getLayoutParams().width = mItemWidth;
                List<String> images = item.getImageList();
                // Only the first image is shown; a null or empty list skips loading.
                if (images != null && images.size() > 0) {
                    MImageLoader.displayRoundImage(images.get(0), holder.getImageView(R.id.iv_item_hair_0), 5);
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Acts only when hosted directly by an Activity and the list is non-empty. It
                // launches with the title and the tapped entry.
                if (getContext() instanceof Activity
                        && mTryHairList != null
                        && mTryHairList.size() > 0) {
                    // The position indexes mTryHairList directly, the same list handed to the
                    // adapter.
                    TryHairActivity.launch((Activity) getContext(), mTitleStr, mTryHairList.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        // Data is set after the manager, adapter and listener are in place.
        adapter.setData(hairs);
    }
}
