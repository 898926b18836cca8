/*
 * Shows hair-style categories as tabs, with a separate pager and indicator pair for women and for
 * men. init reads the stored gender into the static femaleMode flag, and loadData asks the
 * presenter for that gender's categories. showHairStyles shows the current gender's pair and hides
 * the other, but builds pages for a pair only once. Later calls for that gender only switch
 * visibility. Choosing a different gender in the header dialog updates the flag and header text,
 * then asks the presenter to load again.
 */
package com.torrilia.hairlib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.framework.core.base.BaseActivity;
import app.framework.core.utils.DoubleClickUtils;
import app.framework.core.utils.storage.SpUtils;
import app.framework.core.widget.tab.MagicTabHelper;
import app.framework.core.widget.tab.TabPagerAdapter;
import app.feature.hair.R;
import app.feature.hair.ui.mvp.HairListPresenter;
import app.feature.hair.ui.mvp.HairListView;
import app.feature.hair.ui.dialog.GenderPickerDialog;
import app.feature.hair.ui.fragment.HairStyleFragment;

import com.norbeno.frameworklib.widget.head.NormalHeadView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class HairListActivity extends BaseActivity<HairListPresenter> implements HairListView {
    public static void start(Activity context) {
        context.startActivity(new Intent(context, HairListActivity.class));
    }


    private NormalHeadView headView;
    private ViewPager femaleViewPager, maleViewPager;
    private MagicIndicator femaleIndicator, maleIndicator;

    /**
     * Picks which pair showHairStyles fills and shows. It is static, so its value is shared by
     * every instance and outlives this screen until init overwrites it from preferences.
     */
    public static boolean femaleMode = true;
    /**
     * Each flag turns true once that gender's adapter is built. After that, new category lists for
     * the gender are ignored apart from the visibility switch.
     */
    private boolean femaleLoaded = false, maleLoaded = false;

    @Override
    public void showHairStyles(List<String> types) {
        // A null or empty list returns before any visibility change, so whichever pair was showing
        // stays on screen.
        if (types == null || types.size() == 0) {
            return;
        }
        ViewPager viewpager;
        MagicIndicator indicator;
        if (femaleMode) {
            femaleViewPager.setVisibility(View.VISIBLE);
            femaleIndicator.setVisibility(View.VISIBLE);
            maleViewPager.setVisibility(View.GONE);
            maleIndicator.setVisibility(View.GONE);
            if (femaleLoaded) {
                return;
            }
            femaleLoaded = true;
            viewpager = femaleViewPager;
            indicator = femaleIndicator;
        } else {
            femaleViewPager.setVisibility(View.GONE);
            femaleIndicator.setVisibility(View.GONE);
            maleViewPager.setVisibility(View.VISIBLE);
            maleIndicator.setVisibility(View.VISIBLE);

            if (maleLoaded) {
                return;
            }
            maleLoaded = true;
            viewpager = maleViewPager;
            indicator = maleIndicator;
        }

        // With this behaviour only the page on screen is resumed, while the other pages are kept
        // no further than started.
        TabPagerAdapter tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (String type : types) {
            // Empty names are skipped in titles, fragments and the adapter alike, so tab i always
            // matches page i. For example, ["A", "", "B"] gives two tabs.
            if (TextUtils.isEmpty(type)) {
                continue;
            }

            titles.add(type);
            HairStyleFragment fragment = HairStyleFragment.newInstance(type);
            fragments.add(fragment);
            tabAdapter.addFragment(fragment, type);
        }

        // The limit equals the page count, so every page stays alive once created. With 4 pages,
        // up to 4 neighbours are kept on each side.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(tabAdapter);
        new MagicTabHelper(this, titles, viewpager, indicator, false).setPadding(16, 20).setSpacing(15, 15).build();
        ViewPagerHelper.bind(indicator, viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_hair_list_acriviry;
    }

    @Override
    public HairListPresenter createPresenter() {
        return new HairListPresenter(this);
    }

    @Override
    protected void init() {
        // When no gender preference has been stored, the screen starts in female mode.
        femaleMode = SpUtils.getBoolean("key_gender", true);

        String head = getString(femaleMode ? R.string.str_girl : R.string.str_boy);
        headView = findViewById(R.id.head_view);
        headView.setRightMenu(R.drawable.picture_icon_arrow_down, head,
                v -> {
                    // The dialog opens only when isFastClick(500) reports false, so a quick
                    // repeated tap does not stack dialogs.
                    if (!DoubleClickUtils.isFastClick(500)) {
                        GenderPickerDialog.show(getSupportFragmentManager()).setOnSelectListener(female -> {
                            // Picking the gender already shown does nothing. Only a change updates
                            // the flag, the header and the data.
                            if (femaleMode != female) {
                                femaleMode = female;
                                headView.setRightText(getString(female ? R.string.str_girl : R.string.str_boy));
                                // Gender is sent as 0 for female and 1 for male, the same mapping
                                // loadData uses.
                                presenter.loadHairStyles(female ? 0 : 1);
                            }
                        });
                    }
                });

        femaleIndicator = findViewById(R.id.sex_magic_indicator);
        femaleViewPager = findViewById(R.id.view_pager_sex);

        maleIndicator = findViewById(R.id.boy_magic_indicator);
        maleViewPager = findViewById(R.id.boy_view_pager_sex);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Loads the categories for the gender read in init. The reply comes back through
        // showHairStyles.
        presenter.loadHairStyles(femaleMode ? 0 : 1);
    }
}
