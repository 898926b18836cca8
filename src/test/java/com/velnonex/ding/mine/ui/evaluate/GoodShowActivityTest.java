/*
 * Runs the good-review screen in Robolectric through its two steps, with real PNG files in a fresh
 * temp folder as the gallery. The test opens the market page, leaves the screen and comes back,
 * and then picks pictures through the PictureSelector activity, which it builds itself and clicks
 * by grid position. Toasts and layout visibility are checked after each step. A second instance of
 * the screen is built at the end, so the completed state must outlast the first instance.
 */
package com.velnonex.ding.mine.ui.evaluate;

import static com.norbeno.ydhairpaint.TestSupport.idle;
import static com.norbeno.ydhairpaint.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GoodShowActivityTest {

    /**
     * Upload waits for the review step; an old picture is refused, a fresh screenshot is shown and
     * the evaluation is marked done.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void picksScreenshotAfterReviewAndMarksItDone() throws Exception {
        // nanoTime keeps each run's folder apart, so pictures left by an earlier run cannot become
        // the item the picker shows first.
        File dir = new File(System.getProperty("java.io.tmpdir"), "good-show-" + System.nanoTime());
        dir.mkdirs();
        File old = new File(dir, "old.png");
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", old);
        // Backdated by 5 * 60 * 1000 = 300000 ms, so this picture is older than the review step;
        // the first pick below expects it to be refused.
        old.setLastModified(System.currentTimeMillis() - 5 * 60 * 1000);
        // Granted before setup, so both this screen and the picker built later already hold
        // storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // setup() takes the activity through create, start and resume, so the binding's views are
        // ready for the checks that follow.
        ActivityController<GoodShowActivity> c = Robolectric.buildActivity(GoodShowActivity.class).setup();
        GoodShowActivity a = c.get();
        assertEquals(View.VISIBLE, a.binding.layGotoEvaluate.getVisibility());
        tap(a.binding.tvUpImage);
        // Upload is tried before the review step, and only the refusal toast may come of it.
        assertEquals("请先完成第一步：去评论", ShadowToast.getTextOfLatestToast());

        tap(a.binding.tvGoToEvaluate);
        // getNextStartedActivity takes the market intent off the application's queue, so a later
        // call in pick sees only the picker intent.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(market.getDataString(), market.getDataString().startsWith("market://details?id="));
        // The screen is left and resumed after 11000 ms of idling, standing for time spent in the
        // store; only after this does the upload flow go on.
        c.pause().stop();
        idle(11000);
        c.restart().resume();

        // At this point the folder holds only old.png, so the refusal toast is expected and the
        // goto layout stays visible.
        pick(a, dir);
        assertEquals("请确认截图是否正确，是否已经完成好评", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.binding.layGotoEvaluate.getVisibility());

        // shot.png gets the current time as its modification time, unlike the backdated old.png.
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "shot.png"));
        pick(a, dir);
        assertEquals("恭喜您，等待审核~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.binding.layCompleteEvaluate.getVisibility());
        assertEquals(View.GONE, a.binding.layGotoEvaluate.getVisibility());
        // Pending work is let finish before the screenshot view is checked for a drawable.
        settle();
        assertNotNull(a.binding.ivScreenshot.getDrawable());

        // A new start of the screen still shows the sent review.
        GoodShowActivity again = Robolectric.buildActivity(GoodShowActivity.class).setup().get();
        // This is a fresh instance, so the completed layout must come from stored state and not
        // from the first activity's fields.
        assertEquals(View.VISIBLE, again.binding.layCompleteEvaluate.getVisibility());
    }

    /** A tap after the screen's fast-click guard (300 ms of the wall clock) has passed. */
    private static void tap(View view) throws InterruptedException {
        // 350 ms is above the 300 ms guard. The sleep is real because the guard reads the wall
        // clock, which Robolectric's idling does not move.
        Thread.sleep(350);
        view.performClick();
    }

    /** Taps upload and picks the newest picture of dir in the gallery. */
    private static void pick(GoodShowActivity a, File dir) throws InterruptedException {
        tap(a.binding.tvUpImage);
        idle(100);
        // The started intent is the picker request, and the extra points the picker at the test
        // folder instead of the device gallery.
        Intent intent = shadowOf(a).getNextStartedActivity().putExtra(PictureConfig.EXTRA_DIRECTORY, dir.getAbsolutePath());
        // Robolectric records started activities without launching them, so the picker is built
        // from that intent by hand.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The grid is reached by position: the content view's first child, then its second child,
        // then that child's first child. A change to the picker layout breaks this path.
        GridView grid = (GridView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        // Clicks position 0 with a null view and id 0; the result goes back to the screen without
        // a further tap.
        grid.performItemClick(null, 0, 0);
    }
}
