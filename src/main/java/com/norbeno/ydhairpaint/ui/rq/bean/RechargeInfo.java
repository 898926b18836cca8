/*
 * Gson fills the private fields by name, and one JSON key is renamed through SerializedName. The
 * getters only read the values; nothing here computes or checks the signature.
 */
package com.norbeno.ydhairpaint.ui.rq.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器创建的微信支付订单，字段即微信 PayReq 需要的参数
 */
public class RechargeInfo {

    /** 服务器订单号 */
    private String orderId;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a Java keyword, so SerializedName maps it onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
