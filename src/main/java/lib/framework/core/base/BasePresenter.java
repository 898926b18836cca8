/*
 * Adds nothing to MvpPresenter; it only gives these screens a common presenter type bound to a
 * view.
 */
package lib.framework.core.base;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.MvpView;

/**
 * Presenter of the lib.framework screens: this version's MvpPresenter.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    public BasePresenter(V view) {
        super(view);
    }
}
