/*
 * Builds the try-on home screen: a three-column grid of recommended hairstyles, a banner and four
 * shortcut tiles that open other screens, and a tab pager of information categories. initView
 * finds the views and sets up the grid and click handlers. initData then asks the presenter for
 * recommendations and information types, and the presenter answers through onRecommendSuccess and
 * onInfomationsTypeSuccess, which fill the grid and the pager. Tapping a grid item asks for camera
 * permission. Once it is granted, the try-on screen opens with that item; a refusal shows a dialog
 * about opening the permission.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.frameworklib.widget.GridSpaceItemDecoration;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.frameworklib.widget.xrecyclerview.CommonViewHolder;
import com.norbeno.frameworklib.widget.xrecyclerview.SingleRecyclerAdapter;
import com.norbeno.frameworklib.widget.xrecyclerview.XRecyclerView;
import com.norbeno.ydhairpaint.ui.activity.HairListActivity;
import com.norbeno.ydhairpaint.ui.activity.InformationListActivity;
import com.norbeno.ydhairpaint.ui.activity.MainActivity;
import com.norbeno.ydhairpaint.ui.activity.PhotosListActivity;
import com.norbeno.ydhairpaint.ui.activity.TryHairActivity;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.contract.TryHairContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairPresenterImpl;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.hair.Banner;
import isay.bmoblib.hair.InformationType;
import isay.bmoblib.hair.TryHair;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TryOnFragment extends MvpBaseFragment<TryHairPresenterImpl> implements
        TryHairContract.IView, View.OnClickListener {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    private TextView mTvBannerDescribe;
    private TextView mTvRecommendTime;
    private XRecyclerView mRecyclerRecommend;
    private SingleRecyclerAdapter mRecommendAdapter;

    public static final String[] VIEW_PAGER_TITLES = new String[]{"女生发型", "男生发型"};

    /**
     * Background shapes for grid items; convert reads only index 4, the last entry, so every
     * recommended image gets the same background.
     */
    private Integer[] mDrawableBg = new Integer[]{
            R.drawable.shape_item_color_2_full,
            R.drawable.shape_item_color_1_full,
            R.drawable.shape_item_color_3_full,
            R.drawable.shape_item_color_4_full,
            R.drawable.shape_item_color_0_full
    };

    public TryOnFragment() {
    }

    /**
     * Each call returns a new fragment with no arguments bundle set.
     */
    public static TryOnFragment getInstance() {
        return new TryOnFragment();
    }

    @Override
    public TryHairPresenterImpl installPresenter() {
        // The presenter receives this fragment as its view, so query results come back through the
        // IView callbacks below.
        return new TryHairPresenterImpl(this);
    }

    @Override
    protected void initView() {

        mTvBannerDescribe = mRootView.findViewById(R.id.tv_try_on_banner_describe);

        mTvRecommendTime = mRootView.findViewById(R.id.tv_try_recommend_time);

        mRecyclerRecommend = mRootView.findViewById(R.id.recycler_try_recommend);

        // Creates mRecommendAdapter, which onRecommendSuccess later fills with setData.
        initRecommendRecycler();

        mMagicIndicator = mRootView.findViewById(R.id.sex_magic_indicator);
        mViewPager = mRootView.findViewById(R.id.view_pager_sex);

        mTvBannerDescribe.setText(getString(R.string.app_name_banner_describe));

        // The banner, the four tiles and the "more" link all route to onClick, which switches on
        // the view id.
        mRootView.findViewById(R.id.view_home_banner).setOnClickListener(this);

        mRootView.findViewById(R.id.lay_in_one).setOnClickListener(this);
        mRootView.findViewById(R.id.lay_in_two).setOnClickListener(this);
        mRootView.findViewById(R.id.lay_in_three).setOnClickListener(this);
        mRootView.findViewById(R.id.lay_in_four).setOnClickListener(this);

        mRootView.findViewById(R.id.tv_try_recommend_more).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Results arrive through onRecommendSuccess and onInfomationsTypeSuccess rather than as
        // return values.
        mPresenter.queryRecommend();
        mPresenter.queryInformationType();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecommendRecycler() {
        // Three columns, matching the span count given to GridSpaceItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecommendAdapter = new SingleRecyclerAdapter<TryHair>(getContext(), R.layout.h_item_hair_style_image
        ) {
            @Override
            public void convert(CommonViewHolder holder, TryHair data, int position) {
                // Items with a null or empty image list return before anything is bound; otherwise
                // only the first image of the list is shown.
                List<String> stringList =
                        data.getImageList();
                if (stringList == null || stringList.size() <= 0) {
                    return;
                }
                MImageLoader.displayRoundImage(
                        stringList.get(0),
                        holder.getImageView(R.id.iv_item_hair_0),
                        5);

                int drawableId = mDrawableBg[4];
                holder.getImageView(R.id.iv_item_hair_0).setBackgroundResource(drawableId);

                // Clears any transition name that onItemClick set, so a rebind leaves no item
                // tagged; setTransitionName exists only from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.getImageView(R.id.iv_item_hair_0).setTransitionName(null);
                }
            }
        };

        // A 15dp gap converted to pixels, used for both the horizontal and the vertical spacing
        // across the 3 columns.
        int space = DisplayUtils.dp2px(15);
        mRecyclerRecommend.addItemDecoration(new GridSpaceItemDecoration(space, space, 3));
        mRecyclerRecommend.setLayoutManager(layoutManager);
        mRecyclerRecommend.setAdapter(mRecommendAdapter);

        mRecyclerRecommend.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String title = getString(R.string.str_hair_recommend);
                // The item is looked up by adapter position, and its image is tagged with a
                // transition name before the permission request; convert clears the tag on the
                // next rebind.
                TryHair data = (TryHair) mRecommendAdapter.getData().get(position);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.findViewById(R.id.iv_item_hair_0).setTransitionName("transitionName");
                }

                gotoTryHairActivity(title, data, view);
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The banner and the first tile both call jumpToTryFaceType; the cast requires this
            // fragment to be hosted by MainActivity.
            case R.id.view_home_banner:
            case R.id.lay_in_one:
                ((MainActivity) getActivity()).jumpToTryFaceType();
                break;

            // The second tile and the "more" link under the grid both open the hairstyle list.
            case R.id.lay_in_two:
            case R.id.tv_try_recommend_more:
                HairListActivity.launch(getActivity());
                break;

            case R.id.lay_in_three:
                PhotosListActivity.launch(getActivity());
                break;

            case R.id.lay_in_four:
                InformationListActivity.launch(getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBannerSuccess(List<Banner> result, List<String> stringList) {

    }

    @Override
    public void onRecommendSuccess(List<TryHair> result) {
        // A null or empty result leaves the grid and the date label unchanged. The label starts
        // with the first item's updatedAt, or today's date in the DD format when that is null, and
        // then gets "更新，" and the recommendation description appended. For example, an updatedAt
        // of X becomes "X更新，" followed by that string.
        if (result != null && result.size() > 0) {
            mRecommendAdapter.setData(result);

            String updatedAt = result.get(0).getUpdatedAt();
            if (updatedAt == null) {
                updatedAt = DateUtils.getCurrentDateFormat(DateUtils.DateFormater.DD.getValue());
            }
            updatedAt = updatedAt + "更新，" + getString(R.string.str_hair_recommend_des);
            mTvRecommendTime.setText(updatedAt);
        }
    }

    @Override
    public void onInfomationsTypeSuccess(List<InformationType> result) {

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed,
        // and the others are held at STARTED. Each type adds one InformationFragment, using the
        // type string both as its argument and as its page title.
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        for (InformationType informationType : result) {
            tabAdapter.addFragment(InformationFragment.getInstance(informationType.getType()),
                    informationType.getType());
        }
        mViewPager.setAdapter(tabAdapter);

        // This local array feeds the indicator, not the static VIEW_PAGER_TITLES. Its index i
        // matches page i.
        String[] pageTitles = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            pageTitles[i] = result.get(i).getType();
        }

        // 首个类型以"推荐"结尾时，标题改为"热门资讯"

        if (pageTitles.length > 0 &&
                pageTitles[0].endsWith("推荐")) {
            pageTitles[0] = "热门资讯";
        }

        // Builds the indicator tabs from pageTitles on mMagicIndicator. ViewPagerHelper.bind then
        // forwards the pager's scroll and selection events to the indicator, so the tabs follow
        // swipes.
        new IndicatorCommonNavigator(getContext(), pageTitles, mViewPager, mMagicIndicator, false)
                .setTextSize(-1, 20).init();

        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void gotoTryHairActivity(final String title, final TryHair data, final View holderImageView) {

        // The null checks skip launching or showing the dialog when the fragment has no activity
        // by the time the permission result arrives.
        RxPermission.onCamera(null, this, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                if (getActivity() == null) {
                    return;
                }
                TryHairActivity.launch(getActivity(), title, data);

                // Rebinding every item runs convert again, which clears the transition name that
                // onItemClick set.
                mRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                if (getActivity() == null) {
                    return;
                }
                PermissionOpenDialog.getInstance(
                        getActivity().getSupportFragmentManager(),
                        getString(R.string.str_open_permission_camera));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_try_on;
    }
}
