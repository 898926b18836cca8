/*
 * Fragment pager adapter: fm and behavior go unchanged to TabLayoutAdapter, which holds the titled
 * pages.
 */
package app.framework.core.widget.tab;

import androidx.fragment.app.FragmentManager;

import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;

/**
 * Titled fragment pager under the other version's name; this version's TabLayoutAdapter.
 */
public class TabPagerAdapter extends TabLayoutAdapter {

    public TabPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
