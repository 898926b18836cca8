/*
 * Starts a recharge. recharge posts the open id, amount, a description and fixed commodity and app
 * fields to the recharge endpoint. On a non-null reply it hands the returned order to
 * WxPayUtils.pay with the view's context. The chosen position is stored in the shared static
 * mSelectVipIndex only after the server returns an order.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.google.gson.Gson;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeInfo;
import com.torrilia.faceanalysis.wxapi.wx.WxPayUtils;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargePresenterImpl extends MvpPresenter<RechargeContract.IView> implements RechargeContract.IPresenter {

    /**
     * Static, so the last accepted position outlives this presenter and is shared by every
     * instance. It starts at 2, the third entry.
     */
    public static int mSelectVipIndex = 2;//默认选择的第三个

    public RechargePresenterImpl(RechargeContract.IView view) {
        super(view);
    }

    @Override public void recharge(int position, float amount, int coinCount, String desc) { //支付功能
        String openId = UserManager.getInstance().getOpenId();

        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("price", amount);
        // The caller's desc is appended to a fixed prefix rather than sent on its own.
        map.put("desc", "试发型充值" + desc);
        map.put("appName_commodity", "换发型-开通VIP");
        map.put("appId", "YOUR_WX_APP_ID");
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getApiService().recharge(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpListener<RechargeInfo>() {
                @Override public void onSuccess(RechargeInfo rechargeInfo) {
                    if (rechargeInfo != null) {
                        // Set before payment starts and not reset in this class, so the index
                        // reflects the order just created whatever the payment outcome.
                        mSelectVipIndex = position;
                        WxPayUtils.pay(mView.getViewContext(), rechargeInfo);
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

    @Override public void getRechargeList() {
    }
}
