/*
 * Fetches configuration entries for the user's open id, either all of them or one by type. It
 * hands the result to the view on the main thread as a Gson JSON string. A null body is reported
 * through the same onSuccess callback as a fixed error text, and failures go to a toast.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.google.gson.Gson;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.ConfigInfo;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TestPresenterImpl extends MvpPresenter<TestContract.IView> implements
        TestContract.IPresenter {

    public TestPresenterImpl(TestContract.IView view) {
        super(view);
    }

    public void getConfigAll() {
        String openId = UserManager.getInstance().getOpenId();
        RetrofitHelper.getApiService().getConfigAll(openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListener<List<ConfigInfo>>() {
                    @Override
                    public void onSuccess(List<ConfigInfo> list) {
                        if (list != null) {
                            // The whole list is serialized back to JSON, so the view receives text
                            // rather than ConfigInfo objects.
                            String s = new Gson().toJson(list);
                            getView().onSuccess(s);
                        } else {
                            // The error text arrives through the same callback as real data, so
                            // the view can tell them apart only by the string itself.
                            getView().onSuccess("数据解析错误");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // The toast is shown whether or not a view is attached.
                        ToastUtils.show(message);
                    }
                });
    }

    public void getConfigByType(String configType) {
        String openId = UserManager.getInstance().getOpenId();
        // configType is passed through to the API together with the open id, which is read anew on
        // each call.
        RetrofitHelper.getApiService().getConfigByType(configType, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListener<ConfigInfo>() {
                    @Override
                    public void onSuccess(ConfigInfo configInfo) {
                        if (configInfo != null) {
                            String s = new Gson().toJson(configInfo);
                            getView().onSuccess(s);
                        } else {
                            getView().onSuccess("数据解析错误");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ToastUtils.show(message);
                    }
                });
    }
}
