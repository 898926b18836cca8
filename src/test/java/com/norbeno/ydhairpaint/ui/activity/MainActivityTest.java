/*
 * Robolectric tests for the five-tab MainActivity. They cover tab switching and back, the try-on
 * page with its recommended hairs and shortcuts, picking a photo for face analysis from two entry
 * points, the photos and information pages, and the mine tab following sign-in events. Data is
 * seeded with TestSupport.save and every interaction is followed by TestSupport.settle before
 * asserting. Started screens are checked through intents the shadow activity captured. The helpers
 * at the end find fragments, capture drawn text, locate the picker grid and run the shared
 * pick-to-FaceActivity flow.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static com.norbeno.ydhairpaint.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.fragment.FaceShapesFragment;
import com.norbeno.ydhairpaint.ui.fragment.InformationFragment;
import com.norbeno.ydhairpaint.ui.fragment.InformationsFragment;
import com.norbeno.ydhairpaint.ui.fragment.MineFragment;
import com.norbeno.ydhairpaint.ui.fragment.PhotosFragment;
import com.norbeno.ydhairpaint.ui.rq.activity.MineBillActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.dialog.AgreementDialog;
import com.norbeno.ydhairpaint.ui.widget.MainBottomLabView;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import isay.bmoblib.hair.Information;
import isay.bmoblib.hair.InformationType;
import isay.bmoblib.hair.TryHair;

/** The tabbed home MainActivity (started as `am start` would) and its five tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Per-test handle from TestSupport.start; tearDown stops it after every test.
     */
    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void tabsShowTheirPagesWithAgreementAndBackToLauncher() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // On a fresh install the agreement dialog is attached to MainActivity too.
        assertNotNull(find(main, AgreementDialog.class));
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        // The tab labels must match MainBottomLabView.TITLES in order.
        assertEquals(Arrays.asList(MainBottomLabView.TITLES), TestSupport.texts(tabs));
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());

        // The order jumps both ways and taps tab 2 twice, so a click on the already selected tab
        // must keep it selected. After each click exactly one tab is selected.
        for (int i : new int[]{4, 2, 2, 0, 3, 1}) {
            tabs.getChildAt(i).performClick();
            TestSupport.settle();
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < tabs.getChildCount(); j++) {
                assertEquals(i == j, tabs.getChildAt(j).isSelected());
            }
        }
        // Moving the pager directly must also update the tab selection, so the sync works in both
        // directions.
        pager.setCurrentItem(4);
        assertTrue(tabs.getChildAt(4).isSelected());

        main.onBackPressed();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Back starts the launcher and leaves the activity running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void tryOnShowsRecommendedHairsShortcutsAndInformationTabs() throws Exception {
        for (int i = 0; i < 3; i++) {
            // recomment is false only for i = 1, so two of the three hairs are recommended. That
            // is why the adapter below has 2 items.
            save("{\"name\":\"短发\",\"gender\":0,\"sort\":" + i + ",\"recomment\":" + (i != 1)
                    + ",\"image\":\"http://127.0.0.1:9/" + i + ".png\"}", TryHair.class);
        }
        save("{\"type\":\"今日推荐\"}", InformationType.class);
        save("{\"type\":\"脸型\"}", InformationType.class);
        TestSupport.settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        View page = main.findViewById(R.id.recycler_try_recommend).getRootView();
        RecyclerView recommend = main.findViewById(R.id.recycler_try_recommend);
        assertEquals(2, recommend.getAdapter().getItemCount());
        // The first indicator label differs from the stored type name, so this page renames the
        // first type.
        assertEquals(Arrays.asList("热门资讯", "脸型"), TestSupport.texts(main.findViewById(R.id.sex_magic_indicator)));

        // Each shortcut id lines up with the activity class it must start at the same index.
        int[] shortcuts = {R.id.lay_in_two, R.id.tv_try_recommend_more, R.id.lay_in_three, R.id.lay_in_four};
        Class<?>[] opens = {HairListActivity.class, HairListActivity.class, PhotosListActivity.class, InformationListActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            page.findViewById(shortcuts[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Camera permission is granted first, so tapping a hair starts the try-on screen instead
        // of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Position 1 is the second recommended hair, the one saved with sort 2.
        recommend.getLayoutManager().findViewByPosition(1).performClick();
        TestSupport.settle();
        Intent tryHair = shadowOf(main).getNextStartedActivity();
        assertEquals(TryHairActivity.class.getName(), tryHair.getComponent().getClassName());
        assertEquals("推荐发型", tryHair.getStringExtra("key_title"));
    }

    @Test
    public void faceShortcutAndFaceTabPickAPhotoForFaceAnalysis() throws Exception {
        // A unique temp directory keeps me.jpg as the only image, which the helper picks as grid
        // item 0.
        File dir = new File(System.getProperty("java.io.tmpdir"), "main-pick-" + System.nanoTime());
        dir.mkdirs();
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 60; x++) {
                image.setRGB(x, y, (x * 4) << 16 | (y * 3) << 8 | 90);
            }
        }
        ImageIO.write(image, "jpg", new File(dir, "me.jpg"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Tab 0's first shortcut jumps to the face tab's picker (jumpToTryFaceType).
        main.findViewById(R.id.lay_in_one).performClick();
        TestSupport.settle();
        pickAndExpectFaceActivity(main, dir);

        // The face tab: the danmaku shows the demo results, its button opens the picker too.
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        TestSupport.settle();
        View faces = find(main, FaceShapesFragment.class).requireView();
        // Text drawn by the danmaku view is captured, since it renders labels on a canvas rather
        // than in TextViews.
        List<String> drawn = drawn(faces.findViewById(R.id.danmakuView));
        // containsAll accepts any order and any extra drawn strings.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("颜值87.8", "椭圆型脸", "年龄27", "女性")));
        faces.findViewById(R.id.photo_tv_btn_take).performClick();
        TestSupport.settle();
        pickAndExpectFaceActivity(main, dir);
    }

    @Test
    public void photosAndInformationTabsShowTheirPages() throws Exception {
        save("{\"type\":\"今日推荐\"}", InformationType.class);
        save("{\"type\":\"脸型\"}", InformationType.class);
        save("{\"type\":\"脸型\",\"sort\":1,\"title\":\"圆脸发型\",\"content\":\"圆脸适合\"}", Information.class);
        save("{\"type\":\"今日推荐\",\"sort\":0,\"title\":\"今年流行\",\"content\":\"短发\"}", Information.class);
        TestSupport.settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // The photos fragment is read without switching tabs, so it is attached right after
        // startup.
        View photos = find(main, PhotosFragment.class).requireView();
        assertEquals(Arrays.asList("女士发型", "男士发型", "儿童发型"), TestSupport.texts(photos.findViewById(R.id.indicator_photos)));

        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        TestSupport.settle();
        InformationsFragment infos = find(main, InformationsFragment.class);
        assertEquals(Arrays.asList("今日推荐", "脸型"), TestSupport.texts(infos.requireView().findViewById(R.id.face_indicator)));
        ViewPager pager = infos.requireView().findViewById(R.id.face_view_pager);
        pager.setCurrentItem(1);
        TestSupport.settle();
        InformationFragment list = (InformationFragment) pager.getAdapter().instantiateItem(pager, 1);
        List<String> texts = TestSupport.texts(list.requireView());
        // Only articles of the selected type may appear on page 1.
        assertTrue(texts.toString(), texts.contains("圆脸发型") && !texts.contains("今年流行"));
    }

    @Test
    public void mineTabFollowsSignInAndOpensItsPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(4).performClick();
        TestSupport.settle();
        View mine = find(main, MineFragment.class).requireView();
        List<String> texts = TestSupport.texts(mine);
        // These texts are the signed-out state of the mine tab.
        assertTrue(texts.toString(), texts.contains("点击登录") && texts.contains("新用户仅6.8元"));

        mine.findViewById(R.id.mine_lay_user).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.min_lay_set).performClick();
        assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.min_lay_order).performClick();
        assertEquals(MineBillActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.min_lay_recommend).performClick();
        TestSupport.settle();
        // The recommend row shows a dialog fragment instead of starting an activity.
        assertNotNull(find(main, InviteDialog.class));

        // A user parsed from JSON is marked as logged in. Posting EventMessage 100 makes the tab
        // show the nickname and hide the arrow.
        UserManager.getInstance().setLogin(new Gson().fromJson("{\"openId\":\"o-1\",\"nickname\":\"小美\"}", UserInfo.class));
        EventBus.getDefault().post(new EventMessage<>(100));
        TestSupport.settle();
        assertTrue(TestSupport.texts(mine).contains("小美"));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_tv_user_arrow).getVisibility());

        UserManager.getInstance().loginOut();
        // After logout, posting 7 leaves the name on screen; only posting 101 brings back the
        // signed-out text.
        EventBus.getDefault().post(new EventMessage<>(7));
        TestSupport.settle();
        assertTrue(TestSupport.texts(mine).contains("小美"));
        EventBus.getDefault().post(new EventMessage<>(101));
        TestSupport.settle();
        assertTrue(TestSupport.texts(mine).contains("点击登录"));
    }

    // ---------------------------------------------------------------- helpers

    private static void pickAndExpectFaceActivity(MainActivity main, File dir) {
        // Shared flow: take the captured picker request, run the picker on dir, choose item 0,
        // return its result to main, and expect FaceActivity with an existing file path. It needs
        // storage granted and a picker request already captured.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(188, pick.requestCode);
        // The directory extra is added to a copy of the intent, so pick.intent still matches the
        // request in receiveResult.
        Intent pickIntent = new Intent(pick.intent).putExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_DIRECTORY, dir.getAbsolutePath());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pickIntent).setup().get();
        findGrid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent face = shadowOf(main).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        assertTrue(new File(face.getStringExtra("key_path")).isFile());
    }


    /**
     * Package-private, unlike the private helpers, so other tests in this package can call it. It
     * returns the first attached fragment of the type, or null.
     */
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Records every string passed to drawText(String, float, float, Paint) while the view draws
     * onto a throwaway canvas. Other drawText overloads are not recorded. The bitmap is at least 1
     * by 1 because createBitmap rejects a zero size, which an unmeasured view would have.
     */
    private static List<String> drawn(View view) {
        List<String> out = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    /**
     * Depth-first search returning the first GridView in the tree, or null, so the picker's grid
     * is found without its id.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
