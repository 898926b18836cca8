/*
 * Builds the personal account page: it binds the header views and menu rows, hides rows based on
 * share config, login capability and payment availability, and fills the header from UserManager
 * plus a server VIP lookup. initView runs initLoginView and then getVipInfo. An EventBus message
 * with code 100, 101 or 5 repeats that pair, so the header follows login changes. Tip text goes
 * through showOpenVipTips, which also assigns mTvUserTips, and getVipInfo relies on that field.
 * Every row click is routed through the single onClick switch to an activity, the service dialog
 * or the share dialog.
 */
package com.norbeno.ydhairpaint.ui.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseFragment;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.ydhairpaint.confighair.HairConfig;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.activity.SetActivity;
import com.norbeno.ydhairpaint.ui.config.AppConfigManager;
import com.norbeno.ydhairpaint.ui.dialaog.ContactServiceDialog;
import com.norbeno.ydhairpaint.ui.rq.activity.MineBillActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipListener;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;
import com.torrilia.faceanalysis.wxapi.share.ShareBuilder;

import isay.bmoblib.hair.AppConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends MvpBaseFragment implements View.OnClickListener {


    /**
     * Header views bound in initView. onClick reads the open-VIP button's visibility to decide
     * whether tapping the user row opens the VIP page.
     */
    private ImageView mIvAvatar;
    private TextView mTvNickName;
    private TextView mTvVipTime;
    private TextView mTvVipOpenButton;
    private TextView mTvUserArrow;


    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_fragment_mine;
    }

    @Override
    public MvpPresenter installPresenter() {
        // No presenter. This page calls UserManager and VipManager directly.
        return null;
    }

    @Override
    protected void initView() {
        mRootView.findViewById(R.id.mine_lay_user).setOnClickListener(this);
        mIvAvatar = mRootView.findViewById(R.id.mine_iv_avatar);
        mTvNickName = mRootView.findViewById(R.id.mine_tv_nick);
        mTvVipTime = mRootView.findViewById(R.id.mine_tv_expire);
        mTvVipOpenButton = mRootView.findViewById(R.id.mine_tv_open_vip);
        mTvUserArrow = mRootView.findViewById(R.id.mine_tv_user_arrow);
        // Must run before getVipInfo. It assigns mTvUserTips, and getVipInfo's logged-out branch
        // uses that field without a null check.
        showOpenVipTips("您暂未开通会员 立即开通");
        mRootView.findViewById(R.id.mine_lay_vip).setOnClickListener(this);
        mRootView.findViewById(R.id.min_lay_set).setOnClickListener(this);
        mRootView.findViewById(R.id.min_lay_complaint).setOnClickListener(this);
        // The recommend row gets a click listener only when a share config exists. Otherwise the
        // row is hidden, so share() is reached from here only with a non-null config.
        if (AppConfigManager.getAppConfigShare() != null) {
            mRootView.findViewById(R.id.min_lay_recommend).setOnClickListener(this);
        } else {
            mRootView.findViewById(R.id.min_lay_recommend).setVisibility(View.GONE);
        }

        mRootView.findViewById(R.id.min_lay_order).setOnClickListener(this);

        // The hiding rules stack. Without login capability, the VIP, order and recommend rows go.
        // If payment is disabled, the order row is hidden even when login is allowed.
        if (!HairParams.isCanLogin) {
            mRootView.findViewById(R.id.mine_lay_vip).setVisibility(View.GONE);
            mRootView.findViewById(R.id.min_lay_order).setVisibility(View.GONE);
            mRootView.findViewById(R.id.min_lay_recommend).setVisibility(View.GONE);
        }

        if (!VipManager.isPayEnable()) {
            mRootView.findViewById(R.id.min_lay_order).setVisibility(View.GONE);
        }

        // In debug builds, each press of the button overwrites the static RetrofitHelper.baseUrl
        // with the typed text, unvalidated.
        if (HairConfig.isDebug) {
            mRootView.findViewById(R.id.lay_input_url).setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.btn_input_url).setOnClickListener(v -> {
                RetrofitHelper.baseUrl = ((EditText) mRootView.findViewById(R.id.edt_input_url)).getText().toString();
            });
        }

        initLoginView();
        getVipInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_lay_vip: {
                VipActivity.launch(getActivity());
            }
            break;
            // Logged-out users go to registration. Logged-in users reach the VIP page only while
            // the open button is visible, and getVipInfo hides it for an active membership, so
            // then the tap does nothing.
            case R.id.mine_lay_user: {
                if (!UserManager.getInstance().isLogin()) {
                    RegisterActivity.launch(getActivity());
                } else if(mTvVipOpenButton.getVisibility() == View.VISIBLE) {
                    VipActivity.launch(getActivity());
                }
            }
            break;
            case R.id.min_lay_set: {
                SetActivity.launch(getActivity());
            }
            break;
            case R.id.min_lay_recommend: {
                share();
            }
            break;
            case R.id.min_lay_order: {
                MineBillActivity.launch(getActivity());
            }
            break;
            case R.id.min_lay_complaint: {
                ContactServiceDialog.getInstance(getFragmentManager());
            }
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. It is delivered only because
     * isRegisterEventBus returns true. Null messages and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(EventMessage message) {
        if (message != null) {
            if (message.getCode() == 100
                    || message.getCode() == 101
                    || message.getCode() == 5) {
                initLoginView();
                getVipInfo();
            }
        }
    }

    /**
     * Passing an empty URL makes the loader fall back to the ic_logo placeholder for logged-out
     * users. The arrow is shown only when tapping leads to registration.
     */
    private void initLoginView() {
        if (UserManager.getInstance().isLogin()) {
            mTvNickName.setText(UserManager.getInstance().getNickName());
            MImageLoader.displayCircleImage(UserManager.getInstance().getAvatar(), mIvAvatar, R.mipmap.ic_logo);
            mTvUserArrow.setVisibility(View.GONE);
        } else {
            mTvNickName.setText(R.string.str_go_login);
            MImageLoader.displayCircleImage("", mIvAvatar, R.mipmap.ic_logo);
            mTvUserArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The server is asked only when the user is logged in and has a non-empty openId. Otherwise
     * the new-user price from VIP_PRICE[0] is shown with no network call.
     */
    private void getVipInfo() {
        String openId = UserManager.getInstance().getOpenId();
        if (UserManager.getInstance().isLogin() && !TextUtils.isEmpty(openId)) {
            VipManager.getVipEndTimeByServer(new VipListener() {
                @Override
                public void onGetVipInfoSuccess(boolean isVip, String vipCode, String vipEndTime) {
                    // The callback can arrive after the fragment has left its activity, and this
                    // guard skips every view update in that case.
                    if (!isAdded() || isDetached() || mTvUserTips == null) {
                        return;
                    }

                    // Membership counts as active only if the parsed end time is later than now.
                    // For example, an end time one day ahead hides the tip and the open button and
                    // shows "有效期至" plus the date. An end time equal to or before now takes the
                    // expired branch.
                    if (DateUtils.dateToLong(vipEndTime) > System.currentTimeMillis()) {
                        mTvUserTips.setVisibility(View.GONE);
                        mTvVipOpenButton.setVisibility(View.GONE);
                        mTvVipTime.setVisibility(View.VISIBLE);
                        mTvVipTime.setText("有效期至" + vipEndTime);
                    } else {
                        showOpenVipTips("您的会员已过期 立即开通");
                        mTvUserTips.setVisibility(View.VISIBLE);
                        mTvVipOpenButton.setVisibility(View.VISIBLE);
                        mTvVipTime.setVisibility(View.VISIBLE);
                        mTvVipTime.setText("最低仅" + HairConfig.VIP_PRICE[0] + "元");
                    }
                }

                @Override
                public void onGetVipFailure() {
                    if (!isAdded() || isDetached() || mTvUserTips == null) {
                        return;
                    }
                    // A failed lookup is shown the same way as never having subscribed: the
                    // new-user tip and price.
                    showOpenVipTips("您暂未开通会员 立即开通");
                    mTvUserTips.setVisibility(View.VISIBLE);
                    mTvVipOpenButton.setVisibility(View.VISIBLE);
                    mTvVipTime.setVisibility(View.VISIBLE);
                    mTvVipTime.setText("新用户仅" + HairConfig.VIP_PRICE[0] + "元");
                }
            });
        } else {
            mTvUserTips.setVisibility(View.GONE);
            mTvVipOpenButton.setVisibility(View.VISIBLE);
            mTvVipTime.setVisibility(View.VISIBLE);
            mTvVipTime.setText("新用户仅" + HairConfig.VIP_PRICE[0] + "元");
        }
    }

    /**
     * Assigned in showOpenVipTips, not in initView, so it stays null until that method first runs.
     */
    private TextView mTvUserTips;

    /**
     * Colours the "立即开通" substring blue. For "您暂未开通会员 立即开通", indexOf returns 8 and the span covers
     * 8 to 12. The message must contain that text, because a start of -1 would make setSpan throw.
     */
    private void showOpenVipTips(String msg) {
        String temp = "立即开通";
        int start = msg.indexOf(temp);
        mTvUserTips = mRootView.findViewById(R.id.mine_tv_user_tips);
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#03a9f4")), start, start + temp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvUserTips.setText(spannableString);
    }

    /**
     * With a share config, the config supplies the URL, title and description. Without one, the
     * app-name strings are used and the URL stays null. The seventh ShareBuilder argument is true
     * exactly when there is no URL.
     */
    private void share() {
        AppConfig appConfigShare = AppConfigManager.getAppConfigShare();
        String url = null;
        String title;
        String describe;
        if (appConfigShare != null) {
            url = appConfigShare.getUrl();
            title = appConfigShare.getTitle();
            describe = appConfigShare.getDescribe();
        } else {
            title = getString(R.string.app_name_title);
            describe = getString(R.string.app_name_describe);
        }
        ShareBuilder shareBuilder = new ShareBuilder(getActivity(), title, describe,
                url, this_pic_url, R.mipmap.ic_logo_h, url == null, null, false, true);
        shareBuilder.setShowSaveImage(false);

        InviteDialog.showDialog(getActivity(), shareBuilder, getFragmentManager());
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on EventBus registration in the base fragment, which is what lets loginSuccess
        // receive messages.
        return true;
    }


    /**
     * Fixed picture URL handed to ShareBuilder for every share.
     */
    private static final String this_pic_url = "http://img.example/share_logo.png";


}
