/*
 * Lists one category of try-on hairstyles in a three-column grid, loaded page by page. The
 * category and gender come from Intent extras, and init requests page 0. Pull-to-refresh requests
 * page 0 again, and load-more derives the next page from how many items are already shown.
 * showHairs replaces the list on page 0 and appends otherwise, then turns load-more on or off by
 * page length. Tapping an item opens that hairstyle through TryHairNavigator.
 */
package com.torrilia.hairlib.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.framework.core.base.BaseActivity;
import app.framework.core.widget.GridSpaceDecoration;
import app.framework.core.widget.footer.LoadMoreFooter;
import app.feature.hair.R;
import app.feature.hair.navigation.TryHairNavigator;
import app.feature.hair.ui.mvp.TryHairMorePresenter;
import app.feature.hair.ui.mvp.TryHairMoreView;

import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import data.page.config.PageConfig;

import isay.bmoblib.hair.TryHair;

import java.util.List;

public class TryHairMoreActivity extends BaseActivity<TryHairMorePresenter> implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener, XRecyclerView.OnItemClickListener, TryHairMoreView {

    private NormalHeadView headView;
    private SmartRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private SingleRecyclerAdapter hairAdapter;
    private LoadMoreFooter footerView;

    /**
     * Falls back to 0 when the Intent has no gender extra.
     */
    private int gender;
    private String hairType;

    /**
     * Stops both indicators, because one completion callback serves refresh and load-more alike.
     */
    @Override
    public void onLoadComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // next page index derived from the number of items already loaded
        int page = hairAdapter.getData().size() / PageConfig.getPageSize();
        // With a page size of 20 and 40 items shown, page is 2. Integer division means 45 items
        // would also give 2, asking again for the page that holds items 40 to 59.
        presenter.loadHairs(gender, hairType, page);
    }


    @Override
    public void showHairs(List<TryHair> hairs, int page) {
        // Page 0 replaces all data, so a refresh drops everything loaded before.
        if (page == 0) {
            hairAdapter.setData(hairs);
        } else {
            hairAdapter.addData(hairs);
        }

        // A null or short page means the end was reached, so the footer shows no-more and load-more
        // is turned off. A full page turns both back on.
        if (hairs == null || hairs.size() < PageConfig.getPageSize()) {
            footerView.setNoMore(true);
            refreshLayout.setEnableLoadMore(false);
        } else {
            footerView.setNoMore(false);
            refreshLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadHairs(gender, hairType, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_hair_more;
    }

    @Override
    public TryHairMorePresenter createPresenter() {
        return new TryHairMorePresenter(this);
    }

    @Override
    protected void init() {
        // A missing type extra leaves hairType null, which becomes the header title and is sent in
        // every load.
        hairType = getIntent().getStringExtra("key_type");
        gender = getIntent().getIntExtra("key_gender", 0);

        headView = findViewById(R.id.hair_head_view);
        headView.setTitle(hairType);

        refreshLayout = findViewById(R.id.hair_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = findViewById(R.id.hair_recycler_view);
        // A GridLayoutManager with 3 spans, held through its LinearLayoutManager superclass so the
        // orientation can be set.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hairAdapter = new HairStyleAdapter(this, this, R.layout.h_item_hair_style_image);
        recyclerView.setLayoutManager(layoutManager);
        int det = DisplayUtils.dp2px(12.0F);
        // The 3 here must equal the grid's span count. The 12dp spacing is passed as the next
        // three arguments.
        recyclerView.addItemDecoration(new GridSpaceDecoration(3, det, det, det,0));
        recyclerView.setAdapter(hairAdapter);

        recyclerView.setOnItemClickListener(this);

        footerView = new LoadMoreFooter(this);
        recyclerView.setFooterView(footerView);
        // Starts with load-more available. showHairs later turns it off after a short page.
        footerView.setNoMore(false);

        presenter.loadHairs(gender, hairType, 0);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Adapter data is untyped, so each item is cast to TryHair. The position indexes straight
        // into that list.
        TryHair hair = (TryHair) hairAdapter.getData().get(position);
        TryHairNavigator.open(this, hairType, hair);
    }
}
