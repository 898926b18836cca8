/*
 * Receives WeChat SDK callback intents. Both onCreate and onNewIntent hand the intent to the SDK,
 * which calls onResp back. The activity finishes when the SDK rejects the intent or right after a
 * response. Only a successful sign-in response is passed on, as an event carrying the
 * authorization code.
 */
package com.torrilia.faceanalysis.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norbeno.frameworklib.event.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录(及分享)回调。登录授权成功时发 EventMessage(1, code)。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false creates the API without signature checking.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // An intent the SDK does not accept leaves nothing to handle, so the screen closes at once
        // instead of staying blank.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are not acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied sign-ins, and responses of other types such as share replies,
        // produce no event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventMessage<>(1, ((SendAuth.Resp) resp).code));
        }
        // finish runs for every response, whether it succeeded or not.
        finish();
    }
}
