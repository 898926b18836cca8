/*
 * Runs MainActivity and MineFragmentActivity directly under Robolectric with native graphics, so
 * TestSupport.drawn can read what the custom views draw. The first test advances the main looper
 * to watch the scan bar end, the result cards fill and the scan start again. It then taps each tab
 * to check which screen it launches, and checks that back goes to the launcher instead of
 * finishing. The other tests check the mine screen for a user set straight into UserManager, and
 * the face tab's photo pick, whose result leads to FaceActivity with the compressed path. Each
 * test starts and stops its own TestSupport session.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import static com.norbeno.ydhairpaint.TestSupport.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.activity.SetActivity;
import com.norbeno.ydhairpaint.ui.activity.FaceActivity;
import com.norbeno.ydhairpaint.ui.activity.HairListActivity;
import com.torrilia.faceanalysis.R;
import com.torrilia.hairlib.ui.activity.PhotosListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The other version's home (rq MainActivity), started as `am start` would: scan demo, tabs, report, mine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RqMainActivityTest {

    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs everything due in that span, with
        // no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }


    /** Past the binding's debounce (main looper) and onCLicks' 300 ms double-click guard (wall clock). */
    private static void pause() {
        // Both waits are needed: idling moves no wall-clock time, and sleeping runs no looper
        // tasks.
        idle(1000);
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    private static String tap(Activity activity, View view) {
        pause();
        assertTrue(view.performClick());
        // Returns the launched class name, or null if the tap started nothing; the intent is
        // consumed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void scanDemoRepeatsAndTabsOpenTheirScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View card1 = main.findViewById(R.id.view_home_result_1);
        View bar = main.findViewById(R.id.home_camera_bar_view);

        // 1000 plus 2600 ms puts the looper 3.6 s in, past the 2.5 s bar.
        idle(1000);
        idle(2600); // the bar (2.5 s) has ended, the cards started
        assertEquals(Arrays.asList("年龄", "21"), drawn(card1));
        assertEquals(Arrays.asList("颜值", "92.8"), drawn(main.findViewById(R.id.view_home_result_2)));
        assertFalse(drawn(bar).contains("rect"));
        boolean again = false; // the scan restarts 5 s after the bar ended
        // Polls every 500 ms for at most 20 steps (10 s of looper time) and stops once the bar
        // draws a rect again.
        for (int i = 0; i < 20 && !again; i++) {
            idle(500);
            again = drawn(bar).contains("rect");
        }
        assertTrue(again);

        // Each tap first waits through pause(), so the click guard doesn't swallow the next tap.
        assertEquals(HairListActivity.class.getName(), tap(main, main.findViewById(R.id.lay_tab_hair)));
        assertEquals(PhotosListActivity.class.getName(), tap(main, main.findViewById(R.id.lay_tab_photos)));
        assertEquals(ReportActivity.class.getName(), tap(main, main.findViewById(R.id.lay_report)));
        assertEquals(MineFragmentActivity.class.getName(),
                tap(main, main.findViewById(R.id.view_head).findViewById(R.id.tv_right)));

        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        // Back sends a home intent and leaves MainActivity running.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void mineScreenShowsTheSignedInUserAndOpensItsRows() throws Exception {
        // The user is set before the screen is built, so the signed-in header is drawn from the
        // start.
        UserManager.getInstance().setLogin(new Gson().fromJson("{\"openId\":\"o-2\",\"nickname\":\"小美\"}", UserInfo.class));
        MineFragmentActivity mine = Robolectric.buildActivity(MineFragmentActivity.class).setup().get();
        TestSupport.settle();
        List<String> texts = TestSupport.texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小美") && texts.contains("您暂未开通会员 立即开通"));
        mine.findViewById(R.id.min_lay_set).performClick();
        assertEquals(SetActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.mine_lay_vip).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void faceTabPicksPhotoAndOpensFaceAnalysis() {
        // Granting storage permissions first lets the face tab go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pause();
        main.findViewById(R.id.lay_tab_face).performClick();
        // A short idle lets the tap's posted work start the picker.
        idle(100);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);

        LocalMedia media = new LocalMedia("/sdcard/me.jpg");
        media.setCompressPath("/sdcard/picture_compress/me.jpg");
        // The result carries a one-item selection list in the picture library's result extra.
        Intent result = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media)));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Intent face = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        // The compressed path, not the original path, is passed on as key_path.
        assertEquals("/sdcard/picture_compress/me.jpg", face.getStringExtra("key_path"));
    }
}
