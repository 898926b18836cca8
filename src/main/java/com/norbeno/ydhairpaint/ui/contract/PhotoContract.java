/*
 * View contract for a paged photo list; offset carries the requested page index.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.Photos;

import java.util.List;

public class PhotoContract {

    public interface IView extends MvpView {
        void onRecommendSuccess(List<Photos> photos, int offset);
        void onFinishLoadView();
    }

    public interface IPresenter {
    }
}
