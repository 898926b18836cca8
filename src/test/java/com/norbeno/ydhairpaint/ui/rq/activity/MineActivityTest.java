/*
 * Covers the personal centre reached from the home screen's mine icon, first signed out and then
 * after a QQ sign-in. Signed out, the login row shows, and each card is tapped in turn to check
 * which screen it launches or which dialog it shows. The diamond card instead raises a LoginDialog
 * found by the fragment tag "tag". Signed in, the header swaps rows and shows the nickname, and
 * the diamond card leads to the balance screen. AccountFlow gives each test fresh activities and
 * tears them down afterwards.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.dialaog.ContactServiceDialog;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the personal centre, from HomeActivity's mine icon. */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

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
    public void signedOutShowsLoginRowAndEachCardOpensItsPlace() throws Exception {
        MineActivity mine = flow.openMine();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_login_no).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lay_login_has).getVisibility());

        AccountFlow.click(mine, R.id.lay_login_no);
        // nextName consumes the intent, so the next check starts from an empty queue.
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(mine));

        // The diamond card asks to log in first; the dialog's "go" opens the sign-in screen.
        AccountFlow.click(mine, R.id.card_diamond);
        // While signed out, the diamond card starts no screen; only the dialog appears.
        assertNull(AccountFlow.nextName(mine));
        LoginDialog login = (LoginDialog) mine.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(login);
        login.getDialog().findViewById(R.id.tv_pay_sure).performClick();
        TestSupport.settle();
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(mine));
        // Tapping go also dismisses the dialog, so the tag no longer finds it.
        assertNull(mine.getSupportFragmentManager().findFragmentByTag("tag"));

        AccountFlow.click(mine, R.id.card_bill);
        assertEquals(MineBillActivity.class.getName(), AccountFlow.nextName(mine));
        AccountFlow.click(mine, R.id.card_about);
        assertEquals(AboutActivity.class.getName(), AccountFlow.nextName(mine));
        AccountFlow.click(mine, R.id.card_debug_test);
        assertEquals(TestActivity.class.getName(), AccountFlow.nextName(mine));

        // Contact: the dialog copies the service id.
        AccountFlow.click(mine, R.id.card_contact);
        DialogFragment contact = null;
        // The contact dialog is found by type, not by tag, by scanning every fragment; the last
        // match wins.
        for (androidx.fragment.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactServiceDialog) {
                contact = (DialogFragment) f;
            }
        }
        assertNotNull(contact);
        contact.getDialog().findViewById(R.id.tv_btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must hold exactly the service id the dialog copied.
        assertEquals("service_demo_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AccountFlow.click(mine, R.id.iv_back);
        // Back closes the mine screen rather than launching another.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void signingInShowsNicknameAndTheDiamondCardOpensTheBalance() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);

        // The login event (100) has redrawn the header.
        assertEquals(View.GONE, mine.findViewById(R.id.lay_login_no).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_login_has).getVisibility());
        assertTrue(AccountFlow.texts(mine), AccountFlow.texts(mine).contains("QQ用户"));

        AccountFlow.click(mine, R.id.card_diamond);
        assertEquals(MineDiamondActivity.class.getName(), AccountFlow.nextName(mine));
        // The mine screen stays open behind the balance screen.
        assertFalse(mine.isFinishing());
    }
}
