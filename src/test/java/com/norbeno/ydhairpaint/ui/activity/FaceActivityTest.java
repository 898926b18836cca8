/*
 * Exercises FaceActivity as its callers reach it, through FaceActivity.launch, against the servers
 * that TestSupport starts. setUp also nulls BaiduAuthService's static token, so each test begins
 * without one. analyse() opens a photo, settles, checks every part of the result screen, and
 * returns summary plus detail so two runs can be told apart. The second test runs three failures
 * in order: no token, undecodable bytes, then no network. The first step's settle fetches the
 * token that the second step relies on.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.baidu.BaiduAuthService;
import com.norbeno.ydhairpaint.ui.widget.scan.CameraScannerMaskView;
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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceActivityTest {

    private TestSupport support;
    private File dir;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        dir = Files.createTempDirectory("face").toFile();
        // The token cache is static: each test starts with none, as a fresh process does.
        Field token = BaiduAuthService.class.getDeclaredField("sAccessToken");
        token.setAccessible(true);
        // Unlike the static fields reset in TestSupport, this cache is cleared here.
        token.set(null, null);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** A small JPEG whose pixels follow base (warm / bright vs cool / dark). */
    private String photo(String name, int base) throws Exception {
        return TestSupport.photo(dir, name, base);
    }

    /** Opens FaceActivity as its callers do, through FaceActivity.launch. */
    private static FaceActivity open(Activity caller, String path) {
        FaceActivity.launch(caller, path);
        // The intent launch() produced is taken from the caller's shadow, so it carries exactly
        // the extras real callers send. open() does not settle, which lets a test read toasts
        // shown during create before any background answer arrives.
        return Robolectric.buildActivity(FaceActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static boolean scanning(FaceActivity face) {
        return ((CameraScannerMaskView) face.findViewById(R.id.face_iv_photo_scan)).isScanning();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String analyse(Activity home, String path) throws Exception {
        FaceActivity face = open(home, path);
        TestSupport.settle();
        assertFalse(scanning(face));
        assertEquals(View.VISIBLE, face.findViewById(R.id.layout_result_view).getVisibility());
        String summary = text(face, R.id.tv_result_top_summary);
        // With no (?s), the summary must be exactly four lines, and the gender and face shape must
        // be one of the listed values.
        assertTrue(summary, summary.matches("颜值：\\d+\\.\\d\\d 分\n年龄：\\d+\n性别：(男性|女性)\n脸型：(正方形|三角形|椭圆|心形|圆形)"));
        String detail = text(face, R.id.tv_result_bottom_detail_value);
        assertTrue(detail, detail.startsWith("根据分析结果，您为") && detail.contains("您的颜值评分为，"));
        assertEquals("您的脸型特征", text(face, R.id.tv_result_bottom_features_title));
        assertFalse(text(face, R.id.tv_result_bottom_features_value).isEmpty());
        List<String> texts = TestSupport.texts(face.findViewById(R.id.layout_result_view));
        // A bar counts as shown when some visible text starts or ends with its label.
        for (String bar : new String[]{"情绪", "表情", "左眼", "右眼", "眼镜", "人种"}) {
            assertTrue(bar + " in " + texts, texts.stream().anyMatch(t -> t.startsWith(bar) || t.endsWith(bar)));
        }
        // Summary plus detail serves as the fingerprint that twoPhotosGetTheirOwnAnalysis
        // compares.
        return summary + detail;
    }

    @Test
    public void twoPhotosGetTheirOwnAnalysis() throws Exception {
        // HomeActivity fetches the token early, so the analysis finds one.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settling here lets HomeActivity's token request answer before the first analysis.
        TestSupport.settle();
        String first = analyse(home, photo("warm.jpg", 0xE0A080));
        String second = analyse(home, photo("cool.jpg", 0x203050));
        // Different pixels must give a different summary or detail.
        assertNotEquals(first, second);
    }

    @Test
    public void noTokenNoFaceAndNoNetworkEndAsTheCodeSays() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String photo = photo("me.jpg", 0xC09070);

        // No token yet: asks for one, says so, does not scan.
        FaceActivity face = open(caller, photo);
        // The toast is read before any settle, so it comes from create itself, while no token is
        // held.
        assertEquals("发生异常，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(scanning(face));
        TestSupport.settle();
        // Settling lets the token request answer, and the next two steps reuse that token.
        assertNotNull(BaiduAuthService.getAccessToken());

        // Bytes that are no image: the server's message, the scan stops on the scan page.
        File junk = new File(dir, "junk.jpg");
        Files.write(junk.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        face = open(caller, junk.getAbsolutePath());
        TestSupport.settle();
        assertEquals("pic not has face", ShadowToast.getTextOfLatestToast());
        assertFalse(scanning(face));
        assertEquals(View.VISIBLE, face.findViewById(R.id.face_scan_layout).getVisibility());
        // The result stays INVISIBLE, not GONE, while the scan page remains in view.
        assertEquals(View.INVISIBLE, face.findViewById(R.id.layout_result_view).getVisibility());

        // No network: a toast, no upload, no scan.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the no-network branch run when the next activity is created.
        shadowOf(cm).setActiveNetworkInfo(null);
        face = open(caller, photo);
        // The expected text is read from the same string resource the screen uses.
        assertEquals(caller.getString(R.string.str_no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(scanning(face));
    }
}
