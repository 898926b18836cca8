/*
 * Shows one category of try-on hairstyles as a horizontal strip. The type string and gender are
 * read from the arguments in onCreate and passed once to the presenter in initData, and the
 * results arrive in onRecommendSuccess. There is no refresh or load-more layout, so
 * onFinishLoadView has nothing to stop, and only the footer's no-more state reflects a short
 * result. Tapping an item hands its hair value to the hosting TryHairActivity through onTryHair.
 * Under any other host, the click does nothing.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.activity.TryHairActivity;
import com.norbeno.ydhairpaint.ui.contract.TryHairTypeContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairTypePresenterImpl;
import com.norbeno.ydhairpaint.ui.widget.RecyclerFootView;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.bmob.BmobUtils;
import isay.bmoblib.hair.TryHair;

import java.util.List;

public class TryHairTypeFragment extends MvpBaseFragment<TryHairTypePresenterImpl>
        implements XRecyclerView.OnItemClickListener, TryHairTypeContract.IView {

    private String mType;
    private int mGender;

    private XRecyclerView mRecyclerView;
    private RecyclerFootView mFootView;
    private SingleRecyclerAdapter mRecyclerAdapter;


    /**
     * Type and gender go into the arguments so onCreate can read them back after the fragment is
     * recreated.
     */
    public static TryHairTypeFragment getInstance(String type, int gender, TryHair tryHair) {
        TryHairTypeFragment typeFragment = new TryHairTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_type", type);
        bundle.putInt("key_gender", gender);
        typeFragment.setArguments(bundle);
        return typeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getString("key_type");
        mGender = getArguments().getInt("key_gender");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_try_hair_type;
    }


    @Override
    public TryHairTypePresenterImpl installPresenter() {
        return new TryHairTypePresenterImpl(this);
    }

    @Override
    protected void initView() {
        mRecyclerView = mRootView.findViewById(R.id.recycler_view_photo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerAdapter = new SingleRecyclerAdapter<TryHair>(getContext(), R.layout.h_item_hair_type_image) {
            @Override
            public void convert(CommonViewHolder holder, TryHair tryHair, int position) {
                String imageUrl = tryHair.getImageFirst();
                // Items with an empty image URL do not touch the image view at all.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageView ivHairImage = holder.getImageView(R.id.iv_item_hair_0);
                    MImageLoader.displayRoundImage(imageUrl, ivHairImage, 4);
                }
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerView.setOnItemClickListener(this);
        mFootView = new RecyclerFootView(getContext());
        mRecyclerView.setFooterView(mFootView);
        mFootView.shoNoMore(false);
        mFootView.setHeight(70);
    }

    @Override
    protected void initData() {
        super.initData();
        // A single request per fragment. No page number is passed, and nothing here asks for more.
        mPresenter.queryData(mType, mGender);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRecommendSuccess(List<TryHair> result, int skip) {
        // Same rule as the photo feed: skip 0 replaces the list and any other value appends.
        if (skip == 0) {
            mRecyclerAdapter.setData(result);
        } else {
            mRecyclerAdapter.addData(result);
        }
        // A null or short result shows the no-more footer. There is no load-more switch to change.
        if (result == null || result.size() < BmobUtils.getPageSize()) {
            mFootView.shoNoMore(true);
        } else {
            mFootView.shoNoMore(false);
        }
    }

    /**
     * Left empty because this fragment has no refresh layout whose spinners need finishing.
     */
    @Override
    public void onFinishLoadView() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only TryHairActivity can receive the selection.
        if (getActivity() instanceof TryHairActivity) {
            // Positions not below getItemCount return early, before the data list is indexed.
            if (position >= mRecyclerAdapter.getItemCount()) {
                return;
            }
            // The adapter is raw, so the item needs a cast. Only the hair value is forwarded; the
            // other two onTryHair arguments are null.
            TryHair tryHair = (TryHair) mRecyclerAdapter.getData().get(position);
            ((TryHairActivity) getActivity()).onTryHair(tryHair.getHair(), null, null);
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

}
