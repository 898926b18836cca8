/*
 * Checks the diamond balance screen opened from the mine card. For a user signed in through QQ it
 * shows a zero balance, and its recharge row opens a RechargeDialog found by the tag "tag". For a
 * user set locally but unknown to the app server, the server's answer shows as a toast.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.google.gson.Gson;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the diamond balance, from the mine screen's diamond card. */
@RunWith(RobolectricTestRunner.class)
public class MineDiamondActivityTest {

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
    public void showsTheBalanceAndItsRechargeRowOpensTheVipSheet() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        AccountFlow.click(mine, R.id.card_diamond);
        MineDiamondActivity diamond = flow.next(mine, MineDiamondActivity.class);
        // A newly signed-in user starts with a balance of "0".
        assertEquals("0", ((TextView) diamond.findViewById(R.id.tv_diamond_value)).getText().toString());

        AccountFlow.click(diamond, R.id.lay_diamond_cz);
        // The sheet is looked up by the same fragment tag the mine screen's login dialog uses.
        RechargeDialog sheet = (RechargeDialog) diamond.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(sheet);
        assertEquals("一周无限使用VIP",
                ((TextView) sheet.getDialog().findViewById(R.id.tv_week_title)).getText().toString());
    }

    @Test
    public void aUserTheServerDoesNotKnowGetsItsAnswerAsAToast() throws Exception {
        // Signed in on this device, but unknown to the app server (e.g. an account it no longer has).
        UserManager.getInstance().setLogin(new Gson().fromJson("{openId:'GONE',nickname:'旧账号'}", UserInfo.class));
        MineActivity mine = flow.openMine();
        AccountFlow.click(mine, R.id.card_diamond);
        flow.next(mine, MineDiamondActivity.class);
        // Only the latest toast is compared, so this message must be the last one shown once the
        // balance screen has loaded.
        assertEquals("用户不存在，请先登录", ShadowToast.getTextOfLatestToast());
    }
}
