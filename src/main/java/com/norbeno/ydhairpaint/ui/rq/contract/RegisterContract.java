/*
 * Declares the MVP contract for login through registration. loginRegister sends open id, nickname
 * and avatar, and the view receives either the UserInfo or a failure code and message.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import com.norbeno.frameworklib.mvp.MvpView;
import com.norbeno.frameworklib.user.UserInfo;

public class RegisterContract {

    public interface IView extends MvpView {
        void onLoginFailure(int code, String message);
        void onLoginSuccess(UserInfo userInfo);
    }

    public interface IPresenter {
        void loginRegister(String openid, String nickname, String avatar);
    }

}
