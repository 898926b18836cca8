/*
 * Drives the report screen: a reason is chosen from the list, the form is filled in and sent, and
 * the rows that arrive in the Bmob Report table are read back. TestSupport is started before each
 * test and stopped after it. The reports helper reads rows through the local Bmob query stub,
 * whose listener runs only when main-thread work is settled. The report helper runs one full
 * successful send on a fresh screen. The test first checks that a refused send stores nothing, and
 * then checks two sends field by field.
 */
package com.velnonex.ding.mine.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norbeno.ydhairpaint.TestSupport;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import isay.bmoblib.appmm.report.Report;

/** velnonex ReportActivity, started as `am start` would by a new user: reasons go to the Bmob Report table. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Set in setUp and stopped in tearDown, so every test runs between one start and one stop.
     */
    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Collects the rows in the listener, which the Bmob query posts to the main looper, so settle
     * must run before rows is returned or the list would still be empty. Rows saved within the
     * same second have equal createdAt text, and those keep insertion order because the key is
     * ascending.
     */
    private static List<Report> reports() throws InterruptedException {
        List<Report> rows = new ArrayList<>();
        new BmobQuery<Report>().order("createdAt").findObjects(new FindListener<Report>() {
            @Override
            public void done(List<Report> list, BmobException e) {
                // This assert runs inside the posted callback, so an error fails the test during
                // settle.
                assertNull(e);
                rows.addAll(list);
            }
        });
        TestSupport.settle();
        return rows;
    }

    private static ReportActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    /**
     * Each call opens a new screen, and a successful send must end with the loading view shown,
     * the sent toast and the screen finishing.
     */
    private static void report(int reason, String contact, String phone, String more) throws Exception {
        ReportActivity screen = open();
        screen.findViewById(reason).performClick();
        assertEquals(View.GONE, screen.viewBinding.reasonList.getVisibility());
        assertEquals(screen.getString(R.string.report_reason_selected), screen.viewBinding.reasonLabel.getText().toString());
        // append, not setText, keeps whatever the reason tap put in the field; row 0's content
        // "政治敏感：头像不当" shows the combined text.
        screen.viewBinding.contentInput.append(more);
        screen.viewBinding.contactInput.setText(contact);
        screen.viewBinding.phoneInput.setText(phone);
        screen.viewBinding.submitButton.performClick();
        assertEquals(View.VISIBLE, screen.viewBinding.loadingView.getVisibility());
        assertEquals(screen.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenReasonsAreSentAndAnEmptyOneIsRefused() throws Exception {
        ReportActivity refused = open();
        // texts collects the texts under the root, so the reason list must be showing its reason
        // names.
        assertTrue(TestSupport.texts(refused.viewBinding.getRoot()).contains("色情低俗"));
        // From the list, with no reason chosen, nothing is sent.
        refused.viewBinding.submitButton.performClick();
        // Clearing the field after choosing reason3 leaves nothing to send, so the input-required
        // toast appears and loading never starts.
        refused.findViewById(R.id.reason3).performClick();
        refused.viewBinding.contentInput.setText("");
        refused.viewBinding.submitButton.performClick();
        assertEquals(refused.getString(R.string.report_input_required), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, refused.viewBinding.loadingView.getVisibility());
        // Back returns to the list.
        refused.viewBinding.backButton.performClick();
        // Back shows the reason list again instead of closing the screen.
        assertEquals(View.VISIBLE, refused.viewBinding.reasonList.getVisibility());
        // Neither refused attempt may have written a row.
        assertEquals(0, reports().size());

        report(R.id.tv_reason2, "小明", "13800000000", "：头像不当");
        // With every field empty, the stored content is the reason text "其他" alone, and userId is
        // stored as empty text.
        report(R.id.reason9, "", "", "");
        List<Report> rows = reports();
        // Rows come back ordered by createdAt, so index 0 is the first report sent and index 1 the
        // second.
        assertEquals(2, rows.size());
        assertEquals("政治敏感：头像不当", rows.get(0).getContent());
        assertEquals("小明", rows.get(0).getContact());
        assertEquals("13800000000", rows.get(0).getOther());
        assertEquals("其他", rows.get(1).getContent());
        assertEquals("", rows.get(1).getUserId());
    }
}
