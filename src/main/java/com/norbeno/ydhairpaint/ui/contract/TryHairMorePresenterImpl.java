/*
 * Fetches one page of try-hair styles for a type and keyword from the remote helper, with no
 * cache, and passes it to the view.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class TryHairMorePresenterImpl extends MvpPresenter<TryHairMoreContract.IView> implements
        TryHairContract.IPresenter {

    public TryHairMorePresenterImpl(TryHairMoreContract.IView iView) {
        super(iView);
    }

    public void queryData(int type, String keyword, final int pageIndex) {
        TryHairHelper.queryMoreHair(type, keyword, pageIndex, new BCommonListener<List<TryHair>>() {
            @Override
            public void onSuccess(List<TryHair> list) {
                if (getView() != null) {
                    getView().onQuerySuccess(list, pageIndex);
                    getView().onFinishLoadView();
                }
            }

            @Override
            public void onFailed(String msg) {
                // The toast is shown even without an attached view, while onFinishLoadView is
                // called only when one is present.
                ToastUtils.showLong(msg);
                if (getView() != null) {
                    getView().onFinishLoadView();
                }
            }
        });
    }

}
