/*
 * Shows the personal centre: a header with the user's name and avatar or a login prompt, and cards
 * for diamonds, bills, about, contact and a test screen. initView chooses what is visible from
 * HairParams.isCanLogin and the login state held by UserManager. The activity listens on EventBus
 * and reruns init on codes 100 and 101. AboutActivity posts 101 after logout, so the header
 * follows login changes without reopening the screen.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.glide.GlideUtils;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.dialaog.ContactServiceDialog;
import com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends MvpBaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvUserName;

    @BindView(R.id.iv_avatar)
    ImageView mIvUserAvatar;

    @BindView(R.id.lay_login_no)
    View mLoginNo;

    @BindView(R.id.lay_login_has)
    View mLoginHas;


    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies ImmersionBar's default status-bar settings to this activity.
        ImmersionBar.with(this).init();
    }

    @Override
    protected void init() {
        // init only delegates to initView, so the event handler can rerun it to refresh the
        // header.
        initView();
    }

    @Override
    public MvpPresenter installPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @OnClick({R.id.iv_back, R.id.lay_login_no, R.id.card_diamond, R.id.card_bill, R.id.card_about, R.id.card_contact,
            R.id.card_debug_test
    })
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_login_no:
                RegisterActivity.launch(this);
                break;
            // Diamonds need a logged-in user and show a LoginDialog otherwise; bills open without
            // this check.
            case R.id.card_diamond:
                if (UserManager.getInstance().isLogin()) {
                    MineDiamondActivity.launch(this);
                } else {
                    LoginDialog.shows(getSupportFragmentManager());
                }
                break;
            case R.id.card_bill:
                MineBillActivity.launch(this);
                break;
            case R.id.card_about:
                AboutActivity.launch(this);
                break;
            case R.id.card_contact:
                ContactServiceDialog.getInstance(getSupportFragmentManager());
                break;
            case R.id.card_debug_test:
                TestActivity.launch(this);
                break;
            default:
                break;
        }
    }


    private void initView() {
        // With login disabled, both header states become INVISIBLE rather than GONE, so the header
        // keeps its space. The diamond and bill cards are removed.
        if (!HairParams.isCanLogin) {
            mLoginHas.setVisibility(View.INVISIBLE);
            mLoginNo.setVisibility(View.INVISIBLE);
            findViewById(R.id.card_diamond).setVisibility(View.GONE);
            findViewById(R.id.card_bill).setVisibility(View.GONE);
        } else {

            // Each branch sets both header views, so a rerun after an event switches fully between
            // the logged-in and logged-out states.
            if (UserManager.getInstance().isLogin()) {
                mTvUserName.setText(UserManager.getInstance().getNickName());
                GlideUtils.loadCircleImage(mIvUserAvatar, UserManager.getInstance().getAvatar(), R.mipmap.ic_logo);
                mLoginHas.setVisibility(View.VISIBLE);
                mLoginNo.setVisibility(View.GONE);
            } else {
                mLoginHas.setVisibility(View.GONE);
                mLoginNo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this activity on EventBus, which
        // loginSuccess needs in order to receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        switch (eventMessage.getCode()) {
            case 100:
            case 101:
                init();
                break;
            default:
                break;
        }
    }

}
