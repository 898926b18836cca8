/*
 * Sends a purchase request and, separately, queries the balance, both keyed on the open id from
 * UserManager. pay serializes type, price, description and open id into a JSON body for
 * buyCommodity, runs it on an io thread and reports on the main thread. The type is echoed back to
 * the view with the result. getMyMoney performs the balance query and returns early when no one is
 * logged in.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.PaySuccessInfo;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayPresenterImpl extends MvpPresenter<PayContract.IView> implements PayContract.IPresenter {

    public PayPresenterImpl(PayContract.IView view) {
        super(view);
    }

    @Override public void loadData() {
        super.loadData();
    }

    /**
     * type is final so the anonymous listener can capture it and pass it back to onPaySuccess
     * along with the reply.
     */
    @Override public void pay(final int type, double price, String desc) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("price", price);
        map.put("desc", desc);
        String openId = UserManager.getInstance().getOpenId();
        map.put("openId", openId);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getApiService().buyCommodity(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpListener<PaySuccessInfo>() {
                @Override public void onSuccess(PaySuccessInfo paySuccessInfo) {
                    if (paySuccessInfo != null) {
                        if (getView() != null) {
                            getView().onPaySuccess(paySuccessInfo, type);
                        }
                    } else {
                        // A null body is routed into onFailure with code -1, so the user sees this
                        // parse error text as a toast through the same path as network errors.
                        onFailure(-1, "数据解析错误");
                    }
                }

                @Override public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    // Unlike the success path, this toast does not depend on a view being
                    // attached.
                    ToastUtils.show(message);
                }
            });
    }

    public void getMyMoney() {
        String openId = UserManager.getInstance().getOpenId();
        // An empty open id means not logged in, so the method returns with no request and no view
        // callback.
        if (TextUtils.isEmpty(openId)) return;//未登录

        RetrofitHelper.getApiService().getMyMoney(openId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpListener<MineBalanceInfo>() {
                @Override public void onSuccess(MineBalanceInfo mineBalanceInfo) {
                    if (getView() != null && mineBalanceInfo != null) {
                       getView().getMyMoneySuccess(mineBalanceInfo);
                    }
                }

                @Override public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (getView() != null) {
                        ToastUtils.show(message);
                    }
                }
            });
    }
}
