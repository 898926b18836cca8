/*
 * Records one VIP purchase as a Bmob row written through its setters. isVip decides whether the
 * purchase still covers a given moment by parsing the end time text and comparing it with that
 * moment in milliseconds.
 */
package isay.bmoblib.hair;

import android.text.TextUtils;

import cn.bmob.v3.BmobObject;

import com.norbeno.frameworklib.utils.DateUtils;

/**
 * vip充值记录（Bmob表 VipRecharge）
 */
public class VipRecharge extends BmobObject {

    private float price;//价格
    private String priceDescribe;//价格描述
    private String openId;
    private String nickName;
    private String other;//渠道、版本
    private String startTime;//yyyy-MM-dd HH:mm:ss
    private String endTime;//yyyy-MM-dd HH:mm:ss

    /**
     * 在该时刻是否还是vip
     */
    public boolean isVip(long nowMillis) {
        // A null or empty end time counts as not VIP, so DateUtils is never handed empty text.
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }
        // Strictly later than now: an end time equal to nowMillis is already expired. How the text
        // is parsed is left to DateUtils.dateToLong.
        return DateUtils.dateToLong(endTime) > nowMillis;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPriceDescribe(String priceDescribe) {
        this.priceDescribe = priceDescribe;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
