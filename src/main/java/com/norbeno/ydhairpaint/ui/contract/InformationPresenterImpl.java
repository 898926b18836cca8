/*
 * Loads one page of Information items for a type into the view. Page 0 comes from the local cache
 * when its timestamp is within three days or the device is offline, provided the cache holds
 * items. In every other case the remote helper is queried. Only a successful page 0 fetch
 * refreshes the cache and its timestamp, and only while a view is attached.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.zhpan.idea.utils.NetworkUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.Information;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class InformationPresenterImpl extends MvpPresenter<InformatioContract.IView> implements
        InformatioContract.IPresenter {

    public InformationPresenterImpl(InformatioContract.IView iView) {
        super(iView);
    }

    /**
     * Example: pageIndex 2 always goes to the network, while pageIndex 0 offline with an empty
     * cache also falls through to the network query.
     */
    public void queryData(String type, final int pageIndex) {
        //三天更新一次数据
        if (pageIndex == 0 && (TodayUtils.isInThreeDay(TodayUtils.TodayKey.INFORMATION, type)
                || !NetworkUtils.isConnected())) {
            List<Information> list = GreenDaoHelper.getInstance()
                    .getInformations(type);
            //有数据则使用缓存
            if (list != null && list.size() > 0) {
                getView().onQuerySuccess(list, pageIndex);
                getView().onFinishLoadView();
                return;
            }
        }

        // Reached for pages above 0, for stale or empty page 0 caches, and when online with no
        // recent timestamp.
        TryHairHelper.queryInformation(type, pageIndex, new BCommonListener<List<Information>>() {
            @Override
            public void onSuccess(List<Information> informations) {
                if (getView() != null) {
                    getView().onQuerySuccess(informations, pageIndex);
                    getView().onFinishLoadView();
                    // Later pages are shown but never cached, so the cache always reflects the
                    // first page only.
                    if (pageIndex == 0) {
                        //第一页更新时间
                        TodayUtils.saveToday(TodayUtils.TodayKey.INFORMATION, type);
                        GreenDaoHelper.getInstance()
                                .saveInformations(type, informations);
                    }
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
