/*
 * Reuses WXEntryActivity's intent handling and overrides only the response step, turning a payment
 * reply into an event or a toast and then closing.
 */
package com.torrilia.faceanalysis.wxapi;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调。只有微信回答支付成功时发 EventMessage(5)。
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Replies of any other type are not reported, but they still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new EventMessage(5));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show("已取消支付");
            } else {
                ToastUtils.show("支付失败");
            }
        }
        finish();
    }
}
