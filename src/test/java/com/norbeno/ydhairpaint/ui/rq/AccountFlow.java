/*
 * Drives the account screens under Robolectric the way a user would, on top of one TestSupport
 * session made in the constructor and stopped by finish(). start() builds each activity fully set
 * up and records its controller. next() reads the intent the previous activity launched, checks
 * its target class and starts it through start(), so screens chain from openMine() onward. click,
 * drag, leaveAndReturn and the pay loop each end with TestSupport.settle(), so pending work has
 * run before the caller asserts. A test must call finish() when done, or the activities and the
 * support session stay alive.
 */
package com.norbeno.ydhairpaint.ui.rq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.activity.HomeActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.MineActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.torrilia.faceanalysis.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


/**
 * The account jobs as a new user walks them: the app from HomeActivity's mine icon, each screen
 * started as the previous one asks, sign-in through the QQ stand-in, and paid orders made through
 * the app's own pay button and then marked paid by the test. Destroys what it started in finish().
 */
public final class AccountFlow {

    public final TestSupport support;
    /**
     * Every controller made by start(), in creation order. finish() walks it backwards, and
     * leaveAndReturn() searches it by activity identity.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public AccountFlow() throws Exception {
        support = TestSupport.start();
    }

    public void finish() {
        // Reverse order mirrors a back stack: screens started later are destroyed before the ones
        // that launched them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // A screen the test already finished or paused may reject another pause. Each
                // failure is swallowed so the loop continues and support.stop() still runs.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already paused or destroyed
            }
        }
        support.stop();
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so the returned activity is
        // visible and its views are bound.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        TestSupport.settle();
        return controller.get();
    }

    /** The user leaves the screen and comes back to it. */
    public void leaveAndReturn(Activity activity) throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                // Only the matching controller runs the leave-and-return cycle. An activity not
                // started through this flow is passed over without error, and settle() still runs.
                controller.pause().stop().restart().start().resume();
            }
        }
        TestSupport.settle();
    }

    /** Starts the activity {@code from} asked for last; fails when it asked for none or another. */
    public <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // getNextStartedActivity consumes the recorded intent, so a second call with no new launch
        // returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        // Compares full class names; a launch of another screen fails here and names that screen's
        // class in the message.
        assertTrue("started " + intent.getComponent().getClassName(),
                intent.getComponent().getClassName().equals(expected.getName()));
        // The launching screen's own intent is reused, so any extras it set reach the new
        // activity.
        return start(expected, intent);
    }

    /** The activity {@code from} asked for last, or null. */
    public static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This also consumes the intent, so two checks in a row see a second launch or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        assertNotNull(view);
        // performClick returns false when the view has no click listener, so a view that reacts to
        // nothing fails here.
        assertTrue(view.performClick());
        TestSupport.settle();
    }

    public static String texts(Activity activity) {
        // Gathers the texts TestSupport collects from the whole window into one string, used both
        // for contains() and as an assertion message.
        return TestSupport.texts(activity.getWindow().getDecorView()).toString();
    }

    /** HomeActivity's mine icon, as the user taps it. */
    public MineActivity openMine() throws Exception {
        HomeActivity home = start(HomeActivity.class, new Intent(Intent.ACTION_MAIN));
        // The mine icon sits inside the head view, so the lookup goes through view_head first;
        // this click is not asserted.
        home.findViewById(R.id.view_head).findViewById(R.id.tv_right).performClick();
        return next(home, MineActivity.class);
    }

    /** From the mine screen: the login row, the agreement, the QQ button; the sign-in screen closes. */
    public RegisterActivity signInWithQq(MineActivity mine) throws Exception {
        click(mine, R.id.lay_login_no);
        RegisterActivity register = next(mine, RegisterActivity.class);
        click(register, R.id.tv_login_agreement);
        click(register, R.id.iv_login_qq);
        // A successful sign-in finishes the sign-in screen, so a screen that stays open fails the
        // test.
        assertTrue("sign-in screen still open", register.isFinishing());
        return register;
    }

    /** Taps the VIP screen's pay button {@code count} times, then pays each new order as WeChat would. */
    public List<String> payOrders(VipActivity vip, int count) throws Exception {
        String openId = UserManager.getInstance().getOpenId();
        // Existing orders for this user are counted first, so only the orders these taps make are
        // returned. For example, with 2 before and count 3, the result is ids.subList(2, 5).
        int before = support.appServer.orderIds(openId).size();
        for (int i = 0; i < count; i++) {
            vip.findViewById(R.id.tv_pay).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife takes one tap per main-loop turn
        }
        TestSupport.settle();
        List<String> ids = support.appServer.orderIds(openId);
        // The sublist is copied so later server changes can't alter the result. It assumes the
        // server lists new ids after old ones.
        List<String> made = new ArrayList<>(ids.subList(before, ids.size()));
        for (String id : made) {
            // markPaid must accept every new order; a false return fails the test.
            assertTrue(support.appServer.markPaid(id));
        }
        return made;
    }

    /** A finger drag on the view from y1 to y2 (pixels in the view). */
    public static void drag(View view, float y1, float y2) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves, each 10 ms after the last. A drag from 10 to 110 sends y =
            // 20, 30, … 110.
            float y = y1 + (y2 - y1) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 20 ms after the last move, at the end point, which closes the
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y2, 0));
        TestSupport.settle();
    }
}
