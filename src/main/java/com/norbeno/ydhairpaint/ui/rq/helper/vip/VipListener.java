package com.norbeno.ydhairpaint.ui.rq.helper.vip;

/**
 * @discription vip状态标记回调监听
 */
public interface VipListener {

    /**
     * 获取服务器标记成功
     *
     * @param vipEndTime 结束时间
     */
    void onGetVipInfoSuccess(boolean isVip, String lastPayData, String vipEndTime);

    // 获取会员信息失败
    default void onGetVipFailure() {
    }
}
