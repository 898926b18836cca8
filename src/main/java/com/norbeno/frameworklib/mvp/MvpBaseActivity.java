/*
 * Shared lifecycle for MVP screens. onCreate sets the layout, binds ButterKnife, styles the status
 * bar, optionally registers with EventBus, creates the presenter, then calls init and loadData.
 * onDestroy hides the loading dialog, unbinds, unregisters and detaches the presenter. The class
 * also owns one lazily created loading dialog that is reused across showLoading calls.
 */
package com.norbeno.frameworklib.mvp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity of the MVP screens. onCreate order: layout (skipped for id 0), ButterKnife,
 * status bar, presenter, init(), loadData().
 */
public abstract class MvpBaseActivity<P extends MvpPresenter> extends AppCompatActivity {

    /**
     * Null until installPresenter runs in onCreate.
     */
    protected P mPresenter;

    /**
     * When true the shown toast is cancelled as the screen goes out of sight (onStop); a screen
     * sets it false to keep a toast over the next screen.
     */
    protected boolean isNeedCancelToast = true;

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    public abstract P installPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A subclass returning 0 sets its own content or none, and ButterKnife then binds whatever
        // views exist.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mUnbinder = ButterKnife.bind(this);
        initImmersionBar();
        // Subclasses opt in by overriding isRegisterEventBus; the isRegistered check keeps the
        // activity from being registered twice, which EventBus rejects with an exception.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is created before init, so both init and loadData can use it.
        mPresenter = installPresenter();
        init();
        loadData();
    }

    protected void loadData() {
    }

    protected void initImmersionBar() {
        // A white status bar with dark icons; fitsSystemWindows keeps content below the bar.
        // Subclasses override this to change the look.
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    public void showLoading(String msg) {
        // Skipped while the activity is finishing, so no dialog opens on a screen that is going
        // away.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // Created on first use and then reused, so repeated calls update the same dialog.
            mLoadingDialog = new LoadingDialog(this);
        }
        TextView tvTips = mLoadingDialog.findViewById(R.id.tv_loading_tips);
        // A null msg keeps the text from the previous call.
        if (tvTips != null && msg != null) {
            tvTips.setText(msg);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Safe from any thread: Dialog.dismiss posts itself to the dialog's thread.
     */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isNeedCancelToast) {
            ToastUtils.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed first so the dialog does not outlive its activity.
        hideLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so a second unbind cannot happen.
            mUnbinder = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Guarded because installPresenter may return null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
