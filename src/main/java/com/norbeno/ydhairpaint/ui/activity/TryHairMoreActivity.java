/*
 * A paged three-column grid of hair styles for one gender and category, where tapping a cell opens
 * it in TryHairActivity. init reads the type and gender from the intent, builds the grid and
 * requests page 0. Pull-to-refresh asks for page 0 again, and load-more works out the next page
 * from how many items are already held. onQuerySuccess replaces or appends the data, and turns
 * load-more off once a page comes back short. For admin accounts, each cell also shows buttons
 * that flip the recommend and home flags and save the record.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.GridSpaceItemDecoration;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.config.AppConfigManager;
import com.norbeno.ydhairpaint.ui.contract.TryHairMoreContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairMorePresenterImpl;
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

public class TryHairMoreActivity extends MvpBaseActivity<TryHairMorePresenterImpl>
        implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, XRecyclerView.OnItemClickListener, TryHairMoreContract.IView {

    /**
     * Gender travels as an int extra; init reads it with 0 as the default.
     */
    public static void launch(Activity activity, int gender, String type) {
        Intent intent = new Intent(activity, TryHairMoreActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_gender", gender);
        activity.startActivity(intent);
    }


    private String mType;
    private int mGender;

    private NormalHeadView mHeadView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private XRecyclerView mRecyclerView;
    private RecyclerFootView mFootView;
    private SingleRecyclerAdapter mRecyclerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_hair_more;
    }

    @Override
    protected void init() {
        mType = getIntent().getStringExtra("key_type");
        mGender = getIntent().getIntExtra("key_gender", 0);

        mHeadView = (NormalHeadView) findViewById(R.id.hair_head_view);
        mHeadView.setTitle(mType);

        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.hair_refresh_layout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView = (XRecyclerView) findViewById(R.id.hair_recycler_view);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Each cell shows the hair's first image with rounded corners of radius 4. Admin controls
        // are added only when AppConfigManager.isAdmin is true.
        mRecyclerAdapter = new SingleRecyclerAdapter<TryHair>(this, R.layout.h_item_hair_style_image) {
            @Override
            public void convert(CommonViewHolder holder, TryHair itemData, int position) {
                MImageLoader.displayRoundImage(itemData.getImageFirst(), holder.getImageView(R.id.iv_item_hair_0), 4);

                // 账号身份设置
                if (AppConfigManager.isAdmin()) {
                    holder.getView(R.id.lay_admin_show).setVisibility(View.VISIBLE);

                    final TextView tvRecommend = holder.getTextView(R.id.tv_is_recommend);
                    tvRecommend.setText(itemData.isRecomment() ? "取消推荐" : "设为推荐");
                    tvRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemData != null ) {
                                // The flag is flipped on the bound item in memory and the label is
                                // updated right away. The whole record is then passed to
                                // TryHairHelper.modifyHair, so the label does not wait for the
                                // save's outcome.
                                itemData.setRecomment(!itemData.isRecomment());
                                tvRecommend.setText(itemData.isRecomment() ? "取消推荐" : "设为推荐");
                                TryHairHelper.modifyHair(itemData);
                            }
                        }
                    });

                    final TextView tvHome = holder.getTextView(R.id.tv_is_home);
                    tvHome.setText(itemData.isHome() ? "取消首页" : "设为首页");
                    tvHome.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemData != null ) {
                                // Same pattern as the recommend toggle, but for the home flag.
                                itemData.setHome(!itemData.isHome());
                                tvHome.setText(itemData.isHome() ? "取消首页" : "设为首页");
                                TryHairHelper.modifyHair(itemData);
                            }
                        }
                    });
                }
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);
        int space = DisplayUtils.dp2px(12f);
        // The span count of 3 matches the grid layout manager, and every spacing value is 12 dp
        // converted to pixels.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, space, space, space, 0));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setOnItemClickListener(this);
        mFootView = new RecyclerFootView(this);
        mRecyclerView.setFooterView(mFootView);
        // The footer starts in its "more available" state until the first result arrives.
        mFootView.shoNoMore(false);

        mPresenter.queryData(mGender, mType, 0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public TryHairMorePresenterImpl installPresenter() {
        return new TryHairMorePresenterImpl(this);
    }

    @Override
    public void onQuerySuccess(List<TryHair> hairs, int page) {
        // Page 0, from the first load or a refresh, replaces the list; any other page is appended.
        if (page == 0) {
            mRecyclerAdapter.setData(hairs);
        } else {
            mRecyclerAdapter.addData(hairs);
        }

        // A full page means more may exist. For example, with a page size of 20, a result of 20
        // keeps load-more on, while 7, or a null list, shows the no-more footer and disables
        // load-more.
        if (hairs != null && hairs.size() >= BmobUtils.getPageSize()) {
            mFootView.shoNoMore(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mFootView.shoNoMore(true);
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFinishLoadView() {
        // Both calls are made, whichever of refresh or load-more was running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.queryData(mGender, mType, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page index is the held item count divided by the page size, using integer
        // division. For example, 40 items with a page size of 20 requests page 2. A short last
        // page has already disabled load-more, so no partial count reaches here.
        int page = mRecyclerAdapter.getData().size() / BmobUtils.getPageSize();
        mPresenter.queryData(mGender, mType, page);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's data directly. mType is passed as the title, so
        // TryHairActivity opens on this category's tab.
        TryHair hairInfo = (TryHair) mRecyclerAdapter.getData().get(position);
        TryHairActivity.launch(this, mType, hairInfo);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
