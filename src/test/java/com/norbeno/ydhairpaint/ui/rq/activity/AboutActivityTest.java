package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the about screen, signed in, from the mine screen's about card. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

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
    public void showsVersionOpensPagesAndLogsOut() throws Exception {
        MineActivity mine = flow.openMine();
        flow.signInWithQq(mine);
        AccountFlow.click(mine, R.id.card_about);
        AboutActivity about = flow.next(mine, AboutActivity.class);

        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(version == null ? "" : version,
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(AccountFlow.texts(about), AccountFlow.texts(about).contains("关于"));

        AccountFlow.click(about, R.id.tv_agreement);
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AssetPathUtils.getAgreement(), page.getStringExtra("key_url"));
        AccountFlow.click(about, R.id.tv_private);
        page = shadowOf(about).getNextStartedActivity();
        assertEquals(AssetPathUtils.getPrivate(), page.getStringExtra("key_url"));
        assertEquals("隐私政策", page.getStringExtra("key_title"));

        // Logout: back to sign-in, and the mine screen (event 101) shows the login row again.
        AccountFlow.click(about, R.id.tv_login_out);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(RegisterActivity.class.getName(), AccountFlow.nextName(about));
        assertTrue(about.isFinishing());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_login_no).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lay_login_has).getVisibility());
    }
}
