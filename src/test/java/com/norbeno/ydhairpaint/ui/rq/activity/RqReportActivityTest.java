/*
 * Drives ReportActivity through a fresh AccountFlow made in setUp and closed in tearDown, and
 * checks both what the screen shows and the Report rows that a Bmob query returns for the form's
 * contact value. Each test writes a contact made unique with System.nanoTime, so a query by
 * contact finds only that test's submission. One test signs in, picks a reason, fills the form and
 * submits. The other picks a reason, removes it again, and checks that committing is refused with
 * a toast and stores nothing.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.torrilia.faceanalysis.R;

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
import isay.bmoblib.appmm.report.Report;

/** rq ReportActivity, started as `am start` would: pick a reason, fill the form, the report lands in Bmob. */
@RunWith(RobolectricTestRunner.class)
public class RqReportActivityTest {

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
     * Returns the Report rows whose contact field equals the given value. The listener fills the
     * list asynchronously, so the list is complete only after TestSupport.settle has run. A query
     * error fails the test through assertNull inside the callback.
     */
    private static List<Report> reports(String contact) throws InterruptedException {
        List<Report> rows = new ArrayList<>();
        new BmobQuery<Report>().addWhereEqualTo("contact", contact).findObjects(new FindListener<Report>() {
            @Override
            public void done(List<Report> list, BmobException e) {
                assertNull(e);
                rows.addAll(list);
            }
        });
        // Without this step the callback may not have run yet, and an empty list would come back
        // even when a matching row exists.
        TestSupport.settle();
        return rows;
    }

    @Test
    public void chosenReasonIsSentThroughBmob() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        ReportActivity report = flow.start(ReportActivity.class, new Intent());
        // The nanoTime suffix keeps this contact distinct from rows left by other tests or runs on
        // the same store, so a count of 1 below means exactly this submission.
        String contact = "qq-" + System.nanoTime();

        // Choosing a reason hides the reason list and shows the chosen text, "违法犯罪" for
        // tv_reason_2, with the plain input tip.
        AccountFlow.click(report, R.id.tv_reason_2);
        assertEquals(View.GONE, report.findViewById(R.id.lay_reason).getVisibility());
        assertEquals("违法犯罪", ((TextView) report.findViewById(R.id.tv_reason_user)).getText().toString());
        assertEquals(report.getString(R.string.str_reason_input_tips),
                ((TextView) report.findViewById(R.id.tv_reason_tip)).getText().toString());
        ((EditText) report.findViewById(R.id.edt_reason_contact)).setText(contact);
        ((EditText) report.findViewById(R.id.edt_reason_other_info)).setText("头像不当");
        AccountFlow.click(report, R.id.tv_commit);

        assertEquals(View.VISIBLE, report.findViewById(R.id.lay_success).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.lay_commit).getVisibility());
        List<Report> rows = reports(contact);
        assertEquals(1, rows.size());
        assertEquals("违法犯罪", rows.get(0).getContent());
        assertEquals("头像不当", rows.get(0).getOther());
        // The stored userId must equal the signed-in openId. The next line also requires it to be
        // non-empty, so two blank values cannot pass together.
        assertEquals(UserManager.getInstance().getOpenId(), rows.get(0).getUserId());
        assertTrue(rows.get(0).getUserId().length() > 0);
    }

    @Test
    public void noReasonNoReportAndCloseReturnsToTheList() throws Exception {
        // This test never signs in; the refusal checked below comes from the missing reason alone.
        ReportActivity report = flow.start(ReportActivity.class, new Intent());
        String contact = "none-" + System.nanoTime();
        ((EditText) report.findViewById(R.id.edt_reason_contact)).setText(contact);

        AccountFlow.click(report, R.id.tv_reason_0);
        // The close icon clears the chosen reason. The list comes back, the chosen-reason view
        // hides, and the tip switches to the has-tips string.
        AccountFlow.click(report, R.id.iv_reason_user_close);
        assertEquals(View.VISIBLE, report.findViewById(R.id.lay_reason).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.tv_reason_user).getVisibility());
        assertEquals(report.getString(R.string.str_reason_input_has_tips),
                ((TextView) report.findViewById(R.id.tv_reason_tip)).getText().toString());

        AccountFlow.click(report, R.id.tv_commit);
        // With no reason chosen, commit shows the select-reason toast and the success layout stays
        // hidden.
        assertEquals(report.getString(R.string.str_report_select_tip_reason), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, report.findViewById(R.id.lay_success).getVisibility());
        // Zero rows for this unique contact shows that the refused commit wrote nothing to Bmob.
        assertEquals(0, reports(contact).size());
    }
}
