/*
 * Shows a vertical, paged list of Information articles for the one type given in the fragment
 * arguments. Page 0 loads when the data is first initialised and again on pull-to-refresh.
 * Load-more asks for the next page, worked out from the number of rows already loaded. The
 * presenter reports results through onQuerySuccess and stops the refresh and load-more spinners
 * separately through onFinishLoadView. Tapping a row opens InformationActivity for that article.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.activity.InformationActivity;
import com.norbeno.ydhairpaint.ui.contract.InformatioContract;
import com.norbeno.ydhairpaint.ui.contract.InformationPresenterImpl;
import com.norbeno.ydhairpaint.ui.widget.RecyclerFootView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.bmob.BmobUtils;
import isay.bmoblib.hair.Information;

import java.util.List;

public class InformationFragment extends MvpBaseFragment<InformationPresenterImpl> implements XRecyclerView.OnItemClickListener, InformatioContract.IView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key written by getInstance and read back in onCreate.
     */
    private static final String key_type = "key_type";

    public static InformationFragment getInstance(String type) {
        InformationFragment informationFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(key_type, type);
        informationFragment.setArguments(bundle);
        return informationFragment;
    }

    private String mType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read in onCreate, so it is set before initData sends the first query; this
        // assumes arguments were set by getInstance.
        mType = getArguments().getString(key_type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_info;
    }

    @Override
    public InformationPresenterImpl installPresenter() {
        return new InformationPresenterImpl(this);
    }


    private XRecyclerView mRecyclerView;
    private SingleRecyclerAdapter mRecyclerAdapter;
    private RecyclerFootView mFootView;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.information_refresh_layout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.information_recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerAdapter = new SingleRecyclerAdapter<Information>(getContext(), R.layout.h_item_information) {
            @Override
            public void convert(CommonViewHolder holder, Information itemData, int position) {
                MImageLoader.displayRoundImage(itemData.getImageFirst(), holder.getImageView(R.id.information_iv_image), 10);
                holder.setText(R.id.information_tv_title, itemData.getTitleStr());
                holder.setText(R.id.information_tv_des, itemData.getContent());
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setOnItemClickListener(this);


        mFootView = new RecyclerFootView(getContext());
        mRecyclerView.setFooterView(mFootView);
        mFootView.shoNoMore(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Unlike the hair list, this presenter takes the type first and the page second.
        mPresenter.queryData(mType, 0);
    }


    @Override
    public void onItemClick(View view, int position) {
        Information information = (Information) mRecyclerAdapter.getData().get(position);
        InformationActivity.launch(getActivity(), information);
    }

    @Override
    public void onQuerySuccess(List<Information> list, int page) {
        if (page == 0) {
            // Page 0 replaces the shown rows and later pages are appended; this method does not
            // stop the spinners.
            mRecyclerAdapter.setData(list);
        } else {
            mRecyclerAdapter.addData(list);
        }
        // A full page keeps load-more on; a shorter or null batch shows the no-more footer and
        // turns load-more off.
        if (list != null && list.size() >= BmobUtils.getPageSize()) {
            mFootView.shoNoMore(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mFootView.shoNoMore(true);
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onFinishLoadView() {
        // The only place in this fragment where the refresh and load-more spinners are stopped.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page index is rows loaded divided by page size; for example 40 rows with a page size of
        // 20 asks for page 2.
        int page = mRecyclerAdapter.getData().size() / BmobUtils.getPageSize();
        mPresenter.queryData(mType, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.queryData(mType, 0);
    }


    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}
