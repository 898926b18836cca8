/*
 * Signs in with AccountFlow.signInWithQq, opens SetActivity, and walks its entries in turn:
 * nickname and logout label, the private-settings screen, the privacy and agreement pages, account
 * removal, and logout. Every step reads or changes the login state held by the UserManager
 * singleton, so the order matters. Removal signs the account out, a second removal tap then takes
 * the signed-out branch, and the saved account is put back with setLogin before logout is tested.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.torrilia.faceanalysis.R;
import com.velnonex.ding.mine.ui.set.PrivateSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** rq SetActivity, started as `am start` would, signed in through the QQ stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RqSetActivityTest {

    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.finish();
    }

    @Test
    public void pagesUnregisterAndLogout() throws Exception {
        flow.signInWithQq(flow.openMine());
        // Keeps the signed-in UserInfo so the same account can be restored after removal has
        // signed it out.
        UserInfo account = UserManager.getInstance().getUserInfo();
        SetActivity set = flow.start(SetActivity.class, new Intent());
        assertEquals(account.getNickname(), ((TextView) set.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("退出登录", ((TextView) set.findViewById(R.id.tv_login_out)).getText().toString());

        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_private_set).getVisibility());
        AccountFlow.click(set, R.id.tv_private_set);
        assertEquals(PrivateSetActivity.class.getName(), AccountFlow.nextName(set));
        AccountFlow.click(set, R.id.tv_private);
        // Robolectric's getNextStartedActivity removes the intent it returns, so each page check
        // reads only the intent queued by its own tap.
        Intent page = shadowOf(set).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Both web pages open WebViewActivity and differ only in the "key_url" extra, which must
        // match the matching AssetPathUtils path.
        assertEquals(AssetPathUtils.getPrivate(), page.getStringExtra("key_url"));
        AccountFlow.click(set, R.id.tv_agreement);
        assertEquals(AssetPathUtils.getAgreement(), shadowOf(set).getNextStartedActivity().getStringExtra("key_url"));

        // Account removal: the server answers, then the account is signed out.
        AccountFlow.click(set, R.id.tv_login_un_register);
        // When the click returns, the removal has already answered and the account is signed out.
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(set));
        // Tapping removal again while signed out only shows the not-signed-in toast and starts
        // nothing, which the null from nextName confirms.
        AccountFlow.click(set, R.id.tv_login_un_register);
        assertEquals("您未登陆账号", ShadowToast.getTextOfLatestToast());
        assertNull(AccountFlow.nextName(set));

        // Logout of a signed-in account (the same account signed in again).
        UserManager.getInstance().setLogin(account);
        AccountFlow.click(set, R.id.tv_login_out);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(set));
    }
}
