/*
 * Sends one purchase record for the current user through VipBmobHelper.up: user id and name from
 * UserManager, price and description from the bill, the configured channel and an empty final
 * argument.
 */
package app.recharge;

import androidx.annotation.Nullable;

import com.common.bmob.vip.VipBmobHelper;
import com.drameria.yee.common.bean.MineBillInfo;

import app.config.ConfigKeys;

import user.UserManager;

public final class BillUploader {
    public static final BillUploader shared = new BillUploader();

    public final void upload(@Nullable MineBillInfo info) {
        String userId, userName, billStr, payType;
        UserManager userManager = UserManager.shared;
        userId = userManager.getUserId();
        userName = userManager.getUserName();

        billStr = null;
        payType = null;

        if (info != null) {
            // The price is sent as text from String.valueOf, so 30 goes out as "30.0". With a null
            // bill, both price and pay type stay null.
            double price = info.getPrice();
            billStr = String.valueOf(price);
        }
        if (info != null) {
            payType = info.getDesc();
        }
        VipBmobHelper.INSTANCE.up(userId, userName, billStr, payType, ConfigKeys.shared.channel(), "");
    }
}
