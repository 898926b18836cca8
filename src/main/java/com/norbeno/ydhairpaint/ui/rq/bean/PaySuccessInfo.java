/*
 * Carries the balance left after a purchase, exposed through its only getter.
 */
package com.norbeno.ydhairpaint.ui.rq.bean;

/**
 * 购买商品成功后服务器返回：扣款后的余额(元)
 */
public class PaySuccessInfo {

    private float balancemoney;

    public float getBalancemoney() {
        return balancemoney;
    }
}
