/*
 * Exercises the sign-in screen reached from the mine screen's login row. QQ sign-in needs the
 * agreement ticked first; once ticked, it logs the user in, saves the channel, toasts and closes.
 * WeChat without the app installed only toasts, and QQ error and cancel results arrive through
 * onActivityResult. A WeChat auth code sent to a sign-in service on a closed port fails with a
 * toast. tearDown clears the wx.api.url system property the last test sets, so it can't leak into
 * later tests.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.LocalQQAccount;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** Job 2: sign-in with UserLoginView, from the mine screen's login row. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.finish();
        // Cleared even when the test never set it; clearProperty on an absent key does nothing.
        System.clearProperty("wx.api.url");
    }

    private RegisterActivity openSignIn() throws Exception {
        MineActivity mine = flow.openMine();
        AccountFlow.click(mine, R.id.lay_login_no);
        return flow.next(mine, RegisterActivity.class);
    }

    @Test
    public void qqSignInRegistersTheUserAndCloses() throws Exception {
        RegisterActivity register = openSignIn();

        // Not yet agreed: the QQ button only asks for the agreement.
        AccountFlow.click(register, R.id.iv_login_qq);
        // Without the agreement, the tap only toasts the tips string and leaves the user signed
        // out.
        assertEquals(register.getString(R.string.str_agreement_select_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());

        AccountFlow.click(register, R.id.tv_login_agreement);
        AccountFlow.click(register, R.id.iv_login_qq);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // The signed-in openId must equal the one LocalQQAccount reports for this application.
        assertEquals(LocalQQAccount.openId(RuntimeEnvironment.getApplication()), UserManager.getInstance().getOpenId());
        assertEquals("QQ用户", UserManager.getInstance().getNickName());
        // The last channel used is saved in shared preferences under sp_last_login_channel.
        assertEquals("QQ-APP", SpUtils.getString("sp_last_login_channel", ""));
    }

    @Test
    public void weChatWithoutTheAppSaysSo() throws Exception {
        RegisterActivity register = openSignIn();
        AccountFlow.click(register, R.id.tv_login_agreement);
        AccountFlow.click(register, R.id.iv_login_wechat);
        assertEquals(register.getString(R.string.str_no_wx_install), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void qqErrorAndCancelAnswersToast() throws Exception {
        RegisterActivity register = openSignIn();
        AccountFlow.click(register, R.id.tv_login_agreement);
        // The QQ app answers through the activity result before the sign-in finishes.
        register.findViewById(R.id.iv_login_qq).performClick();
        // Error code -6 and message "fail" are packed under the QQ SDK keys. Even with RESULT_OK,
        // these extras must bring the error toast.
        Intent error = new Intent().putExtra(Constants.KEY_ERROR_CODE, -6).putExtra(Constants.KEY_ERROR_MSG, "fail");
        register.onActivityResult(Constants.REQUEST_LOGIN, android.app.Activity.RESULT_OK, error);
        assertEquals(register.getString(R.string.str_error_login), ShadowToast.getTextOfLatestToast());
        // Result code 0 (Activity.RESULT_CANCELED) with no data must bring the cancel toast.
        register.onActivityResult(Constants.REQUEST_LOGIN, 0, null);
        assertEquals(register.getString(R.string.str_cancel_login), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void weChatAuthCodeGoesToTheSignInServiceAndItsFailureToasts() throws Exception {
        int closed;
        // Port 0 lets the system pick a free port, and closing the socket at once leaves that port
        // with nothing listening, so the request can't connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("wx.api.url", "http://127.0.0.1:" + closed + "/");
        RegisterActivity register = openSignIn();

        // WeChat answers the auth request through its entry activity.
        WXEntryActivity entry = flow.start(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        // ERR_OK with a code sends the code to the sign-in service, whose failed connection comes
        // back as the error toast.
        entry.onResp(resp);
        TestSupport.settle();

        assertTrue(entry.isFinishing());
        assertEquals(register.getString(R.string.str_error_login), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        // After the failed login the sign-in screen stays open for another try.
        assertFalse(register.isFinishing());
    }
}
