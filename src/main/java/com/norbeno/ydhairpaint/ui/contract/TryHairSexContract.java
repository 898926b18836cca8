/*
 * View contract for a paged try-hair list that reports failures through onQueryFailure with a
 * message.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.TryHair;

import java.util.List;

public class TryHairSexContract {

    public interface IView extends MvpView {
        void onQuerySuccess(List<TryHair> list, int offset);
        void onQueryFailure(String msg);
    }

    public interface IPresenter {
    }
}
