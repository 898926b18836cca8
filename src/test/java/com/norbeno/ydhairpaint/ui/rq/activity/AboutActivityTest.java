/*
 * Checks the about screen reached through home, mine and a QQ sign-in: its version text, the two
 * links that open WebViewActivity on asset pages, and logout. Logout clears the user, asks for
 * sign-in, closes the screen and redraws the mine screen. A second test starts the about screen
 * directly and drives the agreement page's WebViewClient and JavaScript bridge to check what they
 * let through. Each test gets a fresh AccountFlow in setUp and releases it in tearDown.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.widget.webview.AppInterface;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.AccountFlow;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job 3: the about screen, signed in, from the mine screen's about card. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        // A new flow per test gives each test its own TestSupport session and its own activity
        // list.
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

        // The expected version comes from the package manager. A null versionName must show as
        // empty text.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals(version == null ? "" : version,
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(AccountFlow.texts(about), AccountFlow.texts(about).contains("关于"));

        AccountFlow.click(about, R.id.tv_agreement);
        // The intent is only read, not started, since just its target and extras matter here.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL and title travel as the key_url and key_title extras.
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
        // The mine screen was never recreated, so these checks show it updated its header by
        // itself after logout.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lay_login_no).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.lay_login_has).getVisibility());
    }

    /** The agreement page: another site opens in the browser; its bridge opens no inner screen and goes back. */
    @Test
    public void agreementPageKeepsOtherSitesAndInnerScreensOut() throws Exception {
        // Started from an empty intent, with no sign-in; the agreement page does not need a user.
        AboutActivity about = flow.start(AboutActivity.class, new Intent());
        AccountFlow.click(about, R.id.tv_agreement);
        WebViewActivity web = flow.next(about, WebViewActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(page);

        // true means the WebView does not load the outside URL itself. An intent with that URI is
        // launched instead, and the page stays on the agreement.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/ad.html"));
        assertEquals(Uri.parse("https://example.com/ad.html"), shadowOf(web).getNextStartedActivity().getData());
        assertEquals(AssetPathUtils.getAgreement(), shadow.getLastLoadedUrl());
        // The privacy asset page, by contrast, loads inside the same WebView.
        shadow.getWebViewClient().shouldOverrideUrlLoading(page, AssetPathUtils.getPrivate());
        assertEquals(AssetPathUtils.getPrivate(), shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(AssetPathUtils.getAgreement()); // both pages in the page's history
        shadow.pushEntryToHistory(AssetPathUtils.getPrivate());

        // The bridge is fetched under the name the page's scripts use.
        AppInterface bridge = (AppInterface) shadow.getJavascriptInterface("AppInterface");
        bridge.startActivity(SetActivity.class.getName());
        // SetActivity is refused, so no intent is recorded.
        assertNull(shadowOf(web).getNextStartedActivity());
        bridge.startActivity(SplashActivity.class.getName()); // the launcher: open to every app anyway
        assertEquals(SplashActivity.class.getName(), AccountFlow.nextName(web));

        bridge.goBack();
        TestSupport.settle();
        // With two history entries, the first back stays inside the page and does not close the
        // screen.
        assertEquals(1, shadow.getGoBackInvocations());
        bridge.goBack(); // on the first page: back leaves the screen
        TestSupport.settle();
        assertTrue(web.isFinishing());
    }
}
