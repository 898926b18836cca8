/*
 * Hosts the app's five main pages in a ViewPager that is kept in step with a bottom
 * FragmentTabWidget. Swiping moves the tab through mPageChangeListener, and choosing a tab moves
 * the pager through onTabWidgetSelected. The face-shapes page is kept in a field so that
 * jumpToTryFaceType and activity results can reach it. No presenter is installed. Each resume
 * refreshes the server time, loadData starts the Baidu auth call, and back sends the user to the
 * home screen instead of closing the activity.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.widget.tab.FragmentTabWidget;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.baidu.BaiduAuthService;
import com.norbeno.ydhairpaint.ui.fragment.FaceShapesFragment;
import com.norbeno.ydhairpaint.ui.fragment.InformationsFragment;
import com.norbeno.ydhairpaint.ui.fragment.MineFragment;
import com.norbeno.ydhairpaint.ui.fragment.PhotosFragment;
import com.norbeno.ydhairpaint.ui.fragment.TryOnFragment;
import com.norbeno.ydhairpaint.ui.rq.dialog.AgreementDialog;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;
import com.norbeno.ydhairpaint.ui.widget.MainBottomLabView;
import com.torrilia.faceanalysis.R;

public class MainActivity extends MvpBaseActivity implements FragmentTabWidget.OnTabSelectedListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    FragmentTabWidget mTabLayout;
    /**
     * Null until initViewPager runs; both jumpToTryFaceType and onActivityResult check it before
     * use.
     */
    private FaceShapesFragment mFaceShapesFragment;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_main4;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void init() {
        initViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServerTimeUtils.initServerTimeMs();
    }

    @Override
    protected void loadData() {
        super.loadData();
        BaiduAuthService.getAuth();
    }

    private void initViewPager() {
        // TITLES is read at indexes 0 to 4, so it must hold at least five entries or an
        // ArrayIndexOutOfBoundsException is thrown here.
        String[] barArray = MainBottomLabView.TITLES;
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        adapter.addFragment(TryOnFragment.getInstance(), barArray[0]);
        adapter.addFragment(PhotosFragment.getInstance(), barArray[1]);
        mFaceShapesFragment = FaceShapesFragment.getInstance();
        adapter.addFragment(mFaceShapesFragment, barArray[2]);
        adapter.addFragment(InformationsFragment.getInstance(), barArray[3]);
        adapter.addFragment(MineFragment.getInstance(), barArray[4]);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // With five pages, a limit of 4 keeps every page's fragment alive at once, whichever tab
        // is shown; only the current one is resumed, because of the adapter behavior above.
        mViewPager.setOffscreenPageLimit(4);
        // Registers this activity as the tab widget's listener, whose callback here is
        // onTabWidgetSelected.
        mTabLayout.setOnTabReselectedListener(this);
        // Starts on tab 0, which matches the pager's default first item.
        mTabLayout.setCurrentTab(0);
        if (AgreementDialog.isNeedShow()) {
            //弹出协议选择框
            AgreementDialog.getInstance(getSupportFragmentManager());
        }
    }
    /**
     * Skips the call when the fragment has not been created yet or is not currently added to this
     * activity.
     */
    public void jumpToTryFaceType(){
        if (mFaceShapesFragment != null && mFaceShapesFragment.isAdded()) {
            mFaceShapesFragment.openPictureSelect();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
    }

    /**
     * Only onPageSelected does anything: it mirrors the pager's position onto the tab bar, which
     * completes the two-way sync with onTabWidgetSelected.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mTabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public void onTabWidgetSelected(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the face-shapes fragment whatever its request code; the other
        // pages do not receive results from here.
        if(mFaceShapesFragment != null){
            mFaceShapesFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // back键不退出activity，而是回到桌面
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Starting the home launcher puts this task in the background instead of finishing it, and
        // super.onBackPressed is never called, so the activity and its pages stay alive.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
