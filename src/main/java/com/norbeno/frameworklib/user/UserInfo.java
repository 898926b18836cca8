/*
 * Plain data holder. Gson fills the fields by name, so field names must match the JSON keys,
 * including the fields that have no setters.
 */
package com.norbeno.frameworklib.user;

/**
 * Signed-in user, as the app server returns it and as UserManager stores it (Gson JSON).
 */
public class UserInfo {

    private String openId;
    private String nickname;
    private String avatar;
    private float money;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
