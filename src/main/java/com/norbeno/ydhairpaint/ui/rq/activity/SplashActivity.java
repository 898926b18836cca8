/*
 * Entry screen with no layout of its own. init records the screen size through ScreenUtils,
 * launches HomeActivity and finishes itself with a fade transition.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.utils.ScreenUtils;
import com.norbeno.ydhairpaint.ui.activity.HomeActivity;
import com.norbeno.ydhairpaint.ui.rq.contract.SplashContract;
import com.norbeno.ydhairpaint.ui.rq.contract.SplashPresenterImpl;

import isay.bmoblib.R;

public class SplashActivity extends MvpBaseActivity<SplashPresenterImpl> implements SplashContract.IView {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        // The screen size is stored before HomeActivity is launched.
        ScreenUtils.setScreenSize(this);
        gotoMainActivity();
    }

    @Override
    public SplashPresenterImpl installPresenter() {
        return new SplashPresenterImpl(this);
    }

    private void gotoMainActivity() {
        HomeActivity.launch(this);
        finish();
        // Called right after finish, so these fade animations from the library's resources replace
        // the default exit transition.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
