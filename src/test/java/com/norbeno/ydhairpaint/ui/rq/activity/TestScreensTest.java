/*
 * Builds the two debug screens straight from Robolectric under native graphics, with TestSupport
 * started before and stopped after each test. The scan test moves the clock forward with idle and
 * watches the lens rotation and the row count grow while scanning, then stay fixed after stop. The
 * config test presses each server-config button, settles the request, and checks the text that
 * tv_info shows.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static com.norbeno.ydhairpaint.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraScannerMaskView;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** The two debug screens: TestScanActivity and TestActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestScreensTest {

    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }


    @Test
    public void scanButtonsRunAndStopMaskAndLens() {
        TestScanActivity activity = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        CameraScannerMaskView mask = activity.findViewById(R.id.camera_scanner_mask_view);
        View lens = activity.findViewById(R.id.camera_lens_view);
        RecyclerView rows = activity.findViewById(R.id.scan_recycler_view);

        activity.findViewById(R.id.btn_start).performClick();
        assertTrue(mask.isScanning());
        // By the inline comment, 2000 ms turns the lens 144 degrees and a row is added every 50
        // degrees, so rows at 50 and 100 degrees give at least two.
        idle(2000); // 144 degrees: rows every 50 degrees
        assertNotEquals(0f, lens.getRotation(), 0.1f);
        assertTrue(rows.getAdapter().getItemCount() >= 2);
        activity.findViewById(R.id.btn_start).performClick(); // pressed again: still one lens turning
        idle(500);

        activity.findViewById(R.id.btn_end).performClick();
        assertFalse(mask.isScanning());
        // The rotation and row count are recorded at stop. Both must be unchanged after a further
        // 2000 ms, which shows that stop halts both the animation and the adding of rows.
        float stopped = lens.getRotation();
        int count = rows.getAdapter().getItemCount();
        idle(2000);
        assertEquals(stopped, lens.getRotation(), 0.01f);
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    @Test
    public void configButtonsShowServerLists() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView info = activity.findViewById(R.id.tv_info);

        activity.findViewById(R.id.btn_config_all).performClick();
        // The config request is answered asynchronously, so tv_info holds the result only after
        // settling.
        TestSupport.settle();
        String all = info.getText().toString();
        // The all-configs button shows a JSON array holding both the pay switch and the ad switch.
        // The text is passed as the assertion message so a failure shows what was displayed.
        assertTrue(all, all.startsWith("[") && all.contains("支付开关") && all.contains("广告开关"));

        activity.findViewById(R.id.btn_config_type).performClick();
        TestSupport.settle();
        String ad = info.getText().toString();
        // The by-type button shows a single JSON object that has the ad switch and not the pay
        // switch.
        assertTrue(ad, ad.startsWith("{") && ad.contains("广告开关") && !ad.contains("支付开关"));
    }
}
