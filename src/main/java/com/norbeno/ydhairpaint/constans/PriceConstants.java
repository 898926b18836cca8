/*
 * Converts yuan to diamonds at RATE per yuan and formats the result with StringUtils.noPointZero;
 * 6.8 yuan becomes 68.0 before formatting.
 */
package com.norbeno.ydhairpaint.constans;

import com.norbeno.frameworklib.utils.StringUtils;

/**
 * 价格常量：1 元 = RATE 钻石
 */
public class PriceConstants {

    public static final int RATE = 10;

    /** 金额(元)换算成钻石数 */
    public static String toDiamond(float money) {
        return StringUtils.noPointZero(money * RATE);
    }
}
