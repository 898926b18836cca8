/*
 * Loads the try-hair types and reduces them to the names matching a gender before handing them to
 * the view. The HAIR_TYPE cache is used while fresh or when offline, and the remote helper is
 * queried otherwise.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.zhpan.idea.utils.NetworkUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.TryHairHelper;
import isay.bmoblib.hair.TryHairType;

import java.util.ArrayList;
import java.util.List;

public class TryHairActivityImpl extends MvpPresenter<TryHairActivityContract.IView> implements
        TryHairActivityContract.IPresenter {

    /**
     * Set by queryTypes and read by analysisData, so the callback filters by the gender of the
     * most recent call.
     */
    private int mGender;

    public TryHairActivityImpl(TryHairActivityContract.IView iView) {
        super(iView);
    }

    public void queryTypes(int gender) {
        mGender = gender;
        //三天内或无网络时使用本地缓存的数据
        if (TodayUtils.isInThreeDay(TodayUtils.TodayKey.HAIR_TYPE) || !NetworkUtils.isConnected()) {
            List<TryHairType> list = GreenDaoHelper.getInstance().getHairType();
            if (list != null && list.size() > 0) {
                List<String> typesList = analysisData(list);
                if (getView() != null) {
                    getView().onQueryTypesSuccess(typesList);
                }
                return;
            }
        }

        // This path neither saves the fetched types nor updates the HAIR_TYPE timestamp.
        TryHairHelper.queryTryHairType(new BCommonListener<List<TryHairType>>() {
            @Override
            public void onSuccess(List<TryHairType> tryHairList) {
                if (getView() != null) {
                    List<String> typesList = analysisData(tryHairList);
                    getView().onQueryTypesSuccess(typesList);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    ToastUtils.showLong(msg);
                }
            }
        });
    }

    /**
     * Keeps the type string of each entry whose has(mGender) is true, in input order; an input
     * with no matches yields an empty list.
     */
    private List<String> analysisData(List<TryHairType> tryHairTypes) {
        List<String> typesList = new ArrayList<>();
        for (TryHairType tryHair : tryHairTypes) {
            if(tryHair.has(mGender)) {
                typesList.add(tryHair.getType());
            }
        }
        return typesList;
    }
}
