/*
 * Opens the recharge sheet from the diamond screen of a signed-in user and finds it by its
 * fragment tag "tag". The first test taps the year row, sees one unpaid order with the sheet still
 * open and no VIP, then marks the order paid and hands WXPayEntryActivity a successful PayResp.
 * The sheet must close and the stored VIP end must be about a year away. The second test checks
 * that the sheet's detail link starts VipActivity.
 */
package com.norbeno.ydhairpaint.ui.rq.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.norbeno.ydhairpaint.ui.rq.activity.MineActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.MineDiamondActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 7: the VIP sheet as the diamond screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class RechargeDialogTest {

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
    public void aYearRowPaidByTheTestGrantsAYearAndCloses() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        AccountFlow.click(mine, R.id.card_diamond);
        MineDiamondActivity diamond = flow.next(mine, MineDiamondActivity.class);
        AccountFlow.click(diamond, R.id.lay_diamond_cz);
        // The diamond screen adds the sheet under the tag "tag"; the same lookup later shows
        // whether it has been dismissed.
        RechargeDialog sheet = (RechargeDialog) diamond.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(sheet);

        // The year row makes exactly one order but grants nothing until payment, and the sheet
        // stays showing.
        sheet.getDialog().findViewById(R.id.lay_recharge_year).performClick();
        TestSupport.settle();
        List<String> orders = flow.support.appServer.orderIds(UserManager.getInstance().getOpenId());
        assertEquals(1, orders.size());
        assertFalse(VipManager.isVip());
        assertNotNull(diamond.getSupportFragmentManager().findFragmentByTag("tag"));

        assertTrue(flow.support.appServer.markPaid(orders.get(0)));
        WXPayEntryActivity entry = flow.start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The successful pay result is delivered straight to the entry activity, as the pay SDK
        // would deliver it.
        entry.onResp(resp);
        TestSupport.settle();

        // A successful payment dismisses the sheet, so the tag lookup now returns null.
        assertNull(diamond.getSupportFragmentManager().findFragmentByTag("tag"));
        assertTrue(VipManager.isVip());
        long end = DateUtils.dateToLong(SpUtils.getString("sp_key_vip_end_time", ""));
        // The end time is read from the "sp_key_vip_end_time" preference. 365 days is
        // 31,536,000,000 ms, beyond int range, hence the 365L literal, with one minute allowed for
        // elapsed time.
        assertEquals(System.currentTimeMillis() + 365L * 24 * 3600 * 1000, end, 60_000);
    }

    @Test
    public void theDetailLinkOpensTheVipScreen() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        AccountFlow.click(mine, R.id.card_diamond);
        MineDiamondActivity diamond = flow.next(mine, MineDiamondActivity.class);
        AccountFlow.click(diamond, R.id.lay_diamond_cz);
        RechargeDialog sheet = (RechargeDialog) diamond.getSupportFragmentManager().findFragmentByTag("tag");
        // The detail link inside the sheet starts VipActivity from the diamond screen.
        sheet.getDialog().findViewById(R.id.tv_goto_vip_detail).performClick();
        assertEquals(VipActivity.class.getName(), AccountFlow.nextName(diamond));
    }
}
