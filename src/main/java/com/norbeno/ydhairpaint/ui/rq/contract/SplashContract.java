/*
 * Declares empty MVP view and presenter interfaces that add nothing beyond MvpView.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;

public class SplashContract {
    public interface IView extends MvpView {
    }

    public interface IPresenter {
    }

}
