/*
 * Wraps the Tencent QQ SDK behind a lazily created shared instance: qqInit creates the Tencent
 * object, qqLogin starts authorization, getUserInfo loads the profile with the returned
 * credentials, and onActivityResult hands the host activity's results back to the SDK.
 */
package com.norbeno.frameworklib.login.loginqq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqLoginHelper {
    private static QqLoginHelper instance;
    private Tencent mTencent;
    private IUiListener qqCallback;

    public static QqLoginHelper getInstance(){
        if (instance == null){
            instance = new QqLoginHelper();
        }
        return instance;
    }
    /**
     * Must run before qqLogin or getUserInfo, which use mTencent without a null check.
     */
    public void qqInit(Context mContext,String appId) {
        mTencent = Tencent.createInstance(appId, mContext);
    }

    public void qqLogin(Activity activity, IUiListener mCallback) {
        // Kept so onActivityResult can deliver the result to the listener of the latest login.
        qqCallback = mCallback;
        mTencent.login(activity,"get_user_info",qqCallback);
    }

    public void getUserInfo(Activity activity,String openID, String accessToken, String expireTime, IUiListener mCallback) {
        mTencent.setOpenId(openID);
        mTencent.setAccessToken(accessToken,expireTime);
        UserInfo userInfo = new UserInfo(activity, mTencent.getQQToken());
        userInfo.getUserInfo(mCallback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqCallback);
        if (requestCode == Constants.REQUEST_API) {
            // For these result codes of an API request, the data is also passed to
            // handleResultData with the same listener.
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, qqCallback);
            }
        }
    }

}
