/*
 * Builds a login panel with WeChat and QQ buttons, an agreement toggle and links to the agreement
 * and privacy pages, and reports results over EventBus. initView must run first: it inflates the
 * layout, registers for events and restores the saved agreement choice and last login channel;
 * onDestroy saves the choice and unregisters. QQ login runs authorization, then a user-info
 * request, and posts code 10001 with a ThirdUserInfo on success, 10002 with an error string or
 * 10003 with a cancel string. WeChat login is started here and continues when a code 1 message
 * delivers the authorization result.
 */
package com.norbeno.frameworklib.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.login.loginqq.QQLoginInfo;
import com.norbeno.frameworklib.login.loginqq.QQUserInfo;
import com.norbeno.frameworklib.login.loginqq.QqLoginHelper;
import com.norbeno.frameworklib.login.loginwx.ThirdUserInfo;
import com.norbeno.frameworklib.login.loginwx.WxLoginHelper;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.sp.SpConstans;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方登录
 */
public class UserLoginView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Pages opened by the two link texts; they are read at click time, so callers set them before
     * the links are tapped.
     */
    public static String URL_AGREEMENT="";
    public static String URL_PRIVATE="";
    //是否同意协议
    private boolean mIsAgreement=true;

    /**
     * Activity given to initView, used to launch the web pages and as the host for QQ calls.
     */
    private Activity mActivity;

    /**
     * Agreement toggle whose selected state mirrors mIsAgreement through onCheckedAgreement.
     */
    TextView mTvAgreement;

    public UserLoginView(Context context) {
        this(context,null);
    }

    public UserLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Activity activity) {
        mActivity=activity;
        EventBus.getDefault().register(this);
        // Channel tag saved by loginSuccess on an earlier login; when it is empty the
        // recent-channel label is left as laid out.
        String tag=SpUtils.getString(SpConstans.SP_LAST_LOGIN_CHANNEL,"");
        View view=LayoutInflater.from(getContext()).inflate(R.layout.layout_login, this, true);
        view.findViewById(R.id.lay_login_view).setOnClickListener(this);
        view.findViewById(R.id.iv_login_wechat).setOnClickListener(this);
        view.findViewById(R.id.iv_login_qq).setOnClickListener(this);
        mTvAgreement=view.findViewById(R.id.tv_login_agreement);
        mTvAgreement.setOnClickListener(this);
        TextView tvAgreeH5=view.findViewById(R.id.tv_login_agreement_h5);
        tvAgreeH5.setOnClickListener(this);
        TextView tvPrivateH5=view.findViewById(R.id.tv_login_private_policy_h5);
        tvPrivateH5.setOnClickListener(this);
        tvAgreeH5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAgreeH5.getPaint().setAntiAlias(true);
        tvPrivateH5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivateH5.getPaint().setAntiAlias(true);
        // Replaces the field's initial true with the stored choice, which defaults to false, so on
        // a first run the login buttons show a tip until the user ticks the toggle.
        onCheckedAgreement(SpUtils.getBoolean(SpConstans.SP_USER_AGREE_AGREEMENT,false));
        if (!TextUtils.isEmpty(tag)){
            initViewNotFirstLogin(view,tag);
        }
    }

    /**
     * Only ever turns the agreement on; if it is already on nothing changes.
     */
    public void showAgreePrivate(){
        if (!mIsAgreement){
            onCheckedAgreement(!mIsAgreement);
        }
    }

    /**
     * Moves the recent-login label under the icon of the saved channel by constraining its start
     * and end to that icon; any other tag hides the label.
     */
    private void initViewNotFirstLogin(View view,String tag){
        TextView tvRecently=view.findViewById(R.id.tv_login_last_channel);
        LayoutParams params=(LayoutParams)tvRecently.getLayoutParams();
        if (TextUtils.equals(tag,"WX-APP")){
            params.startToStart=R.id.iv_login_wechat;
            params.endToEnd=R.id.iv_login_wechat;
            tvRecently.setLayoutParams(params);
        }else if (TextUtils.equals(tag,"QQ-APP")){
            params.startToStart=R.id.iv_login_qq;
            params.endToEnd=R.id.iv_login_qq;
            tvRecently.setLayoutParams(params);
        }else {
            tvRecently.setVisibility(GONE);
        }
    }

    public void onDestroy(){
        // The agreement choice is persisted only here, so it is remembered across sessions only if
        // the host calls onDestroy.
        SpUtils.put(SpConstans.SP_USER_AGREE_AGREEMENT,mIsAgreement);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.iv_login_qq){
            if (mIsAgreement) {
                clickQQLogin();
            }else {
                ToastUtils.show(getContext().getString(R.string.str_agreement_select_tips));
            }
        }else if (id==R.id.iv_login_wechat||id==R.id.lay_login_view){
            // The install check runs before the agreement check, so without WeChat the install tip
            // shows even when the agreement is off; tapping the layout root takes the same path as
            // the WeChat icon.
            if (!IsInstallThird.isWeixinAvilible(getContext())){
                ToastUtils.show(getContext().getString(R.string.str_no_wx_install));
                return;
            }
            if (mIsAgreement) {
                WxLoginHelper.getInstance().wxLogin();
            }else {
                ToastUtils.show(getContext().getString(R.string.str_agreement_select_tips));
            }
        }else if(id==R.id.tv_login_agreement){
            onCheckedAgreement(!mIsAgreement);
        }else if (id==R.id.tv_login_agreement_h5){
            WebViewActivity.launch(mActivity,URL_AGREEMENT,"服务协议");
        }else if (id==R.id.tv_login_private_policy_h5){
            WebViewActivity.launch(mActivity,URL_PRIVATE,"隐私政策");
        }
    }

    private void onCheckedAgreement(boolean mIsAgreeProtol) {
        mIsAgreement=mIsAgreeProtol;
        mTvAgreement.setSelected(mIsAgreeProtol);
    }

    /**
     * 获取code成功
     * @param messageEvent 对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCodeSuccess(EventMessage<String> messageEvent){
        // Code 1 carries the WeChat authorization result, which is handed on to fetch the user
        // info; other codes, including this view's own 10001 to 10003 posts, are ignored here.
        if (messageEvent!=null&&messageEvent.getCode()==1){
            String result=messageEvent.getData().toString();
            WxLoginHelper.getInstance().obtainWxUserInfo(result);
        }
    }

    /**
     * Records the channel tag that initView reads next time to place the recent-login label.
     */
    public static void loginSuccess(String appTag){
        SpUtils.put(SpConstans.SP_LAST_LOGIN_CHANNEL,appTag);
    }


    //----------------------QQ第三方登录------------------------//
    private void clickQQLogin() {
        QqLoginHelper.getInstance().qqLogin(mActivity, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // These start as empty strings, so if parsing the authorization result throws, the
                // user-info request is still made with empty values.
                String openId="";
                String access_token="";
                String expires_in="";
                try {
                    Gson gson = new Gson();
                    QQLoginInfo qqLoginInfo = gson.fromJson(o.toString(), QQLoginInfo.class);
                    access_token=qqLoginInfo.getAccess_token();
                    openId=qqLoginInfo.getOpenid();
                    expires_in=qqLoginInfo.getExpires_in();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                obtainQQUserInfo(openId,access_token,expires_in);
            }

            @Override
            public void onError(UiError uiError) {
                // Authorization errors and cancels are reported with codes 10002 and 10003, each
                // carrying a localized message.
                String result=getContext().getString(com.norbeno.frameworklib.R.string.str_error_login);
                EventBus.getDefault().post(new EventMessage<>(10002,result));
            }

            @Override
            public void onCancel() {
                String result=getContext().getString(com.norbeno.frameworklib.R.string.str_cancel_login);
                EventBus.getDefault().post(new EventMessage<>(10003,result));
            }
        });
    }

    /**
     * Uses the openid and token from authorization to fetch the profile, then maps avatar,
     * nickname, gender and openid into a ThirdUserInfo.
     */
    private void obtainQQUserInfo(String openId,String access_token,String expires_in) {
        QqLoginHelper.getInstance().getUserInfo(mActivity,openId, access_token, expires_in, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    Gson gson = new Gson();
                    QQUserInfo qqUserInfo = gson.fromJson(o.toString(), QQUserInfo.class);
                    // A null parse result and any exception while mapping both end as a 10002
                    // error message.
                    if (qqUserInfo != null) {
                        ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                        thirdUserInfo.setAvatarUrl(qqUserInfo.getFigureurl_qq());
                        thirdUserInfo.setNickName(qqUserInfo.getNickName());
                        thirdUserInfo.setSex(qqUserInfo.getGender());
                        thirdUserInfo.setOpenId(openId);
                        // The channel is saved before the success event is posted, so it is
                        // already stored when subscribers react.
                        loginSuccess("QQ-APP");
                        EventBus.getDefault().post(new EventMessage<>(10001, thirdUserInfo));
                    }else {
                        String result=getContext().getString(com.norbeno.frameworklib.R.string.str_error_login);
                        EventBus.getDefault().post(new EventMessage<>(10002,result));
                    }
                }catch (Exception e){
                    String result=getContext().getString(com.norbeno.frameworklib.R.string.str_error_login);
                    EventBus.getDefault().post(new EventMessage<>(10002,result));
                }
            }

            @Override
            public void onError(UiError uiError) {
                String result=getContext().getString(com.norbeno.frameworklib.R.string.str_error_login);
                EventBus.getDefault().post(new EventMessage<>(10002,result));
            }

            @Override
            public void onCancel() {
                String result=getContext().getString(com.norbeno.frameworklib.R.string.str_cancel_login);
                EventBus.getDefault().post(new EventMessage<>(10003,result));
            }
        });
    }

}
