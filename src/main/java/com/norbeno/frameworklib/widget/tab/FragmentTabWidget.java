/*
 * Builds tab cells from AppTabInfo objects and keeps their look in step with mCurrentTab. A cell's
 * index in mTabs must equal its child index in this layout, because bindState finds views through
 * getChildAt. A click updates the selection first and then calls the listener, so the listener
 * already sees the new getCurrentTab.
 */
package com.norbeno.frameworklib.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one equal-width cell (icon over title) per AppTabInfo. A tap selects the cell
 * and calls the listener every time, also for the tab already selected.
 */
public class FragmentTabWidget extends LinearLayout {

    private static final int COLOR_SELECT = Color.parseColor("#FF6F61");
    private static final int COLOR_UN_SELECT = Color.parseColor("#777777");

    public interface OnTabSelectedListener {
        void onTabWidgetSelected(int index);
    }

    private final List<AppTabInfo> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * -1 means no tab is selected yet; the field can also hold an index that was set before the
     * tabs exist.
     */
    private int mCurrentTab = -1;

    public FragmentTabWidget(Context context) {
        this(context, null);
    }

    public FragmentTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabReselectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void addTabAll(List<AppTabInfo> tabs) {
        for (AppTabInfo info : tabs) {
            addTab(info);
        }
        // Lets a selection made before the tabs were added take effect: setCurrentTab(2) on an
        // empty bar stores 2, and once four tabs arrive, tab 2 is shown as selected.
        if (mCurrentTab >= 0) {
            updateState();
        }
    }

    private void addTab(AppTabInfo info) {
        // Captured per cell, so the click handler reports this tab's position.
        final int index = mTabs.size();
        mTabs.add(info);
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        cell.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(info.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(index);
                if (mListener != null) {
                    mListener.onTabWidgetSelected(index);
                }
            }
        });
        // Width 0 with weight 1 gives every cell an equal share of the bar.
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // New cells start unselected; addTabAll applies the current selection afterwards.
        bindState(index, false);
    }

    /**
     * Marks the tab as selected; does not call the listener.
     */
    public void setCurrentTab(int index) {
        // An out-of-range index is stored without touching the cells, so no cell looks selected;
        // addTabAll applies it later if it becomes valid.
        if (index < 0 || index >= mTabs.size()) {
            mCurrentTab = index;
            return;
        }
        mCurrentTab = index;
        updateState();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateState() {
        for (int i = 0; i < mTabs.size(); i++) {
            bindState(i, i == mCurrentTab);
        }
    }

    private void bindState(int index, boolean selected) {
        // Relies on the cell layout built in addTab, with the icon at child 0 and the title at
        // child 1.
        LinearLayout cell = (LinearLayout) getChildAt(index);
        AppTabInfo info = mTabs.get(index);
        cell.setSelected(selected);
        ImageView icon = (ImageView) cell.getChildAt(0);
        icon.setImageDrawable(selected ? info.getSelectDrawable() : info.getUnSelectDrawable());
        // Callers may pass the same picture for both states, so the unselected one is dimmed.
        icon.setAlpha(selected ? 1f : 0.45f);
        ((TextView) cell.getChildAt(1)).setTextColor(selected ? COLOR_SELECT : COLOR_UN_SELECT);
    }
}
