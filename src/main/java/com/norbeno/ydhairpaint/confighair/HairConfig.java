/*
 * Holds fixed membership pricing and server config keys, plus getChannel, which reads the channel
 * name from manifest meta-data. The three VIP arrays are parallel: one index gives the price,
 * description and length of the same plan. For example, index 1 is 18.8 yuan for 90 days.
 */
package com.norbeno.ydhairpaint.confighair;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * 换发型的配置：会员价格、服务器配置项的 key
 */
public class HairConfig {

    /** 调试模式(我的页面可输入服务器地址) */
    public static boolean isDebug = false;

    /** 服务器配置：支付开关，paramvalue 为 "1" 时开启 */
    public static final String KEY_PAY = "pay";
    /** 服务器配置未取到时支付开关的默认值 */
    public static final String KEY_PAY_DEFAULT_VALUE = "1";

    /** 会员价格(元)：0 一周，1 三个月，2 一年 */
    public static final float[] VIP_PRICE = {6.8f, 18.8f, 38.8f};
    /** 会员描述，订单描述里按顺序 contains 匹配，彼此不能互相包含 */
    public static final String[] VIP_PRICE_DESC = {"一周会员", "三个月会员", "一年会员"};
    /** 会员天数 */
    public static final int[] VIP_PRICE_TIME = {7, 90, 365};

    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";
    private static final String CHANNEL_DEFAULT = "official";

    /** 渠道名：清单 meta-data UMENG_CHANNEL，没有时为 official */
    public static String getChannel() {
        Application app = ApplicationUtils.getApplication();
        if (app != null) {
            try {
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                // The value is read as an Object and turned to text with String.valueOf, so an
                // integer meta-data value such as 123 comes back as "123". A missing key, missing
                // meta-data, a null application or an unknown package all end at the default.
                if (meta != null && meta.get(CHANNEL_META_KEY) != null) {
                    return String.valueOf(meta.get(CHANNEL_META_KEY));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return CHANNEL_DEFAULT;
    }
}
