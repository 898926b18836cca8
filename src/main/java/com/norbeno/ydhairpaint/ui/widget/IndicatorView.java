/*
 * A pager title drawn bold and larger when selected, normal and smaller otherwise, aligned to the
 * bottom. The navigator calls onSelected and onDeselected as pages change and onEnter while
 * scrolling; both colours start as the same dark grey, so the colour blend shows no change unless
 * a colour is altered.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorView extends SimplePagerTitleView {

    /**
     * Passed to TextView.setTextSize, which reads them as sp.
     */
    private int TEXT_SIZE = 16;
    private int TEXT_SIZE_SELECT = 24;

    /**
     * Pixels, converted once in setBottomPadding.
     */
    private int mBottomPadding = 0;

    public IndicatorView(Context context) {
        super(context);
        mSelectedColor = 0xff212121;
        mNormalColor = 0xff212121;
        setTextColor(mNormalColor);
        setGravity(Gravity.BOTTOM);
    }

    public IndicatorView setTextSizeDp(int dp, int selectDp) {
        TEXT_SIZE = dp;
        TEXT_SIZE_SELECT = selectDp;
        return this;
    }

    public IndicatorView setBottomPadding(float paddingDp) {
        mBottomPadding = DisplayUtils.dp2px(paddingDp);
        return this;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        // With bottom gravity and only bottom padding, the larger selected text grows upward.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), mBottomPadding);
        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        setTextSize(TEXT_SIZE_SELECT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Extra bottom padding lifts the smaller text; with 24 and 16, (24 - 16) / 5 = 1 dp by
        // integer division, and any gap under 5 gives 0.
        int paddingTop = DisplayUtils.dp2px((TEXT_SIZE_SELECT - TEXT_SIZE) / 5);
        setPadding(getPaddingLeft(), 0, getPaddingRight(), mBottomPadding + paddingTop);
        setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        setTextSize(TEXT_SIZE);
    }

}
