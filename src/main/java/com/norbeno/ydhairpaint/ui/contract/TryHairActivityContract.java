/*
 * View contract that receives the hair type names available for a chosen gender.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import java.util.List;

public class TryHairActivityContract {

    public interface IView extends MvpView {
        void onQueryTypesSuccess(List<String> typesList);
    }

    public interface IPresenter {
    }
}
