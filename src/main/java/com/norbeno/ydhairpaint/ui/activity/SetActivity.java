/*
 * Settings screen that shows the user's avatar and nickname, links to the privacy policy and the
 * service agreement, a login or logout button, and account cancellation. Profile and button text
 * are refreshed in onResume from UserManager, so they are current again after returning from the
 * register screen. Logout and cancellation both clear the session, open RegisterActivity and post
 * an EventMessage with code 101 on the default EventBus.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;
import com.torrilia.faceanalysis.R;
import com.zhpan.idea.net.common.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends MvpBaseActivity implements View.OnClickListener {

    private TextView mTvLogin;
    private ImageView mIvAvatar;
    private TextView mTvNickName;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SetActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_set;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void init() {
        mTvLogin = findViewById(R.id.tv_login_out);
        mTvLogin.setOnClickListener(this);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNickName = findViewById(R.id.tv_nick_name);
        findViewById(R.id.tv_private).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_login_un_register).setOnClickListener(this);
        // When login is not allowed the login/logout button is hidden, but the cancellation entry
        // stays.
        if (!HairParams.isCanLogin) {
            mTvLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MImageLoader.displayCircleImage(UserManager.getInstance().getAvatar(), mIvAvatar,R.mipmap.ic_logo);
        String nickName = UserManager.getInstance().getNickName();
        // An empty or null nickname shows the app name instead.
        if (TextUtils.isEmpty(nickName)) {
            mTvNickName.setText(getString(com.jpegkit.R.string.app_name));
        } else {
            mTvNickName.setText(nickName);
        }
        // The button's text follows the login state on every resume, and the click handler
        // branches on the same isLogin check.
        if (UserManager.getInstance().isLogin()) {
            mTvLogin.setText("退出登录");
        } else {
            mTvLogin.setText("去登录");
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_private:
                WebViewActivity.launch(this, AssetPathUtils.getPrivate(), "隐私政策");
                break;
            case R.id.tv_agreement:
                WebViewActivity.launch(this, AssetPathUtils.getAgreement(), "服务协议");
                break;
            case R.id.tv_login_out:
                // A logged-in tap logs out, opens the register screen and posts event 101. A
                // logged-out tap only opens the register screen.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().loginOut();
                    RegisterActivity.launch(this);
                    ToastUtils.show("已退出登录");
                    EventBus.getDefault().post(new EventMessage<>(101));
                } else {
                    RegisterActivity.launch(this);
                }
                break;
            case R.id.tv_login_un_register:
                // Cancellation requires a logged-in user; otherwise the toast is shown and no
                // request is sent.
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("您未登陆账号");
                    return;
                }
                isNeedCancelToast = false;
                unRegister();
                break;
        }
    }

    private void unRegister() {
        // The account counts as cancelled only when this server time request succeeds. The
        // listener here overrides only onSuccess, so nothing here reacts to a failed request and
        // the session is left as it is.
        ServerTimeUtils.initServerTimeMs(true, new HttpListener<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // If the screen is finishing or destroyed by the time the reply arrives, the
                // method returns without toasting, logging out or navigating, so the session also
                // stays.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ToastUtils.show("账号注销成功");
                UserManager.getInstance().loginOut();
                RegisterActivity.launch(SetActivity.this);
                EventBus.getDefault().post(new EventMessage<>(101));
            }
        });
    }
}
