/*
 * Fetches the list of hair types and reduces it to the type names that apply to one gender before
 * passing them to the view.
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

public class TryHairTypesPresenterImpl extends MvpPresenter<TryHairTypesContract.IView> implements TryHairTypesContract.IPresenter {
    /**
     * hair_sex 发型性别 0女性 1男性
     */
    private int mGender;

    public TryHairTypesPresenterImpl(TryHairTypesContract.IView view) {
        super(view);
    }

    public void queryTypes(int sex) {
        // Saved before any lookup, because analysisData reads it. A later call made before the
        // network replies changes the filter that the earlier reply uses.
        mGender = sex;
        // When TodayUtils.isInThreeDay reports the HAIR_TYPE key or there is no connection, the
        // stored list is tried first. A null or empty result falls through to the network.
        if (TodayUtils.isInThreeDay(TodayUtils.TodayKey.HAIR_TYPE) || !NetworkUtils.isConnected()) {
            List<TryHairType> hairType = GreenDaoHelper.getInstance().getHairType();
            if (hairType != null && hairType.size() > 0) {
                List<String> types = analysisData(hairType);
                if (getView() != null) {
                    getView().onQueryTypesSuccess(types);
                }
                return;
            }
        }
        TryHairHelper.queryTryHairType(new BCommonListener<List<TryHairType>>() {
            @Override
            public void onSuccess(List<TryHairType> list) {
                if (getView() != null) {
                    List<String> types = analysisData(list);
                    getView().onQueryTypesSuccess(types);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (getView() != null) {
                    // A failure only shows a toast; onQueryTypesSuccess is not called.
                    ToastUtils.showLong(msg);
                }
            }
        });
    }

    /**
     * 分析筛选数据
     */
    private List<String> analysisData(List<TryHairType> list) {
        // Keeps the source order and the entries for which has(mGender) returns true. If nothing
        // matches, the result is an empty list, not null.
        List<String> types = new ArrayList<>();
        for (TryHairType type : list) {
            if (type.has(mGender)) {
                types.add(type.getType());
            }
        }
        return types;
    }
}
