/*
 * Immutable holder passed to FragmentTabWidget, which shows the select drawable for the current
 * tab and the unselect drawable for the others.
 */
package com.norbeno.frameworklib.widget.tab;

import android.graphics.drawable.Drawable;

/**
 * One bottom tab: its title and the icons for the selected and unselected state.
 */
public class AppTabInfo {

    private final String mTitle;
    private final Drawable mSelectDrawable;
    private final Drawable mUnSelectDrawable;

    /**
     * Drawables are stored as given; the same instance may serve both states.
     */
    public AppTabInfo(String title, Drawable selectDrawable, Drawable unSelectDrawable) {
        mTitle = title;
        mSelectDrawable = selectDrawable;
        mUnSelectDrawable = unSelectDrawable;
    }

    public String getTitle() {
        return mTitle;
    }

    public Drawable getSelectDrawable() {
        return mSelectDrawable;
    }

    public Drawable getUnSelectDrawable() {
        return mUnSelectDrawable;
    }
}
