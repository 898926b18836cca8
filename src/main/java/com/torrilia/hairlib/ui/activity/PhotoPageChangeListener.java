/*
 * Writes each newly selected ViewPager page index straight into PhotosActivity.currentPosition, so
 * that field always matches the page last selected. Scroll events fall to
 * SimpleOnPageChangeListener's empty defaults.
 */
package com.torrilia.hairlib.ui.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps PhotosActivity's current position on the photo the banner shows.
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final PhotosActivity activity;

    PhotoPageChangeListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}
