/*
 * Runs WeChat login in three steps. regToWx stores the app id and secret and registers with
 * WeChat, and wxLogin sends the authorization request. obtainWxUserInfo swaps the returned code
 * for an access token over HTTP, and the reply arrives in a Handler as message 2. That step chains
 * a profile request that replies as message 4. Success posts a ThirdUserInfo as event 10001, and
 * any failure posts an error string as event 10002. The id, secret, openId and handler are all
 * static, so overlapping logins share them.
 */
package com.torrilia.commonlib.wx.loginwx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import common.base.core.StringIds;

import com.google.gson.Gson;
import com.norbeno.frameworklib.event.EventMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrilia.commonlib.ui.widget.UserLoginView;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

public class WxLoginHelper {

    public static String openId = "";
    public static String WX_APP_ID = "";
    public static String WX_APP_SECRET = "";
    private static WxLoginHelper instance;
    private IWXAPI api;

    public static WxLoginHelper getInstance() {
        if (instance == null) {
            instance = new WxLoginHelper();
        }
        return instance;
    }

    /**
     * The parameters shadow the static fields, so this.WX_APP_ID writes the static field that
     * obtainWxUserInfo later reads.
     */
    public void regToWx(Context context, String WX_APP_ID, String WX_APP_SECRET) {
        this.WX_APP_ID = WX_APP_ID;
        this.WX_APP_SECRET = WX_APP_SECRET;
        api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    public void obtainWxUserInfo(String code) {
        final String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                + WX_APP_ID + "&secret=" + WX_APP_SECRET + "&code=" + code + "&grant_type=authorization_code";
        // A fresh handler replaces the static one on each call; Handler() binds to the calling
        // thread's Looper, so this must run on a thread that has one.
        handler = new MyHandler();
        // The value 2 tags the token reply so handleMessage knows which step it is in.
        WxNetworkUtil.sendWxAPI(handler, url, 2);
    }

    private static MyHandler handler;

    private static class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 2:
                    WxLoginBean wxInfo = analysisTokenInfo(bundle);
                    // A reply that parses but has no openid, such as an error body from the
                    // server, is treated as a failed login.
                    if (wxInfo == null || wxInfo.getOpenid() == null) {
                        EventBus.getDefault().post(new EventMessage<>(10002, LitePalApplication.getContext().getString(StringIds.str_error_login)));
                        break;
                    }
                    // Stored statically because the profile reply in case 4 carries no openId to
                    // attach.
                    openId = wxInfo.getOpenid();
                    final String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
                            wxInfo.getAccess_token(), wxInfo.getOpenid());
                    // Reuses the same static handler, so the profile reply comes back as message
                    // 4.
                    WxNetworkUtil.sendWxAPI(handler, url, 4);
                    break;
                case 4:
                    WxLoginInfoBean wxLoginBean = analysisUserInfo(bundle);
                    if (wxLoginBean != null) {
                        ThirdUserInfo userInfo = new ThirdUserInfo();
                        userInfo.setAvatarUrl(wxLoginBean.getHeadimgurl());
                        userInfo.setNickName(wxLoginBean.getNickname());
                        userInfo.setSex(wxLoginBean.getSex());
                        userInfo.setOpenId(openId);
                        // The login type is set before posting so event subscribers see it.
                        UserLoginView.setLoginType("WX-APP");
                        EventBus.getDefault().post(new EventMessage(10001, userInfo));
                    } else {
                        EventBus.getDefault().post(new EventMessage<>(10002, LitePalApplication.getContext().getString(StringIds.str_error_login)));
                    }
                    break;
            }
        }
    }


    /**
     * Returns null when parsing throws; the caller treats null as a failed login.
     */
    private static WxLoginBean analysisTokenInfo(Bundle bundle) {
        WxLoginBean wxInfo = null;
        try {
            Gson json = new Gson();
            wxInfo = json.fromJson(bundle.getString("result"), WxLoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wxInfo;
    }

    private static WxLoginInfoBean analysisUserInfo(Bundle bundle) {
        WxLoginInfoBean wxInfo = null;
        try {
            Gson json = new Gson();
            wxInfo = json.fromJson(bundle.getString("result"), WxLoginInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wxInfo;
    }
}
