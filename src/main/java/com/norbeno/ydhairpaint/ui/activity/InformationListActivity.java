/*
 * Shows one tab per information type. init finds the indicator and pager views and then asks the
 * presenter for the type list, and the presenter's onTypeSuccess callback builds the pages from
 * it. Each type's getType() string is used three ways: as the fragment argument, as the adapter
 * title and as the indicator label, so tabs and pages line up by list index. The views must be
 * found before the callback runs, because onTypeSuccess writes straight into them.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.contract.InformationsContract;
import com.norbeno.ydhairpaint.ui.contract.InformationsPresenterImpl;
import com.norbeno.ydhairpaint.ui.fragment.InformationFragment;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.torrilia.faceanalysis.R;

import isay.bmoblib.hair.InformationType;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class InformationListActivity extends MvpBaseActivity<InformationsPresenterImpl> implements InformationsContract.IView {

    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InformationListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_informations_list_activity;
    }

    @Override
    public InformationsPresenterImpl installPresenter() {
        return new InformationsPresenterImpl(this);
    }

    @Override
    protected void init() {
        mMagicIndicator = findViewById(R.id.sex_magic_indicator);
        mViewPager = findViewById(R.id.view_pager_sex);
        // Runs last so both view fields are already set when the presenter reports back through
        // onTypeSuccess.
        mPresenter.queryType();
    }

    @Override
    public void onTypeSuccess(List<InformationType> types) {
        // With this behavior only the page being shown has its fragment moved to the resumed
        // state; the other pages' fragments stay at most started.
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        for (InformationType type : types) {
            adapter.addFragment(InformationFragment.getInstance(type.getType()), type.getType());
        }
        mViewPager.setAdapter(adapter);
        // Titles are copied in the same order the fragments were added, so indicator tab i selects
        // page i. An empty list gives an adapter with no pages and an empty title array.
        String[] pageTitles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            pageTitles[i] = types.get(i).getType();
        }
        new IndicatorCommonNavigator(this, pageTitles, mViewPager, mMagicIndicator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
