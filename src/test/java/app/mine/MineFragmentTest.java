/*
 * Drives MineFragment inside a Robolectric FragmentActivity, with TestSupport's app server. The
 * test checks the signed-out texts, signs in through RegisterActivity's QQ button, places an order
 * on VipActivity and marks it paid on the server, then checks every row's target and two feedback
 * submissions. settle() runs after each action and before its asserts. started() takes the host's
 * next started intent, so each row click must start exactly one activity for later checks to stay
 * aligned.
 */
package app.mine;

import static com.norbeno.ydhairpaint.TestSupport.settle;
import static com.norbeno.ydhairpaint.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.rq.activity.MineBillActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.SetActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;
import com.velnonex.ding.mine.ui.evaluate.GoodShowActivity;
import com.velnonex.ding.mine.ui.report.ReportActivity;
import com.velnonex.ding.mine.ui.set.PrivateSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.Bmob;
import feedback.FeedbackDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Signed out, the VIP card asks for sign-in; signed in through the login row the page shows the
     * name, and an order of the VIP screen paid on the server makes the VIP line show its end. Each row opens
     * its screen or dialog; feedback sent from its dialog is kept with its user.
     */
    @Test
    public void showsTheUserAndVipStateAndOpensEachRow() throws Exception {
        // start and stop bracket the whole run, so stop still runs when an assert fails.
        TestSupport support = TestSupport.start();
        try {
            run(support);
        } finally {
            support.stop();
        }
    }

    private static void run(TestSupport support) throws Exception {
        // setup() takes the host through create, start and resume, so the fragment is added to a
        // resumed activity.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        MineFragment mine = MineFragment.Companion.newInstance();
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        settle();
        View page = mine.binding.getRoot();
        // Signed out, the page shows the app name, the sign-in prompt and the new-user VIP price;
        // on failure the message prints all the texts.
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("发型脸型分析", "立即登录", "新用户仅6.8元")));

        // Signed out, the VIP card leads to sign-in rather than to the VIP screen.
        started(host, mine.binding.mineVipCard, RegisterActivity.class);
        // RegisterActivity is built from the login row's own intent, so it gets the same extras
        // the row sent.
        Intent signIn = started(host, mine.binding.mineTop, RegisterActivity.class);
        ActivityController<RegisterActivity> registerController = Robolectric.buildActivity(RegisterActivity.class, signIn).setup();
        Activity register = registerController.get();
        // The agreement is ticked before the QQ button is pressed.
        register.findViewById(R.id.tv_login_agreement).performClick();
        register.findViewById(R.id.iv_login_qq).performClick();
        settle();
        // The fragment picks up the sign-in without being rebuilt: the QQ name replaces the
        // prompt, while the new-user price stays because nothing is paid yet.
        assertTrue(texts(page).toString(), texts(page).contains("QQ用户"));
        assertFalse(texts(page).contains("立即登录"));
        assertTrue(texts(page).contains("新用户仅6.8元"));

        // An order made on the VIP screen that the page opens, then paid on the server.
        String openId = UserManager.getInstance().getOpenId();
        // The VIP screen is built from the intent that the open button started, and tv_pay places
        // the order.
        ActivityController<VipActivity> vip = Robolectric.buildActivity(VipActivity.class, started(host, mine.binding.mineVipOpen, VipActivity.class)).setup();
        vip.get().findViewById(R.id.tv_pay).performClick();
        settle();
        // Both screens leave, as the user goes back: they hold EventBus subscriptions that outlive a test.
        vip.pause().stop().destroy();
        registerController.pause().stop().destroy();
        // Exactly one order for this openId has reached the server.
        List<String> orders = support.appServer.orderIds(openId);
        assertEquals(1, orders.size());
        // A pause and resume while the order is unpaid still shows the new-user price.
        controller.pause().resume();
        settle();
        assertTrue(texts(page).contains("新用户仅6.8元"));
        // markPaid returns true for a known order id; the next resume makes the VIP line end in 到期
        // and hides the price tag.
        assertTrue(support.appServer.markPaid(orders.get(0)));
        controller.pause().resume();
        settle();
        assertTrue(texts(page).toString(), mine.binding.mineVipPrice.getText().toString().endsWith("到期"));
        assertEquals(View.GONE, mine.binding.mineVipPriceTag.getVisibility());

        // Once the user is VIP, the card leads to the VIP screen instead of sign-in.
        started(host, mine.binding.mineVipCard, VipActivity.class);
        started(host, mine.binding.mineVipOpen, VipActivity.class);
        started(host, mine.binding.mineOrder, MineBillActivity.class);
        started(host, mine.binding.mineReport, ReportActivity.class);
        started(host, mine.binding.minePrivateSet, PrivateSetActivity.class);
        started(host, mine.binding.mineSet, SetActivity.class);
        started(host, mine.binding.mineGoodEvaluate, GoodShowActivity.class);
        // Help and agreement both open WebViewActivity; the key_url extra tells them apart,
        // private.html for help and agreement.html for the agreement.
        assertTrue(started(host, mine.binding.mineHelp, WebViewActivity.class).getStringExtra("key_url").endsWith("private.html"));
        assertTrue(started(host, mine.binding.mineAgreement, WebViewActivity.class).getStringExtra("key_url").endsWith("agreement.html"));
        // Invite opens a dialog fragment tagged invite rather than an activity, so it is looked up
        // in the child fragment manager.
        mine.binding.mineInvite.performClick();
        settle();
        assertTrue(mine.getChildFragmentManager().findFragmentByTag("invite") instanceof InviteDialog);

        // Feedback from this user, then from another: a row of the Bmob store each.
        sendFeedback(mine, "希望多些短发", "qq 12345");
        // Switching the signed-in account to openId o-2 changes the userId that the next feedback
        // row carries.
        UserManager.getInstance().setLogin(new Gson().fromJson("{\"openId\":\"o-2\"}", UserInfo.class));
        sendFeedback(mine, "加载慢", "");
        // Reads the Bmob store file in the host's files directory and takes its Feedback array.
        JsonArray rows = JsonParser.parseString(new String(Files.readAllBytes(new File(host.getFilesDir(), Bmob.STORE_FILE).toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("Feedback");
        List<List<String>> sent = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonObject r = row.getAsJsonObject();
            // Each row is reduced to content, contact and userId, in that order.
            sent.add(List.of(r.get("content").getAsString(), r.get("contact").getAsString(), r.get("userId").getAsString()));
        }
        // Rows keep their submission order, and an empty contact is stored as an empty string.
        assertEquals(List.of(List.of("希望多些短发", "qq 12345", openId), List.of("加载慢", "", "o-2")), sent);
        // Destroying the host last tears down the fragment as well.
        controller.pause().stop().destroy();
    }

    /** The feedback row's dialog, filled in and sent; it closes once the row is saved. */
    private static void sendFeedback(MineFragment mine, String text, String contact) throws InterruptedException {
        mine.binding.mineFeedback.performClick();
        settle();
        // The dialog sits under the tag "tag" in the child fragment manager; requireView throws if
        // it has no view yet.
        View dialog = ((FeedbackDialog) mine.getChildFragmentManager().findFragmentByTag("tag")).requireView();
        ((EditText) dialog.findViewById(R.id.feedback_input)).setText(text);
        ((EditText) dialog.findViewById(R.id.feedback_contact)).setText(contact);
        dialog.findViewById(R.id.feedback_send).performClick();
        settle();
        // The dialog removes itself once the row is saved, so the tag lookup now gives null.
        assertNull(mine.getChildFragmentManager().findFragmentByTag("tag"));
    }

    private static Intent started(Activity host, View row, Class<?> expected) {
        // performClick returns true only when a click listener is set, so a row without one fails
        // here.
        assertTrue(row.performClick());
        // getNextStartedActivity removes the intent from the queue and returns null when nothing
        // was started.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The comparison is by class name because the intent's component holds names only.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
