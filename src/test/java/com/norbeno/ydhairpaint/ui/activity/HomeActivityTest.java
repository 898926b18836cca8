/*
 * Robolectric tests that drive HomeActivity through its looping scan demo, its first-run agreement
 * dialog, the face-tab photo pick, a refused storage permission and the mine shortcut. Each test
 * builds a fresh activity with setup(), taps views by id, and then reads the intents the shadow
 * activity captured instead of following them. When a target screen's content matters, the test
 * builds that activity from the captured intent. Every test is bracketed by TestSupport.start and
 * stop, and time is advanced with idle so animations and posted work can run.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static com.norbeno.ydhairpaint.TestSupport.drawn;
import static com.norbeno.ydhairpaint.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.norbeno.ydhairpaint.ui.rq.activity.MineActivity;
import com.norbeno.ydhairpaint.ui.rq.dialog.AgreementDialog;
import com.norbeno.ydhairpaint.ui.widget.scan.ScannerBarView;
import com.torrilia.faceanalysis.R;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }



    /**
     * Returns the first fragment of the given type in the activity's support fragment manager, or
     * null when none is attached. Tests use the null result to prove a dialog was dismissed or
     * never shown. Only the activity's own fragments are searched, not child fragments.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Back and cancel on these screens start the home launcher instead of finishing. Only the
     * action and the home category are checked, so any launcher component passes.
     */
    private static void assertLauncher(Intent intent) {
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void scanDemoAnimatesCardsAndRepeatsUntilDestroyed() {
        // setup() runs create, start, resume and makes the window visible, so the scan animation
        // gets frames from the first idle call.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ScannerBarView bar = home.findViewById(R.id.home_camera_bar_view);
        View card1 = home.findViewById(R.id.view_home_result_1);
        View card2 = home.findViewById(R.id.view_home_result_2);
        View card3 = home.findViewById(R.id.view_home_result_3);

        // At t = 1 s the bar is partway through its first run, so its drawing includes a rect and
        // the first card has drawn no age label yet.
        idle(1000);
        assertTrue(drawn(bar).contains("rect"));
        assertFalse(drawn(card1).contains("年龄"));

        idle(2300); // t = 3.3 s: the bar's 2.5 s run has ended (it starts on the first frames), the cards start
        assertFalse(drawn(bar).contains("rect"));
        assertEquals(Arrays.asList("年龄", "21"), drawn(card1));
        assertEquals(Arrays.asList("颜值", "92.8"), drawn(card2));
        assertEquals(Arrays.asList("椭圆形"), drawn(card3));

        idle(5700); // t = 9 s: cards faded out (5 s after they began), the scan restarted 5 s after its end
        // The fade-out is checked through view alpha, not drawn text, because a fully transparent
        // card can still draw its text.
        assertEquals(0f, card1.getAlpha(), 0.01f);
        assertTrue(drawn(bar).contains("rect"));
        idle(2000); // t = 11 s: the second run ended, cards again
        // The wider tolerance lets the fade-in of the second round be just short of complete.
        assertEquals(1f, card1.getAlpha(), 0.05f);

        // Destroying the activity must stop the loop. The cards of the second round began near t =
        // 11 s, so their own fade-out is over by t = 17 s. Alpha 0 together with no rect shows
        // that nothing restarted.
        controller.pause().stop().destroy();
        idle(6000); // t = 17 s: a live loop would be scanning again (restart about 15.5 s)
        assertFalse(drawn(bar).contains("rect"));
        assertEquals(0f, card1.getAlpha(), 0.01f);
    }

    @Test
    public void agreementShowsUntilAgreedAndOpensItsPages() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog appears because the "sp_show_agreement" flag is still false on a fresh
        // launch.
        AgreementDialog dialog = shown(home, AgreementDialog.class);
        assertNotNull(dialog);
        View view = dialog.requireView();

        // Cancel does not dismiss the dialog; it only sends the user to the launcher, and the
        // dialog is reused below.
        view.findViewById(R.id.tv_need_cancel).performClick();
        assertLauncher(shadowOf(home).getNextStartedActivity());

        // Each pair holds a page's expected title and asset path, in the same order as ids, so
        // entry i is matched with the click on ids[i].
        String[][] links = {{"服务协议", "UserAgreement/agreement.html"}, {"隐私政策", "UserAgreement/private.html"}};
        int[] ids = {R.id.tv_need_agreement, R.id.tv_need_private};
        for (int i = 0; i < ids.length; i++) {
            view.findViewById(ids[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            // The web activity is built from the captured intent, so its title text and loaded URL
            // can be read without a real navigation.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            assertTrue(TestSupport.texts(web.getWindow().getDecorView()).contains(links[i][0]));
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            // The URL must be a file URL under android_asset. Opening the same asset on the next
            // line proves the file is packaged, because the WebView shadow only records the URL.
            assertTrue(url, url.startsWith("file:") && url.endsWith("/android_asset/" + links[i][1]));
            home.getAssets().open(links[i][1]).close();
        }

        view.findViewById(R.id.tv_need_sure).performClick();
        // The short idle lets the dismissal transaction commit before the fragment lookup.
        idle(100);
        assertNull(shown(home, AgreementDialog.class));
        assertTrue(SpUtils.getBoolean("sp_show_agreement", false));
        // A second launch reads the stored flag and must skip the dialog.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shown(again, AgreementDialog.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // NATIVE BitmapFactory.decodeFile needs --add-opens java.base/java.io
    public void faceTabPicksPhotoAndOpensFaceAnalysis() throws Exception {
        // A unique temp directory per run means the picker sees only me.jpg, so grid item 0 is
        // always that file.
        File dir = new File(System.getProperty("java.io.tmpdir"), "face-pick-" + System.nanoTime());
        dir.mkdirs();
        // The 60 by 80 gradient keeps every channel in range: red is x*4 (at most 236), green is
        // y*3 (at most 237), blue is 90. No channel spills into the next.
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                image.setRGB(x, y, (x * 4) << 16 | (y * 3) << 8 | 90);
            }
        }
        ImageIO.write(image, "jpg", new File(dir, "me.jpg"));
        // With storage already granted, the face tab goes straight to the picker instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lay_tab_face).performClick();
        idle(100);
        // getNextStartedActivityForResult consumes the captured entry. The request code is checked
        // against both the constant and its literal 188, which the MainActivity helper uses.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        assertEquals(188, pick.requestCode);

        // The directory extra is added to a copy, so pick.intent stays unchanged and can still
        // match the request in receiveResult below.
        Intent pickIntent = new Intent(pick.intent).putExtra(PictureConfig.EXTRA_DIRECTORY, dir.getAbsolutePath());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pickIntent).setup().get();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        grid.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Delivers the picker's result intent to home as if the picker had returned, matched to
        // the original request through pick.intent.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent face = shadowOf(home).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        String path = face.getStringExtra("key_path");
        // The path must point at an existing file under picture_compress, which shows the
        // compressed copy is passed on rather than the source file.
        assertTrue(path, path.contains("picture_compress") && new File(path).isFile());
    }

    @Test
    public void refusedStoragePermissionOffersAppSettings() {
        // A settings activity is registered for the app-details action with the package scheme, so
        // the intent started at the end resolves in the shadow package manager.
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.InstalledAppDetails");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(settings, filter);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.lay_tab_face).performClick();
        idle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertNotNull(request);
        // A denial is built for every requested permission and fed back through
        // onRequestPermissionsResult, as the system would after a refusal.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle(100);

        // Drains every captured start-for-result; none of them may be the picker request, because
        // the refusal must not open the picker.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(PictureConfig.CHOOSE_REQUEST, started.requestCode);
        }
        PermissionOpenDialog dialog = shown(home, PermissionOpenDialog.class);
        assertNotNull(dialog);
        assertTrue(TestSupport.texts(dialog.requireView()).contains(home.getString(R.string.str_open_permission_store)));
        dialog.requireView().findViewById(R.id.permission_tv_sure).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        // The data URI names this app's package, so the settings screen opens on this app.
        assertEquals("package:" + home.getPackageName(), open.getDataString());
    }

    @Test
    public void mineIconOpensMineAndBackGoesToLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // tv_right is looked up inside view_head, because the same id may occur elsewhere in the
        // layout.
        home.findViewById(R.id.view_head).findViewById(R.id.tv_right).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onBackPressed();
        assertLauncher(shadowOf(home).getNextStartedActivity());
        // Back only starts the launcher; the activity stays alive.
        assertFalse(home.isFinishing());
    }

    /**
     * Depth-first search of the view tree that returns the first GridView, or null when none
     * exists. It locates the picker's grid without knowing that screen's ids.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView grid = findGrid(group.getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
