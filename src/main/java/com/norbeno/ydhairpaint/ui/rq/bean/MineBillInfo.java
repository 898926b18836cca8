/*
 * Read-only bill record: every field has a getter but no setter, so nothing here changes a record
 * once it is filled.
 */
package com.norbeno.ydhairpaint.ui.rq.bean;

/**
 * 订单(账单)：time 为下单时间 yyyy-MM-dd HH:mm:ss，desc 为订单描述，price 为金额(元)
 */
public class MineBillInfo {

    /**
     * The order time stays a string and is never parsed here.
     */
    private String time;
    private String desc;
    private float price;
    private boolean isRecharge;

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public float getPrice() {
        return price;
    }

    /** 是否为充值订单 */
    public boolean isRecharge() {
        return isRecharge;
    }
}
