/*
 * Shows three fixed photo tabs for women's, men's and children's hairstyles. Each tab is a
 * PhotosFragment created with index 0, 1 or 2. Pages are built once in init, and this screen has
 * no presenter.
 */
package com.torrilia.hairlib.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.framework.core.base.BasePresenter;
import app.framework.core.base.BaseActivity;
import app.framework.core.widget.tab.MagicTabHelper;
import app.framework.core.widget.tab.TabPagerAdapter;
import app.feature.hair.R;
import app.feature.hair.ui.fragment.PhotosFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class PhotosListActivity extends BaseActivity {
    public static void start(Activity context) {
        context.startActivity(new Intent(context, PhotosListActivity.class));
    }

    /**
     * Title order must match the index passed to each PhotosFragment: 0 women, 1 men, 2 children.
     */
    private static final String[] titles = new String[]{"女士发型", "男士发型", "儿童发型"};

    private ViewPager viewPager;
    private MagicIndicator indicator;

    private void setupPages() {
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        tabAdapter.addFragment(PhotosFragment.newInstance(0), titles[0]);
        tabAdapter.addFragment(PhotosFragment.newInstance(1), titles[1]);
        tabAdapter.addFragment(PhotosFragment.newInstance(2), titles[2]);

        viewPager.setAdapter(tabAdapter);

        // The helper draws the tabs from titles, and ViewPagerHelper.bind keeps the indicator in
        // step with page swipes.
        new MagicTabHelper(this, titles, viewPager, indicator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_photos_list_activity;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        indicator = findViewById(R.id.indicator_photos);
        viewPager = findViewById(R.id.view_pager_photos);
        setupPages();
    }
}
