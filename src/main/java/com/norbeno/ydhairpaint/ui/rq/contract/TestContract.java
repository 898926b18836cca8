package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;

public class TestContract {
    public interface IView extends MvpView {
        /**
         * Receives the result as JSON text, or a fixed error text when the result is null.
         */
        void onSuccess(String bean);
    }

    public interface IPresenter {
    }
}
