/*
 * Declares the view callbacks for a keyword-based hair search.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.TryHair;

import java.util.List;

public class TryHairTypeContract {
    public interface IView extends MvpView {
        void onRecommendSuccess(List<TryHair> list, int page);

        /**
         * Called after either a result or a failure.
         */
        void onFinishLoadView();
    }

    public interface IPresenter {
    }
}
