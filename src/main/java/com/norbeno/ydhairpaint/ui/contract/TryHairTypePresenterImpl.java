/*
 * Runs a keyword hair query through TryHairHelper.queryTypeHair and reports the outcome to an
 * attached view.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class TryHairTypePresenterImpl  extends MvpPresenter<TryHairTypeContract.IView>  implements TryHairTypeContract.IPresenter {
    public TryHairTypePresenterImpl(TryHairTypeContract.IView view) {
        super(view);
    }

    /**
     * Nothing is read from local storage here; every call goes to the remote helper.
     */
    public void queryData(final String keyWord,final int pageNo) {
        TryHairHelper.queryTypeHair(keyWord, pageNo, new BCommonListener<List<TryHair>>() {
            @Override
            public void onSuccess(List<TryHair> list) {
                if (getView() != null) {
                    getView().onRecommendSuccess(list,0);
                    // onFinishLoadView follows the result on success and the toast on failure, so
                    // the view hears it once per query that answers while attached.
                    getView().onFinishLoadView();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    ToastUtils.showLong(msg);
                    getView().onFinishLoadView();
                }
            }
        });
    }

}
