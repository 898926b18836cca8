/*
 * Shows information categories as tabs. init finds the views and asks the presenter for the
 * category list. showInformationTypes then builds one InformationFragment per category, named by
 * its type string, and ties the indicator to the pager.
 */
package com.torrilia.hairlib.ui.activity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.framework.core.base.BaseActivity;
import app.framework.core.widget.tab.MagicTabHelper;
import app.framework.core.widget.tab.TabPagerAdapter;
import app.feature.hair.R;
import app.feature.hair.ui.mvp.InformationListPresenter;
import app.feature.hair.ui.mvp.InformationListView;
import app.feature.hair.ui.fragment.InformationFragment;

import isay.bmoblib.hair.InformationType;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class InformationListActivity extends BaseActivity<InformationListPresenter> implements InformationListView {
    private ViewPager viewPager;
    private MagicIndicator indicator;

    @Override
    public void showInformationTypes(List<InformationType> types) {
        // Only the page on screen reaches the resumed state. The other pages stop at started.
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // The list must not be null, because the loop would throw. Each page is keyed and titled
        // by the category's type string.
        for (InformationType type : types) {
            tabAdapter.addFragment(InformationFragment.newInstance(type.getType()), type.getType());
        }
        viewPager.setAdapter(tabAdapter);

        // Titles are filled in the same order as the pages were added, so tab i selects page i.
        String[] titles = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            titles[i] = types.get(i).getType();
        }

        new MagicTabHelper(this, titles, viewPager, indicator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_informations_list_activity;
    }

    @Override
    public InformationListPresenter createPresenter() {
        return new InformationListPresenter(this);
    }

    @Override
    protected void init() {
        indicator = findViewById(R.id.sex_magic_indicator);
        viewPager = findViewById(R.id.view_pager_sex);

        // Called after the view lookups because showInformationTypes uses viewPager and indicator.
        presenter.loadInformationTypes();
    }
}
