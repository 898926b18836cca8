/*
 * Hair list fragment that syncs the gender before every load. initData, pull-to-refresh and
 * load-more each copy the shown gender into HairListActivity.mIsGirl and then run the base query,
 * so a gender switch takes effect on the next load.
 */
package app.feature.hair.ui.fragment;

import com.norbeno.ydhairpaint.ui.activity.HairListActivity;
import com.norbeno.ydhairpaint.ui.fragment.HairListFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Hair styles of one type under the other version's name; this version's HairListFragment. Its
 * queries read the gender of this version's hair list, so each one first takes the gender shown
 * by the other version's hair list (com.torrilia.hairlib.ui.activity.HairListActivity.femaleMode).
 */
public class HairStyleFragment extends HairListFragment {

    public static HairStyleFragment newInstance(String type) {
        HairStyleFragment fragment = new HairStyleFragment();
        // Reuses the arguments built by the base getInstance, so the type sits under the keys the
        // base reads.
        fragment.setArguments(getInstance(type).getArguments());
        return fragment;
    }

    private void takeGender() {
        HairListActivity.mIsGirl = com.torrilia.hairlib.ui.activity.HairListActivity.femaleMode;
    }

    @Override
    protected void initData() {
        // The copy must come before the base call, since the query reads mIsGirl as it starts.
        takeGender();
        super.initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        takeGender();
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        takeGender();
        super.onLoadMore(refreshLayout);
    }
}
