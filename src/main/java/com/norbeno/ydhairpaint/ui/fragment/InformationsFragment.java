/*
 * Builds a tabbed screen of article categories. initData asks the presenter for the category
 * types, and onTypeSuccess creates one InformationFragment page per type, using the type string
 * both as that page's query type and as its tab title. The MagicIndicator tab strip is then linked
 * to the ViewPager.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.contract.InformationsContract;
import com.norbeno.ydhairpaint.ui.contract.InformationsPresenterImpl;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.hair.InformationType;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class InformationsFragment extends MvpBaseFragment<InformationsPresenterImpl> implements InformationsContract.IView {
    public static InformationsFragment getInstance() {
        InformationsFragment fragment = new InformationsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_infos;
    }

    @Override
    public InformationsPresenterImpl installPresenter() {
        return new InformationsPresenterImpl(this);
    }


    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;


    @Override
    protected void initView() {
        mMagicIndicator = (MagicIndicator) mRootView.findViewById(R.id.face_indicator);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.face_view_pager);
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter.queryType();
    }

    @Override
    public void onTypeSuccess(List<InformationType> types) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed; the other
        // tab fragments are held at a lower lifecycle state.
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (InformationType type : types) {
            tabLayoutAdapter.addFragment(InformationFragment.getInstance(type.getType()), type.getType());
        }
        mViewPager.setAdapter(tabLayoutAdapter);

        // Titles are collected in the same order as the fragments were added, so tab i labels page
        // i.
        String[] mTitles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            mTitles[i] = types.get(i).getType();
        }
        // The navigator is created only for what its constructor does, and no reference to it is
        // kept.
        new IndicatorCommonNavigator(getContext(), mTitles, mViewPager, mMagicIndicator);

        // Links the indicator to the pager's scroll and page-change events so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
