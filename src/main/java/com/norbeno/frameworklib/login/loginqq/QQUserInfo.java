/*
 * getNickName reads the field nickname. It is the field names, not the getters, that must match
 * the JSON keys.
 */
package com.norbeno.frameworklib.login.loginqq;

/**
 * QQ user info (Gson): JSON keys nickname, gender, figureurl_qq.
 */
public class QQUserInfo {

    private String nickname;
    private String gender;
    private String figureurl_qq;

    public String getNickName() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }
}
