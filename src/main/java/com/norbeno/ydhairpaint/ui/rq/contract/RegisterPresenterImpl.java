/*
 * Registers or logs in a user by open id. loginRegister builds a JSON body with blank username and
 * password plus whichever of open id, nickname and avatar are non-null, and posts it to register.
 * On success it writes the open id onto the returned UserInfo, stores it through UserManager and
 * notifies the view. orderHistoryList posts a first-page order query for the stored open id and
 * reports failures through the same onLoginFailure callback.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.google.gson.Gson;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterPresenterImpl
    extends MvpPresenter<RegisterContract.IView>
    implements RegisterContract.IPresenter {

    public RegisterPresenterImpl(RegisterContract.IView view) {
        super(view);
    }

    @Override public void loginRegister(String openId, String nickname, String avatar) {
        System.out.println(">>>>openId ; " + openId);
        Map<String, Object> map = new HashMap<>();
        map.put("username", "");
        map.put("userpwd", "");
        // Each field is added only when non-null, so a missing nickname or avatar leaves its key
        // out of the body.
        if (openId != null) {
            map.put("openId", openId);
        }
        if (nickname != null) {
            map.put("nickname", nickname);
        }
        if (avatar != null) {
            map.put("avatar", avatar);
        }

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getApiService().register(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpListener<UserInfo>() {
                @Override public void onSuccess(UserInfo userInfo) {
                    // Login state is saved only while a view is attached, so a reply that arrives
                    // after the view detaches is discarded entirely.
                    if (userInfo != null && getView() != null) {
                        // The open id passed in is written onto the returned UserInfo before it is
                        // saved as the logged-in user.
                        userInfo.setOpenId(openId);
                        UserManager.getInstance().setLogin(userInfo);
                        getView().onLoginSuccess(userInfo);
                    }
                }

                @Override public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (getView() != null) {
                        getView().onLoginFailure(code, message);
                    }
                }
            });
    }

    public void orderHistoryList() {
        Map<String, Object> map = new HashMap<>();
        // Always requests page 1 and sends no page size, unlike MineBillPresenterImpl.getBill.
        map.put("page", 1);
        map.put("openId", UserManager.getInstance().getOpenId());

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitHelper.getApiService().orderQuery(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HttpListener<Object>() {
                @Override public void onSuccess(Object o) {
                    // The result is ignored here; only the failure branch reaches the view.
                    getView();
                }

                @Override public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (getView() != null) {
                        getView().onLoginFailure(code, message);
                    }
                }
            });
    }
}
