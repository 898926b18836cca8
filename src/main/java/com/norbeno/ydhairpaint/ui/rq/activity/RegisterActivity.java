/*
 * Hosts the login and registration screen built from UserLoginView, with QQ and WeChat third-party
 * login. init wires the view, sets the shared agreement and privacy URLs, and sets up both login
 * helpers. Third-party results arrive as EventBus messages: code 10001 carries a ThirdUserInfo
 * that becomes a presenter loginRegister call, and codes 10002 and 10003 carry error text. The
 * presenter reports through onLoginSuccess or onLoginFailure; on success the screen broadcasts
 * code 100 and closes.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.login.UserLoginView;
import com.norbeno.frameworklib.login.loginqq.QqLoginHelper;
import com.norbeno.frameworklib.login.loginwx.ThirdUserInfo;
import com.norbeno.frameworklib.login.loginwx.WxLoginHelper;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.ui.rq.contract.RegisterContract;
import com.norbeno.ydhairpaint.ui.rq.contract.RegisterPresenterImpl;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends MvpBaseActivity<RegisterPresenterImpl> implements RegisterContract.IView {
    @Override
    public RegisterPresenterImpl installPresenter() {
        return new RegisterPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public static void launch(Context context) {
        // A null context is ignored, and nothing is started.
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, RegisterActivity.class);
            context.startActivity(intent);
        }
    }

    private UserLoginView mUserLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        mUserLoginView = findViewById(R.id.view_login_view);
        mUserLoginView.initView(this);
        // These are static fields, so every UserLoginView sees the values last set here.
        UserLoginView.URL_AGREEMENT = AssetPathUtils.getAgreement();
        UserLoginView.URL_PRIVATE = AssetPathUtils.getPrivate();
        QqLoginHelper.getInstance().qqInit(this, "YOUR_QQ_APP_ID");
        WxLoginHelper.getInstance().regToWx(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }


    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            // Code 100 tells other EventBus subscribers that login finished, before this screen
            // closes.
            EventBus.getDefault().post(new EventMessage(100));
            ToastUtils.show("登录成功");
            finish();
        } else {
            // A null user keeps the screen open and only shows a message.
            ToastUtils.show("登录异常");
        }
    }

    @Override
    public void onLoginFailure(int code, String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCodeSuccess(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {
                case 10001:
                    // The cast relies on code 10001 carrying a ThirdUserInfo. Its open id,
                    // nickname and avatar URL go to the presenter in one loginRegister request.
                    ThirdUserInfo thirdUserInfo = (ThirdUserInfo) event.getData();
                    mPresenter.loginRegister(thirdUserInfo.getOpenId(), thirdUserInfo.getNickName(), thirdUserInfo.getAvatarUrl());
                    break;
                case 10002:
                case 10003:
                    // For error codes the text shown is whatever the event's data holds.
                    ToastUtils.show(event != null ? event.getData().toString() : "登录错误");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the login view release its own resources when the screen goes away.
        mUserLoginView.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ login result comes back as an activity result, so it is forwarded to the QQ
        // helper here.
        QqLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
