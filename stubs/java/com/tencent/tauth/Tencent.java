// Stand-in for the QQ SDK (com.tencent.tauth.Tencent): QQ sign-in. There is no QQ app or server
// here, so login signs in the local QQ account (LocalQQAccount) and answers the listener on the
// main thread with {ret, openid, access_token, expires_in}. A result Intent in the SDK's form
// (Constants.KEY_RESPONSE / KEY_ERROR_*) is read by onActivityResultData / handleResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static Tencent sInstance;

    private final QQToken mToken;

    private Tencent(String appId, Context context) {
        mToken = new QQToken(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (sInstance == null || !sInstance.mToken.getAppId().equals(appId)) {
            sInstance = new Tencent(appId, context);
        }
        return sInstance;
    }

    /**
     * @return 0: the sign-in has started and its answer goes to the listener
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        // The scope argument is never read. Every sign-in gets the same openid and a fresh token
        // whatever scope was asked, and no QQ app or authorization page is opened.
        final JSONObject response = new JSONObject();
        try {
            String openId = LocalQQAccount.openId(activity);
            String token = LocalQQAccount.issueToken(activity);
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", token);
            response.put("expires_in", LocalQQAccount.EXPIRES_IN);
            setOpenId(openId);
            setAccessToken(token, String.valueOf(LocalQQAccount.EXPIRES_IN));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    /**
     * Reads a sign-in / API result Intent; false when the request code is not the SDK's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_LOGIN && requestCode != Constants.REQUEST_API) {
            return false;
        }
        if (data == null) {
            if (listener != null) {
                listener.onCancel();
            }
            return true;
        }
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null) {
            return false;
        }
        int errorCode = data.getIntExtra(Constants.KEY_ERROR_CODE, 0);
        String response = data.getStringExtra(Constants.KEY_RESPONSE);
        if (errorCode != 0) {
            listener.onError(new UiError(errorCode, data.getStringExtra(Constants.KEY_ERROR_MSG),
                    data.getStringExtra(Constants.KEY_ERROR_DETAIL)));
        } else if (response == null) {
            listener.onCancel();
        } else {
            try {
                listener.onComplete(new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
            }
        }
        return true;
    }
}
