/*
 * Loads one page of bill records for the current user. getBill reads the open id from UserManager
 * and builds a JSON body with page, page size and open id. It posts that body through orderQuery
 * on an io thread and delivers the result or the failure to the view on the main thread.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBillInfo;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineBillPresenterImpl extends
    MvpPresenter<MineBillContract.IView> implements MineBillContract.IPresenter {
    public MineBillPresenterImpl(MineBillContract.IView view) {
        super(view);
    }

    @Override public void getBill(int page) {
        String openId = UserManager.getInstance().getOpenId();
        // An empty or null open id skips the network call entirely, so the view gets only
        // initShowEmptyView and never a success or failure callback.
        if (TextUtils.isEmpty(openId)) {
            mView.initShowEmptyView();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The size comes from getPageSize, so a view that calls getPageSize to decide whether more
        // pages exist compares against the same value the server was asked for.
        map.put("pageSize", getPageSize());
        map.put("openId", openId);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getApiService().orderQuery(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new HttpListener<List<MineBillInfo>>() {
            @Override public void onSuccess(List<MineBillInfo> billInfo) {
                // The view may be detached by the time the response arrives, so each callback
                // checks getView before using it.
                if (getView() != null) {
                    getView().getBillSuccess(billInfo);
                }
            }

            @Override public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (getView() != null) {
                    getView().getBillFailure(code, message);
                }
            }
        });
    }

    @Override public int getPageSize() {
        return 10;
    }
}
