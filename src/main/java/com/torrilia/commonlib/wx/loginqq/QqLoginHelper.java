package com.torrilia.commonlib.wx.loginqq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import b.j.a.a_2;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * @Description:    qq第三方登录
 */

public class QqLoginHelper{

    private static QqLoginHelper instance;
    private Tencent mTencent;
    private IUiListener qqCallback;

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
        mTencent = Tencent.a(appId, context);
    }

    /**
     * qq登陆
     * @param activity
     * @param qqCallback 登陆回调
     */
    public void qqLogin(Activity activity, IUiListener qqCallback){
        this.qqCallback = qqCallback;
        mTencent.a(activity, "get_user_info", qqCallback);
    }

    public void getUserInfo(Activity activity, String token, String openId, String expires_in, IUiListener qqCallback){
        mTencent.b(token);
        mTencent.a(openId, expires_in);
        a_2 info = new a_2(activity, mTencent.b());
        info.a(qqCallback);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.a(requestCode, resultCode, data, qqCallback);
        // 请求码 10100 的这些结果码需再交给 SDK 处理一次
        if (requestCode == 10100) {
            if ((resultCode == 10103) || (resultCode == 10104) || (resultCode == 11103)) {
                Tencent.a(data, qqCallback);
            }
        }
    }

}
