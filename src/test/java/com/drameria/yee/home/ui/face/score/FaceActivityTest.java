/*
 * Drives the face-score screen under Robolectric with native graphics, as a new user would meet
 * it. Each test starts fresh servers and a temp folder. It builds FaceActivity from an intent that
 * carries the photo path under "key_image", then settles the main looper so the analysis answers
 * arrive before anything is asserted. The daily FACE usage count builds up across the open calls
 * within one test and is reset only through TestSupport.start in setUp, so the order of the steps
 * inside each test matters.
 */
package com.drameria.yee.home.ui.face.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norbeno.frameworklib.utils.FileUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.torrilia.faceanalysis.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


import app.vip.FeatureUsage;

/** drameria FaceActivity, started as `am start` would with the picked photo in "key_image", by a new user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceActivityTest {

    private TestSupport support;
    private File dir;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        // Each test gets its own folder, so the generated photos and the unreadable file never
        // collide between tests.
        dir = Files.createTempDirectory("score").toFile();
    }

    @After
    public void tearDown() {
        // Stops both servers and clears their URL properties, so the next test's start() binds new
        // ports.
        support.stop();
    }

    private String photo(String name, int base) throws Exception {
        return TestSupport.photo(dir, name, base);
    }

    private FaceActivity open(String path) throws Exception {
        // The intent carries only the path extra, with no other launch state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceActivity.class).putExtra("key_image", path);
        // setup() runs create, start and resume. settle() then lets the analysis calls answer and
        // the posted UI updates run before the views are read.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, intent).setup().get();
        TestSupport.settle();
        return face;
    }

    private static String summary(FaceActivity face) {
        return ((TextView) face.findViewById(R.id.tv_result_top_summary)).getText().toString();
    }

    @Test
    public void firstPhotoIsScoredAndSharedThenTheDailyFreeUseEndsAtTheVipGate() throws Exception {
        FaceActivity first = open(photo("warm.jpg", 0xE0A080));
        assertEquals(View.VISIBLE, first.findViewById(R.id.layout_result_view).getVisibility());
        String score = summary(first);
        // (?s) lets the trailing .* cross line breaks, so whatever follows the gender line is
        // accepted. The score must have exactly two decimals, for example "颜值：87.25 分".
        assertTrue(score, score.matches("(?s)颜值：\\d+\\.\\d\\d 分\n年龄：\\d+\n性别：.*"));
        assertTrue(TestSupport.texts(first.binding.scaningFace).contains("您的脸型特征"));
        assertEquals(View.GONE, first.binding.rechargeView.getVisibility());
        // A scored result counts one use of the day, and the toast then reports none left.
        assertEquals(1, FeatureUsage.getDailyUsage(FeatureUsage.Feature.FACE));
        assertEquals("获得免费体验次数1,还剩0次", ShadowToast.getTextOfLatestToast());
        // The first results offer the share dialog; saving the picture is one of its shares.
        DialogFragment share = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("invite");
        assertNotNull(share);
        share.requireDialog().findViewById(R.id.lay_share_save).performClick();
        TestSupport.settle();
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast());
        // The saved card is the whole result as it shows now, its photo loaded.
        File[] saved = new File(FileUtils.getImageSavePath()).listFiles();
        assertEquals(1, saved.length);
        Bitmap card = BitmapFactory.decodeFile(saved[0].getPath());
        View content = first.binding.scaningFace.getScanResultContent();
        assertEquals(content.getWidth() + "x" + content.getHeight(), card.getWidth() + "x" + card.getHeight());
        int[] at = new int[2], photoAt = new int[2];
        View photo = first.binding.scaningFace.getPhotoView();
        content.getLocationInWindow(at);
        photo.getLocationInWindow(photoAt);
        // The photo's window position minus the content's window position gives its offset inside
        // the card. For example, content at (0, 200) and a 200x200 photo at (40, 260) give the
        // sample point (40 + 100, 60 + 100) = (140, 160).
        int pixel = card.getPixel(photoAt[0] - at[0] + photo.getWidth() / 2, photoAt[1] - at[1] + photo.getHeight() / 2);
        // The warm photo's base has red 0xE0 and blue 0x80, and the pattern adds at most 15 to
        // each. A centre pixel above 0xC0 red and below 0xB0 blue therefore shows that the photo,
        // not an empty backdrop, was drawn into the saved card.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 0xC0 && Color.blue(pixel) < 0xB0);

        // The day's free use is spent: the second photo is analysed but locked behind the VIP offer
        // (billing answers unpaid, so the user stays locked).
        FaceActivity second = open(photo("cool.jpg", 0x203050));
        // A different summary shows the second photo was analysed on its own, even though its
        // result stays locked.
        assertNotEquals(score, summary(second));
        assertEquals(View.VISIBLE, second.binding.rechargeView.getVisibility());
        assertTrue(TestSupport.texts(second.binding.rechargeView).contains("开通VIP后，即可查看分数和测脸详情"));
        // The locked attempt still counts, raising the day's usage from 1 to 2.
        assertEquals(2, FeatureUsage.getDailyUsage(FeatureUsage.Feature.FACE));
        second.findViewById(R.id.tv_recharge_open).performClick();
        // The class name is compared as a string.
        assertEquals("com.norbeno.ydhairpaint.ui.rq.activity.VipActivity",
                org.robolectric.Shadows.shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPictureWithNoFaceIsNoResultAndLeavesTheDayFreeTry() throws Exception {
        File noFace = new File(dir, "no-face.jpg");
        // These bytes are no image, so face detection fails.
        Files.write(noFace.toPath(), "not a picture".getBytes());
        FaceActivity failed = open(noFace.getPath());
        assertEquals("检测失败", ShadowToast.getTextOfLatestToast());
        // A failed detection spends none of the day's free use.
        assertEquals(0, FeatureUsage.getDailyUsage(FeatureUsage.Feature.FACE));
        // With no result, the share dialog is never offered.
        assertNull(failed.getSupportFragmentManager().findFragmentByTag("invite"));

        // Because the failure spent nothing, a good photo in the same test is still the free one
        // and shows unlocked.
        FaceActivity next = open(photo("warm.jpg", 0xE0A080));
        assertEquals(View.VISIBLE, next.findViewById(R.id.layout_result_view).getVisibility());
        assertEquals(View.GONE, next.binding.rechargeView.getVisibility());
    }
}
