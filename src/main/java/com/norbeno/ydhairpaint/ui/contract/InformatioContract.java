/*
 * View contract for a paged Information list; offset carries the page index the result was
 * requested for.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.Information;

import java.util.List;

public class InformatioContract {

    public interface IView extends MvpView {
        void onQuerySuccess(List<Information> informations, int offset);
        void onFinishLoadView();
    }

    public interface IPresenter {
    }
}
