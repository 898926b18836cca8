/*
 * Shows a list of bill entries in a pull-to-refresh, load-more list backed by
 * MineBillPresenterImpl. Refresh and load-more both call the presenter's getBill with a page
 * number, and the presenter answers through getBillSuccess or getBillFailure. The isRefresh flag
 * is set just before each request and tells getBillSuccess whether to replace the list or append
 * to it. loadData requests the first page by reusing onRefresh. After each successful load an
 * empty view is shown when no items exist, with a login prompt for signed-out users.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.ui.rq.adapter.MineBillRecyclerAdapter;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBillInfo;
import com.norbeno.ydhairpaint.ui.rq.contract.MineBillContract;
import com.norbeno.ydhairpaint.ui.rq.contract.MineBillPresenterImpl;
import com.norbeno.ydhairpaint.ui.rq.view.EmptyLoginView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.torrilia.faceanalysis.R;

import java.util.List;

public class MineBillActivity extends MvpBaseActivity<MineBillPresenterImpl> implements OnRefreshLoadMoreListener, MineBillContract.IView {
    @Override
    public MineBillPresenterImpl installPresenter() {
        return new MineBillPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bill;
    }

    /**
     * Starts the activity with an explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineBillActivity.class);
        context.startActivity(intent);
    }

    private SmartRefreshLayout mRefreshView;
    private MineBillRecyclerAdapter mRecyclerAdpter;
    /**
     * True while the pending request is page 1, so its result replaces the list; false for
     * load-more, whose result is appended.
     */
    private boolean isRefresh = true;
    /**
     * Placeholder shown instead of the list when it is empty; its content depends on login state.
     */
    private EmptyLoginView mViewEmpty;

    @Override
    protected void init() {
        mRefreshView = findViewById(R.id.refresh_layout);
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAdpter = new MineBillRecyclerAdapter();
        mRecyclerView.setAdapter(mRecyclerAdpter);

        mViewEmpty = findViewById(R.id.view_empty);
    }

    @Override
    protected void loadData() {
        onRefresh(mRefreshView);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // next page number derived from the items already loaded
        int page = (mRecyclerAdpter.getItemCount() / mPresenter.getPageSize()) + 1;
        // This works because every page loaded before the last is full. With page size 10 and 20
        // items, page = 20 / 10 + 1 = 3. A page shorter than the page size turns load-more off in
        // getBillSuccess until the next refresh.
        mPresenter.getBill(page);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Re-enabled on every refresh because an earlier short page may have turned it off.
        mRefreshView.setEnableLoadMore(true);
        mPresenter.getBill(1);
    }

    @Override
    public void getBillSuccess(List<MineBillInfo> data) {
        // Both finish calls are made because the response does not record whether refresh or
        // load-more started it.
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();

        // A null or short page means there are no further pages. With page size 10, a page of 7
        // disables load-more, and so does a refresh that returns 0 entries.
        if (data == null || data.size() < mPresenter.getPageSize()) {
            mRefreshView.setEnableLoadMore(false);
        }

        if (data != null) {
            // On refresh the old entries are cleared first, so a refresh that returns an empty
            // list leaves the adapter empty and the empty view shown.
            if (isRefresh) {
                mRecyclerAdpter.clearData();
            }
            mRecyclerAdpter.addData(data);
            mRecyclerAdpter.notifyDataSetChanged();
        }
        // Runs even when data is null, so the empty view reflects whatever the adapter still
        // holds.
        initShowEmptyView();
    }

    @Override
    public void getBillFailure(int code, String msg) {
        mRefreshView.finishLoadMore();
        mRefreshView.finishRefresh();
        // On failure the list and the empty view stay as they were; only the message is shown.
        ToastUtils.show(msg);
    }

    @Override
    public void initShowEmptyView() {
        mRefreshView.finishRefresh();
        // Any item hides the placeholder. With no items, signed-out users get the login prompt and
        // signed-in users the empty-bill message.
        if (mRecyclerAdpter.getItemCount() == 0) {
            mViewEmpty.setVisibility(View.VISIBLE);
            if (!UserManager.getInstance().isLogin()) {
                mViewEmpty.showEmptyLogin();
            } else {
                mViewEmpty.showEmptyBill();
            }
        } else {
            mViewEmpty.setVisibility(View.GONE);
        }
    }
}
