/*
 * Hands a server-made order to the WeChat client. It returns early on a null context or order,
 * registers the order's appid, and stops with a toast when WeChat is not installed. Otherwise it
 * copies the order's fields one to one into a PayReq and sends it.
 */
package com.torrilia.faceanalysis.wxapi.wx;

import android.content.Context;

import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器创建的订单交给微信客户端。支付结果由 WXPayEntryActivity 收到。
 */
public class WxPayUtils {

    public static void pay(Context ctx, RechargeInfo info) {
        if (ctx == null || info == null) return;
        IWXAPI api = WXAPIFactory.createWXAPI(ctx.getApplicationContext(), info.getAppid(), true);
        api.registerApp(info.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信，无法支付");
            return;
        }

        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        // A false result only means the request was not handed over. A true result does not mean
        // the payment went through.
        if (!api.sendReq(req)) {
            ToastUtils.show("支付失败，请稍后重试");
        }
    }
}
