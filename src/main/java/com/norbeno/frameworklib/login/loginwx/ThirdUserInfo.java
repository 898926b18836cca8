/*
 * A mutable carrier that the login helper fills field by field and then posts. sex has a setter
 * but no getter, so receivers can read only the id, nickname and avatar.
 */
package com.norbeno.frameworklib.login.loginwx;

/**
 * User info from a third-party login (WeChat or QQ), posted with EventMessage code 10001.
 */
public class ThirdUserInfo {

    private String openId;
    private String nickName;
    private String avatarUrl;
    private String sex;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
