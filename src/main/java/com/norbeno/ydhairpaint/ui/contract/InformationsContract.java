/*
 * View contract that receives the list of information types once they are loaded.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import isay.bmoblib.hair.InformationType;

import java.util.List;

public class InformationsContract {

    public interface IView extends MvpView {
        void onTypeSuccess(List<InformationType> types);
    }

    public interface IPresenter {
    }
}
