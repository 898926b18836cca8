/*
 * Holds the key strings under which values are saved to shared preferences. Most are complete
 * keys, and a few are only prefixes.
 */
package com.norbeno.frameworklib.utils.sp;

public class SpConstans {
    //以下为保存在sp中的key值

    public static final String SP_KEY_PAY_ENABLE = "sp_key_pay_enable";//支付开关
    public static final String SP_KEY_VIP = "sp_key_vip";//认证开关
    public static final String SP_PAY_VIP_END_TIME = "sp_key_vip_end_time";//付费的会员的VIP的到期时间
    public static final String SP_TIPS_TIMES = "sp_key_tips_times";//小标签提示次数
    public static final String LOGIN_NAME="login_name";
    public static final String LOGIN_PWD="login_pwd";
    public static final String SP_LAST_LOGIN_CHANNEL="sp_last_login_channel";

    public static final String KEY_INDEX = "key_index";

    //时间差
    public static final String SP_TIME_DEVIATION = "sp_time_deviation";

    //同意服务协议
    public static final String SP_USER_AGREE_AGREEMENT = "sp_user_agreement";

    /**
     * Both this key and BOX_LEVEL_TIME are prefixes. The stored key is this text with a suffix
     * appended, so one prefix covers many entries.
     */
    public static final String BOX_LEVEL_ENABLE = "box_level_enable_";//key前缀
    public static final String BOX_LEVEL_TIME = "box_time_";//key前缀
    public static final String XFER_SUCCESS_LEVEL = "kye_success_level"; //成功通过的level的key

    //第一次显示应用协议对话框
    public static final String SP_SHOW_AGREEMENT = "sp_show_agreement";
}
