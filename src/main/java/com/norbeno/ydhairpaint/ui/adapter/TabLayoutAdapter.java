/*
 * Keeps two parallel lists, fragments and titles, filled together by addFragment so that index i
 * holds a page and its title. The pager reads the count, the pages and the titles from them by
 * position.
 */
package com.norbeno.ydhairpaint.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for tab pages: each page is a fragment with its tab title, added in order with
 * addFragment before the adapter is set on the ViewPager.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    /**
     * Fragments are kept for the adapter's lifetime. FragmentPagerAdapter asks getItem only when a
     * page's fragment is not already in the FragmentManager.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    /**
     * @param behavior FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT (0) or
     *                 BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT (1)
     */
    public TabLayoutAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Pages added after the adapter is set need notifyDataSetChanged on it, which this method does
     * not call.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
