/*
 * Fetches the current user's balance by open id on an io thread and hands a non-null result to the
 * view on the main thread. Failures are shown as a toast. loadData only defers to the base class.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineDiamondPresenterImpl
    extends MvpPresenter<MineDiamondContract.IView>
    implements MineDiamondContract.IPresenter {

    public MineDiamondPresenterImpl(MineDiamondContract.IView view) {
        super(view);
    }

    @Override public void loadData() {
        super.loadData();
    }

    @Override public void getMyMoney() {
        String openId = UserManager.getInstance().getOpenId();
        // The open id is sent as read, with no check for an empty value before the request.
        RetrofitHelper.getApiService().getMyMoney(openId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpListener<MineBalanceInfo>() {
                @Override public void onSuccess(MineBalanceInfo mineBalanceInfo) {
                    // A null body is dropped without notice, and the view gets no callback at all
                    // in that case.
                    if (getView() != null && mineBalanceInfo != null) {
                       getView().getMyMoneySuccess(mineBalanceInfo);
                    }
                }

                @Override public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (getView() != null) {
                        // The toast is shown only while a view is attached.
                        ToastUtils.show(message);
                    }
                }
            });
    }
}
