/*
 * Saves one VipBill row per purchase through the shared INSTANCE. The save is passed no listener,
 * so the caller never learns whether it succeeded.
 */
package com.common.bmob.vip;

import cn.bmob.v3.BmobObject;

/**
 * Records of VIP purchases on Bmob (table VipBill): who bought, the price and pay text, and the
 * channel.
 */
public final class VipBmobHelper {
    public static final VipBmobHelper INSTANCE = new VipBmobHelper();

    public void up(String userId, String userName, String price, String payType, String channel, String other) {
        new VipBill(userId, userName, price, payType, channel, other).save(null);
    }

    /**
     * Static, so a VipBill can be created without a VipBmobHelper instance; the empty constructor
     * also allows creation with no arguments.
     */
    public static class VipBill extends BmobObject {
        private String userId;
        private String userName;
        private String price;
        private String payType;
        private String channel;
        private String other;

        public VipBill() {
        }

        /**
         * price is a String, so it is stored exactly as the caller formatted it.
         */
        public VipBill(String userId, String userName, String price, String payType, String channel, String other) {
            this.userId = userId;
            this.userName = userName;
            this.price = price;
            this.payType = payType;
            this.channel = channel;
            this.other = other;
        }
    }
}
