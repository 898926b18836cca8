/*
 * Loads the information type list into the view. It prefers the local cache while the
 * INFORMATION_TYPE timestamp is within three days or the device is offline, and uses the remote
 * helper otherwise.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.today.TodayUtils;
import com.zhpan.idea.utils.NetworkUtils;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.InformationType;
import isay.bmoblib.hair.TryHairHelper;

import java.util.List;

public class InformationsPresenterImpl extends MvpPresenter<InformationsContract.IView> implements
        InformationsContract.IPresenter {

    public InformationsPresenterImpl(InformationsContract.IView iView) {
        super(iView);
    }

    /**
     * A cache hit with a detached view still returns early, so no network request is made.
     */
    public void queryType() {
        if (TodayUtils.isInThreeDay(TodayUtils.TodayKey.INFORMATION_TYPE) || !NetworkUtils
                .isConnected()) {
            List<InformationType> list = GreenDaoHelper.getInstance()
                    .getInformationsType();
            if (list != null && list.size() > 0) {
                if(getView() != null) {
                    getView().onTypeSuccess(list);
                }
                return;
            }
        }
        TryHairHelper.queryInformationType(new BCommonListener<List<InformationType>>() {
            @Override
            public void onSuccess(List<InformationType> informationTypes) {
                // The timestamp and cache are updated only inside this attached-view check, so a
                // result that arrives after detach is dropped and the next call fetches again.
                if (getView() != null) {
                    getView().onTypeSuccess(informationTypes);
                    //更新类型数据
                    TodayUtils.saveToday(TodayUtils.TodayKey.INFORMATION_TYPE);
                    GreenDaoHelper.getInstance()
                            .saveInformationsType(informationTypes);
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
