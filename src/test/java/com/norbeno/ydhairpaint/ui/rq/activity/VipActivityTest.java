/*
 * Reaches VipActivity from the empty bill list after signing in and checks that tapping pay only
 * creates an unpaid order on the app server, with no VIP granted. VIP comes once the test marks
 * that order paid and hands WXPayEntryActivity a successful PayResp. The granted end date is
 * checked both in the VipRecharge row stored in Bmob and in the card text after leaving and
 * returning. Two paid orders must add up to twice the time, and a signed-out user is sent to
 * RegisterActivity.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import isay.bmoblib.hair.VipRecharge;

/** Job 6: the VIP card and its pay button, signed in, reached from the empty bill list. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    /**
     * One day in milliseconds, 86,400,000. The long literal makes the whole product long, so
     * multiples such as 7 * DAY are computed without int overflow.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.finish();
    }

    /**
     * Opens the VIP screen the way a user reaches it: Mine, sign in, the bill card, then the empty
     * bill list's confirm button. The activity from each step is handed to flow.next to get the
     * next screen.
     */
    private VipActivity openVip() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        AccountFlow.click(mine, R.id.card_bill);
        MineBillActivity bills = flow.next(mine, MineBillActivity.class);
        AccountFlow.click(bills, R.id.lay_empty_sure);
        return flow.next(bills, VipActivity.class);
    }

    /**
     * Parses the card's end date from text of the form "VIP：<date>到期". substring(4, length - 2)
     * drops the four-character prefix (V, I, P and a full-width colon) and the two-character
     * suffix before DateUtils converts the date.
     */
    private static long shownEnd(VipActivity vip) {
        String expire = ((TextView) vip.findViewById(R.id.tv_expire_des)).getText().toString();
        assertTrue(expire, expire.startsWith("VIP：") && expire.endsWith("到期"));
        return DateUtils.dateToLong(expire.substring(4, expire.length() - 2));
    }

    @Test
    public void payingMakesAnUnpaidOrderAndOnlyAPaySuccessGrantsVip() throws Exception {
        VipActivity vip = openVip();
        assertEquals("VIP：未开通", ((TextView) vip.findViewById(R.id.tv_expire_des)).getText().toString());

        AccountFlow.click(vip, R.id.lay_vip_price1); // one week
        AccountFlow.click(vip, R.id.tv_pay);
        String openId = UserManager.getInstance().getOpenId();
        // Exactly one order for this openId shows that a single pay tap made a single order.
        List<String> orders = flow.support.appServer.orderIds(openId);
        assertEquals(1, orders.size());
        // Billing answers unpaid (no WeChat here): no VIP comes of it.
        assertEquals("未安装微信，无法支付", ShadowToast.getTextOfLatestToast());
        // Leaving and returning makes the screen read the state again. It still shows "未开通", and
        // VipManager agrees.
        flow.leaveAndReturn(vip);
        assertEquals("VIP：未开通", ((TextView) vip.findViewById(R.id.tv_expire_des)).getText().toString());
        assertFalse(VipManager.isVip());

        // The test pays the order and WeChat answers through its pay entry activity.
        assertTrue(flow.support.appServer.markPaid(orders.get(0)));
        WXPayEntryActivity entry = flow.start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // onResp is called directly with the result that the pay SDK would deliver to its entry
        // activity.
        entry.onResp(resp);
        TestSupport.settle();

        assertTrue(VipManager.isVip());
        List<VipRecharge> rows = new ArrayList<>();
        new BmobQuery<VipRecharge>().addWhereEqualTo("openId", openId).findObjects(new FindListener<VipRecharge>() {
            @Override
            public void done(List<VipRecharge> list, BmobException e) {
                assertNull(e);
                rows.addAll(list);
            }
        });
        TestSupport.settle();
        assertEquals(1, rows.size());
        long end = DateUtils.dateToLong(rows.get(0).getEndTime());
        // A one-week order gives an end about now plus 7 days, 604,800,000 ms. The 60-second
        // tolerance allows for the time that passes between payment and this check.
        assertEquals(System.currentTimeMillis() + 7 * DAY, end, 60_000);

        flow.leaveAndReturn(vip);
        assertEquals(System.currentTimeMillis() + 7 * DAY, shownEnd(vip), 60_000);
        // After payment the card shows the sign-in's holder name and the button reads as renewal.
        assertEquals("持卡人：QQ用户", ((TextView) vip.findViewById(R.id.tv_card_name)).getText().toString());
        assertEquals("立即续费", ((TextView) vip.findViewById(R.id.tv_pay)).getText().toString());
    }

    @Test
    public void twoPaidOrdersAddUpToTheEndDate() throws Exception {
        VipActivity vip = openVip();
        AccountFlow.click(vip, R.id.lay_vip_price1);
        // payOrders pays two week orders. The expected end of now plus 14 days means the second
        // week is added to the first week's end, not to the current time.
        flow.payOrders(vip, 2);
        flow.leaveAndReturn(vip);

        assertEquals(System.currentTimeMillis() + 14 * DAY, shownEnd(vip), 60_000);
        assertTrue(VipManager.isVip());
    }

    @Test
    public void signedOutThePayButtonAsksToSignIn() throws Exception {
        // Started without signing in, both the pay button and the card name lead to
        // RegisterActivity.
        VipActivity vip = flow.start(VipActivity.class, new Intent());
        AccountFlow.click(vip, R.id.tv_pay);
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(vip));
        AccountFlow.click(vip, R.id.tv_card_name);
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(vip));
    }
}
