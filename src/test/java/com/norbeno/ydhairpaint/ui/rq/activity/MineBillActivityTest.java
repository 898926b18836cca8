/*
 * Checks the bill list on MineBillActivity, opened from the mine card, against orders the test
 * makes on the app server through the VIP screen's pay button. Helpers read the adapter count and
 * imitate the user's pulls on refresh_layout: a pull down from the top refreshes, and a pull up at
 * the end loads more. Three cases are covered: the signed-out empty view, the signed-in empty view
 * that leads to VIP, and paging at ten rows per load, where a refresh starts over from the first
 * page.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the user's orders, from the mine screen's bill card. */
@RunWith(RobolectricTestRunner.class)
public class MineBillActivityTest {

    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.finish();
    }

    private MineBillActivity openBills(MineActivity mine) throws Exception {
        AccountFlow.click(mine, R.id.card_bill);
        return flow.next(mine, MineBillActivity.class);
    }

    private static int rows(MineBillActivity bills) {
        // Counts adapter items, not views on screen, so rows scrolled out of sight still count.
        return ((RecyclerView) bills.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static void pullDown(MineBillActivity bills) throws Exception {
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        // The pull-down gesture starts at the list's top, so the list is scrolled there first.
        list.scrollToPosition(0);
        TestSupport.settle();
        View refresh = bills.findViewById(R.id.refresh_layout);
        // Drags from 10 px below the top to 10 px above the bottom, staying inside the view.
        AccountFlow.drag(refresh, 10, refresh.getHeight() - 10);
    }

    private static void pullUp(MineBillActivity bills) throws Exception {
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        // A scroll this large reaches the end of any list here; RecyclerView stops at its last
        // row.
        list.scrollBy(0, 100000);
        TestSupport.settle();
        // If the list still can't scroll up after the big scroll, it never moved and all rows fit,
        // so only then is the drag sent.
        if (!list.canScrollVertically(-1)) { // all rows fit: the finger pulls the list up
            View refresh = bills.findViewById(R.id.refresh_layout);
            AccountFlow.drag(refresh, refresh.getHeight() - 10, 10);
        }
    }

    @Test
    public void signedOutTheEmptyViewOffersLogin() throws Exception {
        MineActivity mine = flow.openMine();
        MineBillActivity bills = openBills(mine);
        assertEquals(View.VISIBLE, bills.findViewById(R.id.view_empty).getVisibility());
        assertTrue(AccountFlow.texts(bills).contains(bills.getString(R.string.str_login_no_tips)));

        // A pull with no user ends at once instead of spinning for ever.
        pullDown(bills);
        String refresh = TestSupport.texts(bills.findViewById(R.id.refresh_layout)).toString();
        // After the pull, the refresh layout's texts must no longer contain the refreshing label.
        assertFalse(refresh, refresh.contains("正在刷新"));

        AccountFlow.click(bills, R.id.lay_empty_sure);
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(bills));
    }

    @Test
    public void signedInWithNoOrdersOffersVipThenListsTwoPaidOrders() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        MineBillActivity bills = openBills(mine);
        assertTrue(AccountFlow.texts(bills).contains(bills.getString(R.string.str_bill_no_tips)));

        AccountFlow.click(bills, R.id.lay_empty_sure);
        VipActivity vip = flow.next(bills, VipActivity.class);
        // Two taps make two paid orders for this user.
        flow.payOrders(vip, 2);

        pullDown(bills);
        // The bill screen stayed open under VIP and shows the new orders only after a pull down.
        assertEquals(2, rows(bills));
        assertEquals(View.GONE, bills.findViewById(R.id.view_empty).getVisibility());
        String texts = AccountFlow.texts(bills);
        assertTrue(texts, texts.contains("试发型充值一年会员") && texts.contains("38.8元"));
    }

    @Test
    public void ordersComeTenAPageAndARefreshStartsOver() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        MineBillActivity bills = openBills(mine);
        AccountFlow.click(bills, R.id.lay_empty_sure);
        // Twelve orders make one full page of ten and a second page of two.
        flow.payOrders(flow.next(bills, VipActivity.class), 12);

        pullDown(bills);
        assertEquals(10, rows(bills));
        pullUp(bills);
        assertEquals(12, rows(bills));

        // A refresh shows the first page again and the rest can be loaded once more.
        pullDown(bills);
        // After a refresh the count drops back to 10, so the list is replaced, not added to.
        assertEquals(10, rows(bills));
        pullUp(bills);
        assertEquals(12, rows(bills));
    }
}
