/*
 * Builds a tab strip of page titles for a MagicIndicator linked to a ViewPager. The constructors
 * store the titles, pager and indicator; init creates a separate CommonNavigator whose adapter
 * makes one IndicatorView per title plus a short fixed-size line indicator, and installs that
 * navigator on the MagicIndicator. Text sizes and padding are read each time a title view is
 * built, so calling setTextSize and setTextPadding before init, using the isInit false
 * constructors, ensures they apply.
 */
package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IndicatorCommonNavigator extends CommonNavigator {

    /**
     * Titles in tab order; the tab count is its length, so it must be non-null before the adapter
     * is queried.
     */
    public String[] mTitles;

    /**
     * Unselected and selected title sizes handed to IndicatorView.
     */
    private int TEXT_SIZE = 16;
    private int TEXT_SIZE_SELECT = 24;
    /**
     * Horizontal title padding in dp, converted to pixels for each title view.
     */
    private int TEXT_PADDING_LEFT = 15;
    private int TEXT_PADDING_RIGHT = 10;

    public ViewPager mViewPager;
    public MagicIndicator mMagicIndicator;

    public IndicatorCommonNavigator(Context context) {
        super(context);
    }

    public IndicatorCommonNavigator(Context context, List<String> titles,
                                    ViewPager viewPager,
                                    MagicIndicator magicIndicator, boolean isInit) {
        super(context);

        // Copied into a new array, so later changes to the list do not change the tabs.
        if (titles != null) {
            mTitles = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                mTitles[i] = titles.get(i);
            }
        }

        mViewPager = viewPager;
        mMagicIndicator = magicIndicator;

        // Passing false lets the caller adjust sizes or padding before calling init.
        if (isInit) {
            init();
        }
    }

    public IndicatorCommonNavigator(Context context, String[] titles,
                                    ViewPager viewPager,
                                    MagicIndicator magicIndicator, boolean isInit) {
        super(context);
        mTitles = titles;
        mViewPager = viewPager;
        mMagicIndicator = magicIndicator;

        if (isInit) {
            init();
        }
    }

    /**
     * Array form that always runs init.
     */
    public IndicatorCommonNavigator(Context context, String[] titles,
                                    ViewPager viewPager,
                                    MagicIndicator magicIndicator) {
        this(context, titles, viewPager, magicIndicator, true);
    }

    /**
     * List form that always runs init after the same copy as the five-argument List constructor.
     */
    public IndicatorCommonNavigator(Context context, List<String> titles,
                                    ViewPager viewPager,
                                    MagicIndicator magicIndicator) {
        super(context);

        if (titles != null) {
            mTitles = new String[titles.size()];
            for (int i = 0; i < titles.size(); i++) {
                mTitles[i] = titles.get(i);
            }
        }

        mViewPager = viewPager;
        mMagicIndicator = magicIndicator;

        init();
    }

    public IndicatorCommonNavigator setTextSize(int size, int sizeSelect) {
        // A negative value keeps the current size; zero is accepted. Returns this for chaining.
        if (size >= 0) {
            TEXT_SIZE = size;
        }

        if (sizeSelect >= 0) {
            TEXT_SIZE_SELECT = sizeSelect;
        }
        return this;
    }

    public IndicatorCommonNavigator setTextPadding(int paddingLeft, int paddingRight) {
        // Unlike setTextSize, any value is accepted, including negatives.
        TEXT_PADDING_LEFT = paddingLeft;
        TEXT_PADDING_RIGHT = paddingRight;
        return this;
    }

    public void init() {
        // A new navigator is created and installed on each call; it is not this instance.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int position) {
                IndicatorView simplePagerTitleView = new IndicatorView(context);
                // IndicatorView converts this to pixels and applies it to the selected title.
                simplePagerTitleView.setBottomPadding(3);
                // Example: 15 and 10 dp on a 2x density screen become 30 and 20 px.
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, TEXT_PADDING_LEFT), 0, UIUtil.dip2px(context, TEXT_PADDING_RIGHT), 0);
                simplePagerTitleView.setTextSizeDp(TEXT_SIZE, TEXT_SIZE_SELECT);
                simplePagerTitleView.setText(mTitles[position]);
                // Tapping a title moves the pager to that page.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set 6 dp width instead of stretching it to
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtils.dp2px(3));
                indicator.setLineWidth(DisplayUtils.dp2px(6));
                return indicator;
            }
        });
        // Replaces any navigator already set on the indicator.
        mMagicIndicator.setNavigator(commonNavigator);
    }
}
