/*
 * Shows a paged, three-column staggered grid of TryHair items for the one type passed in through
 * the fragment arguments. Rows are loaded page by page through TryHairSexPresenterImpl. The
 * presenter calls back onQuerySuccess, which replaces the list for page 0 and appends for later
 * pages, or onQueryFailure, which only stops the spinners. Whether more pages can load depends on
 * whether the last batch was a full page. Tapping an item asks for camera permission and then
 * opens TryHairActivity. In admin mode, each cell also gets toggles that flip the item's recommend
 * and home flags and save them through TryHairHelper.modifyHair.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.frameworklib.widget.GridSpaceItemDecoration;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.activity.TryHairActivity;
import com.norbeno.ydhairpaint.ui.config.AppConfigManager;
import com.norbeno.ydhairpaint.ui.contract.TryHairSexContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairSexPresenterImpl;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.norbeno.ydhairpaint.ui.widget.RecyclerFootView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.bmob.BmobUtils;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class HairListFragment extends MvpBaseFragment<TryHairSexPresenterImpl> implements TryHairSexContract.IView,
        OnRefreshListener, OnLoadMoreListener, XRecyclerView.OnItemClickListener {
    /**
     * Bundle key shared by getInstance, which writes the type, and initData, which reads it back.
     */
    private static final String key_type = "key_title";

    /**
     * The type sent with every query. It stays empty until initData reads the arguments.
     */
    private String mType = "";


    public static HairListFragment getInstance(String type) {
        HairListFragment hairListFragment = new HairListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(key_type, type);
        hairListFragment.setArguments(bundle);
        return hairListFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_hair_style;
    }

    @Override
    public TryHairSexPresenterImpl installPresenter() {
        return new TryHairSexPresenterImpl(this);
    }


    private XRecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerFootView mFootView;
    private SingleRecyclerAdapter mRecyclerAdapter;
    /**
     * Cell background drawables; convert reads only index 4, so every cell gets the same
     * background.
     */
    private Integer[] mDrawableBg = {
            R.drawable.shape_item_color_1,
            R.drawable.shape_item_color_2,
            R.drawable.shape_item_color_3,
            R.drawable.shape_item_color_4,
            R.drawable.shape_item_color_0_full,
    };


    @Override
    protected void initView() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.recycler_hair_style);
        // Three spans; the same count is passed to GridSpaceItemDecoration below and must stay in
        // step with it.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        staggeredGridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerAdapter = new SingleRecyclerAdapter<TryHair>(getContext(), R.layout.h_item_hair_style_image) {
            @Override
            public void convert(CommonViewHolder holder, TryHair itemData, int position) {
                int bgId = mDrawableBg[4];
                holder.getImageView(R.id.iv_item_hair_0).setBackgroundResource(bgId);
                MImageLoader.displayRoundImage(itemData.getImageFirst(), holder.getImageView(R.id.iv_item_hair_0), 4);

                // Admin controls are bound on every bind, because cells are recycled and their
                // listeners must point at the current item.
                if (AppConfigManager.isAdmin()) {
                    doAdmin(holder, itemData, position);
                }

            }
        };
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        int space = DisplayUtils.dp2px(12);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(space, space, 3));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setOnItemClickListener(this);


        mSmartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.hair_refresh_layout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);


        mFootView = new RecyclerFootView(getContext());
        mRecyclerView.setFooterView(mFootView);
        // Starts with the no-more footer hidden, until the first query tells whether a full page
        // came back.
        mFootView.shoNoMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Assumes arguments exist, as getInstance always sets them; the type must be read before
        // the first query uses it.
        mType = getArguments().getString(key_type);
        mPresenter.queryData(0,mType );
    }

    /**
      * 重新加载发型列表
      */
    public void onRefreshGender(boolean isWoman) {
        // Does nothing until initView and the presenter have run. When they have, it shows the
        // refresh header and reloads page 0 for the current type; the isWoman flag is not read.
        if (mPresenter != null && mSmartRefreshLayout != null && mRecyclerView != null) {
            mSmartRefreshLayout.autoRefresh();
            mPresenter.queryData(0, mType);
        }
    }


    @Override
    public void onQuerySuccess(List<TryHair> tryHairList, int page) {
        // Page 0 replaces the list, so pull-to-refresh and gender reloads start fresh. Any other
        // page is appended after the rows already shown.
        if (page == 0) {//第一次加载
            mRecyclerAdapter.clear();
            mRecyclerAdapter.setData(tryHairList);
        } else {
            mRecyclerAdapter.addData(tryHairList);
        }

        // A full page means more may follow. With a page size of 20, a batch of 20 keeps load-more
        // on, while 15 items or a null list turn it off and show the no-more footer.
        if(tryHairList != null && tryHairList.size() >= BmobUtils.getPageSize()){
            mFootView.shoNoMore(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        }else{
            mFootView.shoNoMore(true);
            mSmartRefreshLayout.setEnableLoadMore(false);
        }

        // Both spinners are stopped, whichever kind of request this was.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void onQueryFailure(String errorMsg) {
        // On failure, only the loading indicators stop; the list and the load-more state stay as
        // they were.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is derived from the loaded count, not stored. With 20 items and a page size of
        // 20, 20 / 20 = 1, so page 1 is requested.
        int page = mRecyclerAdapter.getData().size() / BmobUtils.getPageSize();
        mPresenter.queryData(page, mType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.queryData(0, mType);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's data directly; a cast is needed because the adapter
        // field is a raw type.
        TryHair tryHair = (TryHair) mRecyclerAdapter.getData().get(position);
        gotoTryHairActivity(tryHair);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    public void gotoTryHairActivity(final TryHair tryHair) {
        // The try-on screen opens only with camera permission. Both callbacks check getActivity
        // because the result may arrive after the fragment has detached.
        RxPermission.onCamera(null, this, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    TryHairActivity.launch(getActivity(), mType, tryHair);
                }
            }

            @Override
            public void onFailure() {
                if (getActivity() != null) {
                    PermissionOpenDialog.getInstance(getActivity().getSupportFragmentManager(), getString(R.string.str_open_permission_camera));
                }
            }
        });
    }


    /**
     * Makes the admin panel visible and binds two toggles. Each tap flips the flag on the item in
     * memory, updates the label and its color (red when set, opaque gray when not), then saves the
     * whole item with TryHairHelper.modifyHair. The label changes before the save is made.
     */
    private void doAdmin(CommonViewHolder holder, final TryHair itemData, final int position) {
        //是否推荐
        holder.getView(R.id.lay_admin_show).setVisibility(View.VISIBLE);
        TextView tvRecommend = holder.getTextView(R.id.tv_is_recommend);
        tvRecommend.setText(itemData.isRecomment() ? "取消推荐" : "设为推荐");
        tvRecommend.setTextColor(itemData.isRecomment() ? Color.RED : 0xff666666);
        tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemData != null) {
                    itemData.setRecomment(!itemData.isRecomment());
                    tvRecommend.setText(itemData.isRecomment() ? "取消推荐" : "设为推荐");
                    tvRecommend.setTextColor(itemData.isRecomment() ? Color.RED : 0xff666666);
                    TryHairHelper.modifyHair(itemData);
                }
            }
        });

        //是否首页
        TextView tvHome = holder.getTextView(R.id.tv_is_home);
        tvHome.setText(itemData.isHome() ? "取消首页" : "设为首页");
        tvHome.setTextColor(itemData.isHome() ? Color.RED : 0xff666666);

        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemData != null) {
                    itemData.setHome(!itemData.isHome());
                    tvHome.setText(itemData.isHome() ? "取消首页" : "设为首页");
                    tvHome.setTextColor(itemData.isHome() ? Color.RED : 0xff666666);
                    TryHairHelper.modifyHair(itemData);
                }
            }
        });
    }
}
