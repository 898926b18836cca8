/*
 * Feeds the try-hair home screen with recommended styles and information types. Each method reads
 * its own three-day cache when fresh or offline and otherwise queries the remote helper. A
 * successful fetch refreshes that cache and timestamp while a view is attached.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.zhpan.idea.utils.NetworkUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.InformationType;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class TryHairPresenterImpl extends MvpPresenter<TryHairContract.IView> implements
        TryHairContract.IPresenter {

    public TryHairPresenterImpl(TryHairContract.IView iView) {
        super(iView);
    }

    /**
     * Uses the HAIR_RECOMMEND timestamp and cache; an empty cache falls through to the network
     * even when offline.
     */
    public void queryRecommend() {
        //三天更新一次数据
        if (TodayUtils.isInThreeDay(TodayUtils.TodayKey.HAIR_RECOMMEND) || !NetworkUtils
                .isConnected()) {
            List<TryHair> list = GreenDaoHelper.getInstance()
                    .getHairRecommend();
            //有数据则使用缓存
            if (list != null && list.size() > 0) {
                getView().onRecommendSuccess(list);
                return;
            }
        }

        // Saving happens only with an attached view, so a result that arrives after detach leaves
        // the cache stale and the next call fetches again.
        TryHairHelper.queryTryHairComment(new BCommonListener<List<TryHair>>() {
            @Override
            public void onSuccess(List<TryHair> list) {
                if (getView() != null) {
                    getView().onRecommendSuccess(list);
                    TodayUtils.saveToday(TodayUtils.TodayKey.HAIR_RECOMMEND);
                    GreenDaoHelper.getInstance()
                            .saveHairRecommend(list);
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
     * Uses the same INFORMATION_TYPE key and cache as InformationsPresenterImpl.queryType, so a
     * fetch by either presenter refreshes the data both of them read.
     */
    public void queryInformationType() {
        if (TodayUtils.isInThreeDay(TodayUtils.TodayKey.INFORMATION_TYPE) || !NetworkUtils
                .isConnected()) {
            List<InformationType> list = GreenDaoHelper.getInstance()
                    .getInformationsType();
            if (list != null && list.size() > 0) {
                if (getView() != null) {
                    getView().onInfomationsTypeSuccess(list);
                }
                return;
            }
        }

        TryHairHelper.queryInformationType(new BCommonListener<List<InformationType>>() {
            @Override
            public void onSuccess(List<InformationType> list) {
                if (getView() != null) {
                    getView().onInfomationsTypeSuccess(list);
                    //更新类型数据
                    TodayUtils.saveToday(TodayUtils.TodayKey.INFORMATION_TYPE);
                    GreenDaoHelper.getInstance()
                            .saveInformationsType(list);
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
}
