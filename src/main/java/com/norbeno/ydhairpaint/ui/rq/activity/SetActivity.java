/*
 * Runs the settings screen. init looks up its views directly and makes this activity the click
 * listener for logout or login, unregister, privacy policy, agreement and private settings; it
 * hides the logout button when HairParams.isCanLogin is false. onClick either handles an action
 * and returns, or, for the two document entries, leaves the switch and opens WebViewActivity with
 * the chosen URL and title. onResume reloads the avatar, nickname and login button label from
 * UserManager each time the screen shows.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lib.face.account.remote.user.AccountHelper;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.glide.GlideUtils;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.torrilia.faceanalysis.R;
import com.velnonex.ding.mine.ui.set.PrivateSetActivity;

import org.greenrobot.eventbus.EventBus;

import lib.framework.core.base.BaseActivity;
import lib.framework.core.base.BasePresenter;
import com.norbeno.frameworklib.utils.ToastUtils;
import lib.framework.web.page.config.url.WebUrls;

public class SetActivity extends BaseActivity implements View.OnClickListener {
    private TextView loginOutView;
    private ImageView avatarView;
    private TextView nickNameView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SetActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_set;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // The views are found here rather than bound, so they exist only after init has run.
        loginOutView = findViewById(R.id.tv_login_out);
        loginOutView.setOnClickListener(this);
        avatarView = findViewById(R.id.iv_avatar);
        nickNameView = findViewById(R.id.tv_nick_name);
        findViewById(R.id.tv_private).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_private_set).setOnClickListener(this);
        // The layout is shared with ui.activity.SetActivity, which has no private settings.
        findViewById(R.id.tv_private_set).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_login_un_register).setOnClickListener(this);
        // When login is disabled the button is hidden, but its click listener stays attached.
        if (!HairParams.isCanLogin) {
            loginOutView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the privacy and agreement cases set url and break out of the switch; every other
        // case returns before the web page launches.
        String url = null;
        boolean isAppUrl = false;
        switch (view.getId()) {
            case R.id.tv_login_un_register: {
                // Unregistering needs a logged-in user; otherwise only a toast is shown.
                if (!UserManager.getInstance().isLogin()) {
                    ToastUtils.show("您未登陆账号");
                    return;
                }
                checkLogin = false;
                logoutOrUnregister();
                return;
            }
            case R.id.tv_private_set: {
                PrivateSetActivity.Companion.start(this);
                return;
            }
            case R.id.tv_private: {
                // isAppUrl only picks the page title below: true for privacy, false for the
                // agreement.
                isAppUrl = true;
                url = WebUrls.getPrivacyUrl();
                break;
            }
            case R.id.tv_agreement: {
                url = WebUrls.getAgreementUrl();
                break;
            }
            case R.id.tv_login_out: {
                // When logged in, this logs out, opens RegisterActivity, shows a toast and posts
                // an EventMessage with code 101 for subscribers. When logged out, it only opens
                // RegisterActivity.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().loginOut();
                    RegisterActivity.launch(this);
                    ToastUtils.show("已退出登录");
                    EventBus.getDefault().post(new EventMessage(101));
                    return;
                }
                RegisterActivity.launch(this);
                return;
            }
            default: {
                return;
            }
        }
        WebViewActivity.launch(this, url, isAppUrl ? "隐私政策" : "服务协议");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String avatars = UserManager.getInstance().getAvatar();
        // Reloaded on every resume, so an avatar or nickname changed elsewhere appears when the
        // user returns.
        GlideUtils.loadCircleImage(avatarView, avatars, com.luck.picture.lib.R.mipmap.ic_logo);
        String nickName = UserManager.getInstance().getNickName();
        // A null or empty nickname falls back to the app name string.
        if (TextUtils.isEmpty(nickName)) {
            nickNameView.setText(getString(com.umeng.R.string.app_name));
        } else {
            nickNameView.setText(nickName);
        }
        // The same button either logs out or leads to login, so its label follows the current
        // login state.
        loginOutView.setText(UserManager.getInstance().isLogin() ? "退出登录" : "去登录");
    }

    private void logoutOrUnregister() {
        // Passes true and a callback that holds this activity; the outcome is handled in
        // UnregisterCallback, not here.
        AccountHelper.unregister(true, new UnregisterCallback(this));
    }
}
