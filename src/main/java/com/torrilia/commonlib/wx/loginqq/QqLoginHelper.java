/*
 * Wraps the Tencent QQ SDK for login. qqInit must run first to create the shared Tencent instance;
 * the other methods use it. qqLogin starts authorization and remembers its listener, and
 * onActivityResult hands the returned intent to the SDK together with that listener. getUserInfo
 * puts the given token and openId on the instance before it asks for profile data.
 */
package com.torrilia.commonlib.wx.loginqq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * @Description:    qq第三方登录
 */

public class QqLoginHelper{

    private static QqLoginHelper instance;
    private Tencent mTencent;
    private IUiListener qqCallback;

    /**
     * Created lazily on first call, so every caller shares one instance and therefore one stored
     * listener.
     */
    public static QqLoginHelper getInstance() {
        if (instance == null) {
            instance = new QqLoginHelper();
        }
        return instance;
    }

    /**
     * qq初始化
     * @param context
     * @param appId
     */
    public void qqInit(Context context, String appId){
        mTencent = Tencent.createInstance(appId, context);
    }

    /**
     * qq登陆
     * @param activity
     * @param qqCallback 登陆回调
     */
    public void qqLogin(Activity activity, IUiListener qqCallback){
        // Kept so onActivityResult can route the login result; a later login replaces it.
        this.qqCallback = qqCallback;
        mTencent.login(activity, "get_user_info", qqCallback);
    }

    public void getUserInfo(Activity activity, String token, String openId, String expires_in, IUiListener qqCallback){
        mTencent.b(token);
        mTencent.a(openId, expires_in);
        // The UserInfo request is built after the two calls above, from the token the instance
        // holds at that point.
        UserInfo info = new UserInfo(activity, mTencent.getQQToken());
        info.getUserInfo(qqCallback);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqCallback);
        // 请求码 10100 的这些结果码需再交给 SDK 处理一次
        if (requestCode == Constants.REQUEST_API) {
            if ((resultCode == 10103) || (resultCode == 10104) || (resultCode == 11103)) {
                Tencent.handleResultData(data, qqCallback);
            }
        }
    }

}
