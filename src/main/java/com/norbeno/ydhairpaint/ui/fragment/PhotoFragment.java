/*
 * Shows one hairstyle photo feed as a two-column staggered grid. The type index from the arguments
 * goes to the presenter together with a page number. The presenter answers through
 * onRecommendSuccess with results and through onFinishLoadView to stop the spinners.
 * Pull-to-refresh requests page 0 and replaces the list; load-more derives the next page from the
 * count of loaded items and appends. A short page ends paging by disabling load-more and switching
 * the footer to its no-more state. Tapping an item opens PhotosActivity with that Photos object.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.GridSpaceItemDecoration;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.activity.PhotosActivity;
import com.norbeno.ydhairpaint.ui.contract.PhotoContract;
import com.norbeno.ydhairpaint.ui.contract.PhotoPresenterImpl;
import com.norbeno.ydhairpaint.ui.widget.RecyclerFootView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.bmob.BmobUtils;
import isay.bmoblib.hair.Photos;

import java.util.List;

public class PhotoFragment extends MvpBaseFragment<PhotoPresenterImpl>
        implements XRecyclerView.OnItemClickListener, PhotoContract.IView, OnRefreshListener, OnLoadMoreListener {

    /**
     * mType comes from "key_type" in onCreate. The 400 default is replaced with 220dp in onCreate,
     * before any row is bound.
     */
    private int mType;
    private XRecyclerView mRecyclerView;
    private RecyclerFootView mFootView;
    private SingleRecyclerAdapter mRecyclerAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private int mDefaultHeight = 400;

    /**
     * The type travels in the arguments so onCreate can read it back after the fragment is
     * recreated.
     */
    public static PhotoFragment getInstance(int type) {
        PhotoFragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt("key_type");
        mDefaultHeight = DisplayUtils.dp2px(220);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_photo;
    }

    @Override
    public PhotoPresenterImpl installPresenter() {
        return new PhotoPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = mRootView.findViewById(R.id.photo_refresh_layout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView = mRootView.findViewById(R.id.recycler_view_photo);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRecyclerAdapter = new SingleRecyclerAdapter<Photos>(getContext(), R.layout.h_item_photo) {
            @Override
            public void convert(CommonViewHolder holder, Photos photos, int position) {
                ImageView ivItemHair0 = holder.getImageView(R.id.iv_item_hair_0);
                // Heights follow a cycle of 10 positions. With mType 0, type becomes 1, so
                // positions 2, 12, 22… are 4/5 of the default, positions 6, 16… are 6/5, and all
                // others keep the default. Tabs 0 and 1 swap their offsets, and tab 2 uses 3 and
                // 7.
                int height = mDefaultHeight;
                // vary item heights per tab so the staggered grid looks uneven
                int type = mType == 0 ? 1 : (mType == 1) ? 0 : mType;
                if (position % 10 == type + 1) {
                    height = mDefaultHeight * 4 / 5;
                } else if (position % 10 == type + 5) {
                    height = mDefaultHeight * 6 / 5;
                }
                ivItemHair0.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                String imageUrl = photos.getImageFirst();
                MImageLoader.displayImage(imageUrl, ivItemHair0);
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        int space = DisplayUtils.dp2px(15);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(0, space / 2, 2));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setOnItemClickListener(this);
        mFootView = new RecyclerFootView(getContext());
        mRecyclerView.setFooterView(mFootView);
        // The footer starts in its normal state until the first page reports how many items came
        // back.
        mFootView.shoNoMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The initial load is page 0, the same request pull-to-refresh sends.
        mPresenter.queryData(mType, 0);
    }

    @Override
    public void onRecommendSuccess(List<Photos> photosList, int skip) {
        // Page 0 replaces the list, so a refresh drops earlier pages. Any other page is appended.
        if (skip == 0) {
            mRecyclerAdapter.setData(photosList);
        } else {
            mRecyclerAdapter.addData(photosList);
        }
        // A null or short page means the server has no more items, so load-more is switched off
        // until a later full page turns it back on.
        if (photosList == null || photosList.size() < BmobUtils.getPageSize()) {
            mFootView.shoNoMore(true);
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            mFootView.shoNoMore(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onFinishLoadView() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryData(mType, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter takes a page index, not an item offset. With a page size of 20 and 40
        // loaded items, this requests page 2. A partial last page never reaches here, because
        // load-more is disabled after it.
        int skip = mRecyclerAdapter.getData().size() / BmobUtils.getPageSize();
        mPresenter.queryData(mType, skip);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is raw, so the item needs a cast. The position indexes straight into the
        // adapter's data list.
        PhotosActivity.launch(getActivity(), (Photos) mRecyclerAdapter.getData().get(position));
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
