package com.norbeno.ydhairpaint.confighair;

/**
 * 运行参数
 */
public class HairParams {

    /** 是否开放登录(登录、会员、充值相关功能) */
    public static boolean isCanLogin = true;
}
