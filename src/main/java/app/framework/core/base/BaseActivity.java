/*
 * MVP activity base. installPresenter builds the presenter through createPresenter and keeps it in
 * presenter. onCreate then sets the back arrow's visibility, and isRegisterEventBus decides
 * EventBus registration by scanning the screen's class for @Subscribe methods.
 */
package app.framework.core.base;

import android.os.Bundle;
import android.view.View;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Activity base of the app.framework.core screens, on this version's MvpBaseActivity:
 * createPresenter() fills both {@link #presenter} and mPresenter; init() and loadData() run as
 * there. A screen with @Subscribe methods is registered on EventBus.
 */
public abstract class BaseActivity<P extends BasePresenter> extends MvpBaseActivity<P> {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    public P installPresenter() {
        presenter = createPresenter();
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow of the screen's NormalHeadView shows only where the screen asks for it.
        View back = findViewById(R.id.lay_back);
        // Layouts without the head view have no lay_back, so the lookup can return null.
        if (back != null) {
            back.setVisibility(shouldShowBackButton() ? View.VISIBLE : View.GONE);
        }
    }

    protected boolean shouldShowBackButton() {
        // Screens that need the back arrow override this to return true; by default it is hidden.
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method does not turn registration on.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
