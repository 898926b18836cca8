// Stand-in for the QQ SDK (com.tencent.connect.UserInfo): the get_user_info call, answered from
// the local QQ account (LocalQQAccount) when the token's openid and access token are that
// account's; nickname and gender come from the string resources qq_stub_nickname / qq_stub_gender.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.LocalQQAccount;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    /** QQ's answer code for an access token it does not know. */
    private static final int RET_TOKEN_INVALID = 100016;

    private final Context mContext;
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mContext = context.getApplicationContext();
        mToken = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final Object answer;
        if (mToken == null || !mToken.isSessionValid()
                || !LocalQQAccount.isValid(mContext, mToken.getOpenId(), mToken.getAccessToken())) {
            answer = new UiError(RET_TOKEN_INVALID, "access token check failed", null);
        } else {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
                response.put("msg", "");
                response.put("nickname", string("qq_stub_nickname"));
                response.put("gender", string("qq_stub_gender"));
                // The avatar field is always empty here, while QQ's get_user_info answers with
                // avatar URLs.
                response.put("figureurl_qq", "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            answer = response;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (answer instanceof UiError) {
                listener.onError((UiError) answer);
            } else {
                listener.onComplete(answer);
            }
        });
    }

    private String string(String name) {
        return mContext.getString(mContext.getResources().getIdentifier(name, "string", mContext.getPackageName()));
    }
}
