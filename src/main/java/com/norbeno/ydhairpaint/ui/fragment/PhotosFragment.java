/*
 * Hosts three PhotoFragment tabs in a ViewPager under a MagicIndicator tab bar. Each tab's index
 * becomes that PhotoFragment's type, and the titles array labels both the pager pages and the
 * indicator.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.torrilia.faceanalysis.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PhotosFragment extends MvpBaseFragment {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Order must match the indexes 0 to 2 passed to PhotoFragment.getInstance, because the title
     * at each index labels the page with that type.
     */
    private static final String[] VIEW_PAGER_TITLES = {"女士发型", "男士发型", "儿童发型"};

    public static PhotosFragment getInstance() {
        PhotosFragment photosFragment = new PhotosFragment();
        return photosFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_photos;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mMagicIndicator = mRootView.findViewById(R.id.indicator_photos);
        mViewPager = mRootView.findViewById(R.id.view_pager_photos);
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager ties the pages to this fragment's lifecycle. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab reaches the resumed state.
        TabLayoutAdapter layoutAdapter = new TabLayoutAdapter(getChildFragmentManager() ,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        layoutAdapter.addFragment(PhotoFragment.getInstance(0),VIEW_PAGER_TITLES[0]);
        layoutAdapter.addFragment(PhotoFragment.getInstance(1),VIEW_PAGER_TITLES[1]);
        layoutAdapter.addFragment(PhotoFragment.getInstance(2),VIEW_PAGER_TITLES[2]);
        mViewPager.setAdapter(layoutAdapter);

        // The navigator gets the same titles and pager as the adapter. ViewPagerHelper.bind then
        // keeps the indicator in step with page scrolls and selection.
        new IndicatorCommonNavigator(getContext(), VIEW_PAGER_TITLES, mViewPager, mMagicIndicator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

}
