/*
 * Adapts MvpBaseActivity for these screens. Subclasses supply createPresenter, which
 * installPresenter forwards, and onStop copies checkLogin into isNeedCancelToast.
 */
package lib.framework.core.base;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;

/**
 * Base activity of the lib.framework screens, joined to this version's MvpBaseActivity: the
 * presenter comes from createPresenter(), the rest (layout, ButterKnife, init, loadData) is the
 * MvpBaseActivity order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends MvpBaseActivity<P> {

    /**
     * False while the screen removes the account, so the toast it shows stays over the next
     * screen (MvpBaseActivity's isNeedCancelToast).
     */
    protected boolean checkLogin = true;

    public abstract P createPresenter();

    @Override
    public P installPresenter() {
        return createPresenter();
    }

    @Override
    protected void onStop() {
        // Set before super.onStop, so the base class reads this screen's choice when it decides
        // whether to cancel the toast.
        isNeedCancelToast = checkLogin;
        super.onStop();
    }
}
