/*
 * Shared constants exposed through getters.
 */
package com.norbeno.frameworklib.utils;

public class ConstansUtils {

    /**
     * 页面分页大小
     */
    private static final int PAGE_SIZE = 30;

    /**
     * 毫秒：一天的时间大小
     */
    private static final long DAY_TIME_MS = 1000 * 60 * 60 * 24;

    /**
     * 分割字符串
     */
    public static final String STR_SPLIT = "/isay/";


    public static int getPageSize(){
        return PAGE_SIZE;
    }

    /**
     * 1000 * 60 * 60 * 24 is computed in int, but 86,400,000 fits, so the value is exactly one
     * day.
     */
    public static long getDayTimeMs(){
        return DAY_TIME_MS;
    }

}
