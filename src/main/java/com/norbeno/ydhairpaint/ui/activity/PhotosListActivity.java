/*
 * Shows three photo tabs in a ViewPager with a MagicIndicator header, one PhotoFragment per
 * category index 0, 1 and 2. The fixed VIEW_PAGER_TITLES array supplies both the adapter's page
 * titles and the indicator's labels, so fragment index, title and tab position all match by array
 * position. No presenter is used, and all setup happens in init.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.fragment.PhotoFragment;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.torrilia.faceanalysis.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 写真图页面
 */

public class PhotosListActivity extends MvpBaseActivity {

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PhotosListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_photos_list_acriviry;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void init() {
        mMagicIndicator = (MagicIndicator) findViewById(R.id.indicator_photos);
        mViewPager = (ViewPager) findViewById(R.id.view_pager_photos);
        initViewPager();
    }

    /**
     * Each title here needs its own addFragment call below at the same index, or the indicator and
     * the pages stop matching.
     */
    private static final String[] VIEW_PAGER_TITLES = {"女士发型", "男士发型", "儿童发型"};

    private void initViewPager() {
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(PhotoFragment.getInstance(0), VIEW_PAGER_TITLES[0]);
        adapter.addFragment(PhotoFragment.getInstance(1), VIEW_PAGER_TITLES[1]);
        adapter.addFragment(PhotoFragment.getInstance(2), VIEW_PAGER_TITLES[2]);
        mViewPager.setAdapter(adapter);
        new IndicatorCommonNavigator(this, VIEW_PAGER_TITLES,  mViewPager,  mMagicIndicator);
        // Binding makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
