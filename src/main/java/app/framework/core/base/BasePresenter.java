/*
 * Presenter base built on MvpPresenter. Subclasses pass their view to the constructor and read it
 * back through getView.
 */
package app.framework.core.base;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.MvpView;

/**
 * Presenter base of the app.framework.core screens: this version's MvpPresenter under the other
 * version's name.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    public BasePresenter(V view) {
        super(view);
    }
}
