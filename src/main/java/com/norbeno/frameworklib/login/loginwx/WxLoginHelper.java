/*
 * Keeps one process-wide helper whose app id, secret and WeChat API handle are set by regToWx;
 * until then wxLogin does nothing. obtainWxUserInfo makes two blocking HTTP calls on a new thread:
 * first the token, then the user info, which is built from the first reply's token and openid.
 * Every failure, whether from HTTP, JSON or a WeChat errcode, lands in one catch and becomes the
 * error event.
 */
package com.norbeno.frameworklib.login.loginwx;

import android.content.Context;
import android.net.Uri;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.login.UserLoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat login. wxLogin() asks the WeChat app for an auth code; the code comes back through
 * WXEntryActivity as EventMessage code 1, UserLoginView hands it to obtainWxUserInfo, which
 * trades it for a token and the user info and posts EventMessage 10001 (ThirdUserInfo) or
 * 10002 (error text).
 * The sign-in service address is the string resource wx_api_url, or the system property
 * wx.api.url when set.
 */
public class WxLoginHelper {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static WxLoginHelper instance;

    private Context mContext;
    private IWXAPI mWxApi;
    private String mAppId;
    private String mSecret;
    private final OkHttpClient mClient = new OkHttpClient();

    public static WxLoginHelper getInstance() {
        if (instance == null) {
            instance = new WxLoginHelper();
        }
        return instance;
    }

    public void regToWx(Context context, String appId, String secret) {
        // Keeps the application context rather than the caller's. getApiUrl and the error text
        // read resources through it.
        mContext = context.getApplicationContext();
        mAppId = appId;
        mSecret = secret;
        // The true argument asks the SDK to check the app signature.
        mWxApi = WXAPIFactory.createWXAPI(mContext, appId, true);
        mWxApi.registerApp(appId);
    }

    public void wxLogin() {
        // Without regToWx there is no API handle. The request is dropped and no event is posted,
        // so the login screen gets no answer.
        if (mWxApi == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope is what lets the later sns/userinfo call return the nickname
        // and avatar.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        mWxApi.sendReq(req);
    }

    /**
     * Runs the token and user-info requests off the main thread.
     */
    public void obtainWxUserInfo(final String code) {
        // Runs on a plain new thread, so EventBus subscribers with the default thread mode receive
        // both events on this background thread.
        new Thread(() -> {
            try {
                Uri base = Uri.parse(getApiUrl());
                // The path is appended to the configured base, followed by appid, secret, code and
                // grant_type=authorization_code as encoded query parameters.
                String tokenUrl = base.buildUpon().appendEncodedPath("sns/oauth2/access_token")
                        .appendQueryParameter("appid", mAppId)
                        .appendQueryParameter("secret", mSecret)
                        .appendQueryParameter("code", code)
                        .appendQueryParameter("grant_type", "authorization_code")
                        .build().toString();
                JSONObject token = getJson(tokenUrl);
                // getString throws if either key is missing, and that ends in error event 10002.
                String accessToken = token.getString("access_token");
                String openId = token.getString("openid");

                String infoUrl = base.buildUpon().appendEncodedPath("sns/userinfo")
                        .appendQueryParameter("access_token", accessToken)
                        .appendQueryParameter("openid", openId)
                        .build().toString();
                JSONObject info = getJson(infoUrl);

                ThirdUserInfo thirdUserInfo = new ThirdUserInfo();
                // Falls back to the token reply's openid when the info reply lacks one.
                thirdUserInfo.setOpenId(info.optString("openid", openId));
                thirdUserInfo.setNickName(info.optString("nickname"));
                thirdUserInfo.setAvatarUrl(info.optString("headimgurl"));
                // sex is stored as the text of its number, so a missing key gives "0".
                thirdUserInfo.setSex(String.valueOf(info.optInt("sex")));
                // Called before the post, so whatever it records is in place when subscribers
                // handle 10001.
                UserLoginView.loginSuccess("WX-APP");
                EventBus.getDefault().post(new EventMessage<>(10001, thirdUserInfo));
            } catch (Exception e) {
                e.printStackTrace();
                // Uses a fixed fallback text when regToWx never ran, since there is then no
                // context to read resources from.
                String result = mContext != null ? mContext.getString(R.string.str_error_login) : "登录失败";
                EventBus.getDefault().post(new EventMessage<>(10002, result));
            }
        }).start();
    }

    private String getApiUrl() {
        // A non-empty system property takes precedence over the resource.
        String url = System.getProperty("wx.api.url");
        if (url == null || url.isEmpty()) {
            // Reading the resource needs mContext; without regToWx this throws, and the caller's
            // catch turns that into event 10002.
            url = mContext.getString(R.string.wx_api_url);
        }
        return url;
    }

    /**
     * A reply holding "errcode" is a WeChat error and fails like a network error.
     */
    private JSONObject getJson(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response and its body on every path, including the throws
        // below.
        try (Response response = mClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("http " + response.code());
            }
            JSONObject json = new JSONObject(response.body().string());
            // A reply without errcode, or with errcode 0, passes. Any other value throws, with
            // errmsg as the text.
            if (json.has("errcode") && json.optInt("errcode") != 0) {
                throw new IllegalStateException(json.optString("errmsg"));
            }
            return json;
        }
    }
}
