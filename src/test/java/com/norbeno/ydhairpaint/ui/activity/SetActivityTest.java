/*
 * Tests SetActivity signed out, signed in with logout, and signed in with account cancellation.
 * The test object subscribes to EventBus so that each EventMessage code lands in posted, and the
 * tests assert which codes were posted. signIn puts a Gson-built UserInfo into UserManager before
 * the activity is built. setUp registers after TestSupport.start, and tearDown unregisters before
 * stop, so events from other tests are never collected.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** ui.activity.SetActivity, opened from MainActivity's "我的" tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetActivityTest {

    private TestSupport support;
    /**
     * Codes in posting order; it stays empty when nothing was posted during the test.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message.getCode());
    }

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        // Registration needs the public @Subscribe method above; without it EventBus would reject
        // this subscriber.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        support.stop();
    }

    private static void signIn() {
        UserManager.getInstance().setLogin(new Gson().fromJson("{\"openId\":\"o-1\",\"nickname\":\"小美\"}", UserInfo.class));
    }

    @Test
    public void signedOutShowsAppNameOpensPagesAndLogin() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        List<String> texts = TestSupport.texts(set.getWindow().getDecorView());
        // Signed out, the screen shows the app name and the login prompt but not the
        // privacy-settings entry.
        assertTrue(texts.toString(), texts.contains("发型脸型分析") && texts.contains("去登录") && !texts.contains("隐私设置"));

        set.findViewById(R.id.tv_private).performClick();
        Intent web = shadowOf(set).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertTrue(TestSupport.texts(page.getWindow().getDecorView()).contains("隐私政策"));
        // The privacy link opens WebViewActivity, which titles the page and loads a URL ending in
        // private.html.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("UserAgreement/private.html"));
        set.findViewById(R.id.tv_agreement).performClick();
        // The agreement link passes its URL in the key_url extra.
        assertTrue(shadowOf(set).getNextStartedActivity().getStringExtra("key_url").endsWith("UserAgreement/agreement.html"));

        // Cancelling the account while signed out only shows a toast; no screen is started.
        set.findViewById(R.id.tv_login_un_register).performClick();
        assertEquals("您未登陆账号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
        // Signed out, this button still opens RegisterActivity, and no event is posted.
        set.findViewById(R.id.tv_login_out).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void signedInLogsOutWith101() {
        signIn();
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        SetActivity set = controller.get();
        List<String> texts = TestSupport.texts(set.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小美") && texts.contains("退出登录"));

        set.findViewById(R.id.tv_login_out).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // Logging out posts exactly one event, with code 101.
        assertEquals(List.of(101), posted);
        // Pausing and resuming makes the screen redraw for the signed-out state and show the login
        // prompt again.
        controller.pause().resume();
        assertTrue(TestSupport.texts(set.getWindow().getDecorView()).contains("去登录"));
    }

    @Test
    public void accountCancellationAsksTheServerClockThenLogsOut() throws Exception {
        signIn();
        ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
        SetActivity set = controller.get();
        set.findViewById(R.id.tv_login_un_register).performClick();
        // Settles so the server request behind the cancellation completes before the asserts.
        TestSupport.settle();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(101), posted);
        // The success toast stays over the next screen.
        controller.pause().stop();
        // The success toast must not be cancelled when the activity stops.
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());

        // Without the server nothing changes.
        signIn();
        // With the server stopped, the cancellation request fails, so the user stays signed in.
        support.appServer.stop();
        set.findViewById(R.id.tv_login_un_register).performClick();
        TestSupport.settle();
        assertTrue(UserManager.getInstance().isLogin());
    }
}
