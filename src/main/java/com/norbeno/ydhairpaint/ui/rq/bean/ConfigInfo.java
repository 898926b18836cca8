/*
 * Holds one server config entry; of its three fields, only paramvalue has a getter.
 */
package com.norbeno.ydhairpaint.ui.rq.bean;

/**
 * 服务器配置项：paramcode 为配置的类型(如 "pay")，paramvalue 为配置值
 */
public class ConfigInfo {

    private String paramcode;
    private String paramname;
    private String paramvalue;

    public String getParamvalue() {
        return paramvalue;
    }
}
