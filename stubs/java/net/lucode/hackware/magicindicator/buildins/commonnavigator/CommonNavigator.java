// Stand-in for MagicIndicator (...buildins.commonnavigator.CommonNavigator): a horizontally
// scrolling row of title views with an indicator under them, made by a CommonNavigatorAdapter.
// Page events select / deselect the titles, move the indicator and keep the current title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no adjust mode, scroll pivot, skim-over or follow-touch switches, unlike
 * MagicIndicator. It acts as that class does by default and keeps the current title centred.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private boolean mAttached;
    private int mCurrentIndex;
    private int mSelectedIndex = -1;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        mSelectedIndex = -1;
        mTitleContainer = null;
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout inner = new FrameLayout(context);
        FrameLayout indicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        inner.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inner.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(inner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            indicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, count - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // The first layout (and one after the titles were rebuilt) selects the current page; each
        // layout puts the indicator back under it, as the titles may have changed size.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && mTitleContainer.getChildCount() > 0) {
            if (mSelectedIndex == -1) {
                onPageSelected(mCurrentIndex);
            }
            onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Here the text of any TextView is measured for the content edges. MagicIndicator asks
            // only titles that implement IMeasurablePagerTitleView and uses the view's own edges
            // for all others.
            if (v instanceof TextView) {
                TextView text = (TextView) v;
                int textWidth = (int) text.getPaint().measureText(text.getText().toString());
                int center = data.mLeft + text.getPaddingLeft()
                        + (data.width() - text.getPaddingLeft() - text.getPaddingRight()) / 2;
                data.mContentLeft = center - textWidth / 2;
                data.mContentRight = data.mContentLeft + textWidth;
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            mPositionDataList.add(data);
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        float current = position + positionOffset;
        boolean leftToRight = current >= mLastPosition;
        mLastPosition = current;
        if (positionOffset > 0 && position + 1 < count) {
            IPagerTitleView from = titleAt(position);
            IPagerTitleView to = titleAt(position + 1);
            if (leftToRight) {
                if (from != null) from.onLeave(position, count, positionOffset, true);
                if (to != null) to.onEnter(position + 1, count, positionOffset, true);
            } else {
                if (to != null) to.onLeave(position + 1, count, 1 - positionOffset, false);
                if (from != null) from.onEnter(position, count, 1 - positionOffset, false);
            }
        }
        // Keep the title under the scroll centred where the row can scroll.
        if (mScrollView != null && position >= 0 && position < mPositionDataList.size()) {
            PositionData a = mPositionDataList.get(position);
            PositionData b = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
            float center = a.horizontalCenter() + (b.horizontalCenter() - a.horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        if (mSelectedIndex == -1) {
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = titleAt(i);
                if (i != position && title != null) {
                    title.onDeselected(i, count);
                }
            }
        } else if (mSelectedIndex != position) {
            IPagerTitleView old = titleAt(mSelectedIndex);
            if (old != null) {
                old.onDeselected(mSelectedIndex, count);
            }
        }
        IPagerTitleView title = titleAt(position);
        if (title != null) {
            title.onSelected(position, count);
        }
        mSelectedIndex = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }
}
