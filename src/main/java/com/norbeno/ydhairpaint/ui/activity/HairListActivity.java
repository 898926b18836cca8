/*
 * Lists hairstyle categories as ViewPager tabs, one HairListFragment per category, with a gender
 * switch in the header. init reads the saved gender into the static mIsGirl and wires the header
 * button. loadData then asks the presenter for that gender's category names, and
 * onQueryTypesSuccess builds the fragments, the pager adapter and the tab indicator. Choosing the
 * other gender in the dialog updates the header text and tells every fragment in mFragmentList,
 * without querying the categories again.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.utils.ClickUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.contract.TryHairTypesContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairTypesPresenterImpl;
import com.norbeno.ydhairpaint.ui.dialaog.GenderSelectDialog;
import com.norbeno.ydhairpaint.ui.fragment.HairListFragment;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.torrilia.faceanalysis.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class HairListActivity extends MvpBaseActivity<TryHairTypesPresenterImpl> implements TryHairTypesContract.IView {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private NormalHeadView mViewHead;
    /**
     * Holds the current pager's fragments so a gender change can reach each one. It is replaced on
     * every non-empty query result and starts empty, so a change before data arrives notifies no
     * one.
     */
    private List<HairListFragment> mFragmentList = new ArrayList<>();

    /**
     * Static and public, so it is shared by all instances. true selects the girl list, and init
     * loads it from the key_gender preference, which defaults to true.
     */
    public static boolean mIsGirl = true;

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_hair_list_acriviry;
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, HairListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public TryHairTypesPresenterImpl installPresenter() {
        return new TryHairTypesPresenterImpl(this);
    }

    @Override
    protected void init() {
        mIsGirl = SpUtils.getBoolean("key_gender", true);

        String gender = getString(mIsGirl ? R.string.str_girl : R.string.str_boy);
        mViewHead = findViewById(R.id.head_view);
        mViewHead.setRight(isay.bmoblib.R.drawable.picture_icon_arrow_down, gender, v -> {
            // A click that isFastClick(500L) flags returns without opening another dialog.
            if (ClickUtils.isFastClick(500L))return;
            GenderSelectDialog.shows(getSupportFragmentManager())
                    .setGenderSelectListener(isGirl -> {
                        // Picking the gender already shown changes nothing and refreshes no
                        // fragment.
                        if (mIsGirl != isGirl){
                            mIsGirl = isGirl;
                            String newGender = getString(mIsGirl ? R.string.str_girl : R.string.str_boy);
                            mViewHead.setRightText(newGender);
                            // 更新fragment
                            for (HairListFragment fragment : mFragmentList){
                                fragment.onRefreshGender(mIsGirl);
                            }
                        }
                    });
        });
        mMagicIndicator = findViewById(R.id.sex_magic_indicator);
        mViewPager = findViewById(R.id.view_pager_sex);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Maps gender to the presenter's type code: 0 for girl, 1 for boy.
        mPresenter.queryTypes(mIsGirl ? 0 : 1);
    }

    @Override
    public void onQueryTypesSuccess(List<String> data) {
        // A null or empty result returns early, leaving the pager without an adapter.
        if (data == null || data.size() == 0) return;
        TabLayoutAdapter mTabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        List<String> stringList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        for (String name : data){
            // Empty names are skipped in both lists, so titles and fragments keep the same length
            // and order; for example, ["short", "", "long"] gives two tabs.
            if (!TextUtils.isEmpty(name)){
                stringList.add(name);
                HairListFragment fragment = HairListFragment.getInstance(name);
                mFragmentList.add(fragment);
                mTabLayoutAdapter.addFragment(fragment, name);
            }
        }
        // Keeps every page alive, not just the neighbours of the current one; with three
        // categories the limit is 3.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mTabLayoutAdapter);
        new IndicatorCommonNavigator(this, stringList, mViewPager, mMagicIndicator, false)
                .setTextSize(16, 20)
                .setTextPadding(15, 15)
                .init();
        // Bound after the navigator is set up, so page scrolls and selections drive the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
