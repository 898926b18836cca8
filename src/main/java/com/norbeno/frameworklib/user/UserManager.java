/*
 * Holds the logged-in user in memory and mirrors it as JSON in SpUtils storage, so getUserInfo can
 * rebuild it lazily after a restart. isLogin and the field getters all go through that lazy load.
 * The saved login name and password live under separate keys, and loginOut leaves them untouched.
 */
package com.norbeno.frameworklib.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norbeno.frameworklib.utils.sp.SpConstans;
import com.norbeno.frameworklib.utils.sp.SpUtils;

/**
 * 用户数据管理
 */
public class UserManager {

    private static final String KEY_USER_INFO = "key_user_info";

    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserInfo mUserInfo = null;

    public void setLogin(UserInfo userInfo) {
        mUserInfo = userInfo;

        // Passing null clears only the memory copy; the stored JSON stays, so the next getUserInfo
        // reloads the earlier user.
        if (mUserInfo == null) return;
            SpUtils.put(KEY_USER_INFO,new Gson().toJson(userInfo));
    }

    public void loginOut() {
        mUserInfo = null;
        // An empty string is written rather than the key being removed, and getUserInfo's isEmpty
        // check reads it as logged out.
        SpUtils.put(KEY_USER_INFO,"");
    }

    public UserInfo getUserInfo() {
        if (mUserInfo == null) {
            String json = SpUtils.getString(KEY_USER_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                mUserInfo = new Gson().fromJson(json,UserInfo.class);
            }
        }
        return mUserInfo;
    }

    public String getOpenId() {
        if (getUserInfo() != null) {
            // getUserInfo has just filled mUserInfo, which is why the field can be read directly
            // here and in the getters below.
            return mUserInfo.getOpenId();
        }
        return "";
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public String getNickName() {
        if (getUserInfo() != null) {
            return mUserInfo.getNickname();
        }
        return "";
    }

    public String getAvatar() {
        if (getUserInfo() != null) {
            return mUserInfo.getAvatar();
        }
        return "";
    }

    public float getMoney() {
        if (getUserInfo() != null) {
            return mUserInfo.getMoney();
        }
        return 0;
    }

    /**
     * Does nothing when no user is loaded; otherwise the whole object is re-serialised so storage
     * matches memory.
     */
    public void setMoney(float money) {
        if (getUserInfo() != null) {
            mUserInfo.setMoney(money);
            SpUtils.put(KEY_USER_INFO, new Gson().toJson(mUserInfo));
        }
    }

    public void saveUserName(String name) {
        SpUtils.put(SpConstans.LOGIN_NAME, name);
    }

    public void saveUserPwd(String pwd) {
        SpUtils.put(SpConstans.LOGIN_PWD, pwd);
    }

    public String getUserName() {
        return SpUtils.getString(SpConstans.LOGIN_NAME, null);
    }

    public String getUserPwd() {
        return SpUtils.getString(SpConstans.LOGIN_PWD, null);

    }

}
