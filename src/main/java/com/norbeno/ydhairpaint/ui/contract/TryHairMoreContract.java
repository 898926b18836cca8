/*
 * View contract for a paged list of more try-hair styles; offset is the requested page index.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.TryHair;

import java.util.List;

public class TryHairMoreContract {

    public interface IView extends MvpView {
        void onQuerySuccess(List<TryHair> list, int offset);
        void onFinishLoadView();
    }

    public interface IPresenter {
    }
}
