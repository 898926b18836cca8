/*
 * One diamond top-up list entry; count is a float with only a getter.
 */
package com.norbeno.ydhairpaint.ui.rq.bean;

/**
 * 钻石充值列表的一项：count 为钻石数
 */
public class RechargeItemInfo {

    private float count;

    public float getCount() {
        return count;
    }
}
