/*
 * Only getters exist; the parser fills the private fields by matching their names to the JSON
 * keys, so renaming a field breaks parsing.
 */
package com.norbeno.frameworklib.login.loginqq;

/**
 * QQ login result (Gson), as the QQ SDK returns it to IUiListener.onComplete.
 */
public class QQLoginInfo {

    private String openid;
    private String access_token;
    private String expires_in;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }
}
