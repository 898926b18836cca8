/*
 * Starts each hair screen of the com.torrilia.hairlib package from an intent, on the local store
 * that TestSupport starts. setUp writes a small PNG and saves three hair types, each with its
 * gender and sort, plus hairs for them. The tests then drive the screens with clicks and settle,
 * and read results through the helpers. page returns a pager's fragment, items counts list rows
 * minus the footer, find looks up a shown fragment by class, and pickFromAlbum answers the photo
 * picker. The try-on test also goes through login, an order and a paid WXPayEntryActivity response
 * before the hair shows.
 */
package com.torrilia.hairlib.ui.activity;

import static com.norbeno.ydhairpaint.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.activity.FaceActivity;
import com.norbeno.ydhairpaint.ui.dialaog.GenderSelectDialog;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torrilia.faceanalysis.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;
import com.youth.banner.Banner;

import app.feature.hair.R;
import app.framework.core.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import isay.bmoblib.hair.Information;
import isay.bmoblib.hair.InformationType;
import isay.bmoblib.hair.Photos;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairType;

/** The other version's hair screens (com.torrilia.hairlib), started as am start would, on the Bmob local store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairlibScreensTest {

    private TestSupport support;
    /**
     * Path of the PNG written in setUp; every saved hair and the try-on style use it as their hair
     * image.
     */
    private String hairPng;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        hairPng = png("hair.png");
        // The sorts are 2, 0 and 1, and "0,1" puts 短发 under both genders. Gender 0 therefore lists
        // 短发 then 长发, and gender 1 lists 寸头 then 短发.
        save("{\"type\":\"长发\",\"sort\":2,\"gender\":\"0\"}", TryHairType.class);
        save("{\"type\":\"寸头\",\"sort\":0,\"gender\":\"1\"}", TryHairType.class);
        save("{\"type\":\"短发\",\"sort\":1,\"gender\":\"0,1\"}", TryHairType.class);
        // Short hair gets 2 hairs for gender 0 and 3 for gender 1, and long hair gets 1 for gender
        // 0; the item counts below rely on these numbers.
        hairs("短发", 0, 2);
        hairs("短发", 1, 3);
        hairs("长发", 0, 1);
        TestSupport.settle();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void hairListShowsTheTypesOfEachGenderOnItsOwnPager() throws Exception {
        FragmentActivity list = Robolectric.buildActivity(HairListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(Arrays.asList("短发", "长发"), TestSupport.texts(list.findViewById(R.id.sex_magic_indicator)));
        // The first page of the gender-0 pager is 短发, holding its two gender-0 hairs.
        assertEquals(2, items(page(list, R.id.view_pager_sex, 0), R.id.recycler_hair_style));

        list.findViewById(R.id.tv_right).performClick();
        TestSupport.settle();
        find(list, GenderSelectDialog.class).getView().findViewById(R.id.tv_select_boy).performClick();
        TestSupport.settle();
        // Choosing boy stores key_gender as false, hides the gender-0 pager, and fills the boy
        // pager, whose page 1 (短发) holds the three gender-1 hairs.
        assertFalse(SpUtils.getBoolean("key_gender", true));
        assertEquals(View.GONE, list.findViewById(R.id.view_pager_sex).getVisibility());
        assertEquals(Arrays.asList("寸头", "短发"), TestSupport.texts(list.findViewById(R.id.boy_magic_indicator)));
        assertEquals(3, items(page(list, R.id.boy_view_pager_sex, 1), R.id.recycler_hair_style));
    }

    @Test
    public void tryHairTakesAnAlbumPhotoAndPutsTheTappedHairOn() throws Exception {
        // The album picker needs storage permissions; without them the pick below would have no
        // pending request to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TryHair style = new Gson().fromJson("{\"name\":\"长发\",\"gender\":0,\"hair\":\"" + hairPng + "\"}", TryHair.class);
        // start queues its intent on the plain host activity, and the next line takes that intent
        // so the screen can be built from it twice.
        TryHairActivity.start(host, "长发", style);
        Intent start = shadowOf(host).getNextStartedActivity();
        Bundle state = new Bundle(); // rotated: made anew, the screen still has the style's types
        // The first instance saves its state into the bundle and is torn down. The second is built
        // from the same intent and that bundle, as after a rotation.
        Robolectric.buildActivity(TryHairActivity.class, start).setup().saveInstanceState(state).pause().stop().destroy();
        FragmentActivity tryHair = Robolectric.buildActivity(TryHairActivity.class, start).setup(state).get();
        TestSupport.settle();
        assertEquals(Arrays.asList("短发", "长发"), TestSupport.texts(tryHair.findViewById(R.id.hair_indicator_type)));
        // Page 1 of [短发, 长发] is 长发, so the style's type is still selected in the remade screen.
        assertEquals(1, ((ViewPager) tryHair.findViewById(R.id.hair_view_pager)).getCurrentItem());

        tryHair.findViewById(R.id.lay_add_photo).performClick();
        TestSupport.settle();
        pickFromAlbum(tryHair);
        TestSupport.settle();
        assertNotNull(((ImageView) tryHair.findViewById(R.id.iv_photo)).getDrawable());
        // Once a photo is set, the change-photo control replaces the add-photo one.
        assertEquals(View.VISIBLE, tryHair.findViewById(R.id.lay_change_photo).getVisibility());
        assertEquals(View.GONE, tryHair.findViewById(R.id.lay_add_photo).getVisibility());

        Fragment strip = page(tryHair, R.id.hair_view_pager, 1);
        // The first hair of the 长发 strip. The same view is tapped at each stage below, and the
        // hair appears only in the last stage.
        View hair = ((RecyclerView) strip.getView().findViewById(R.id.recycler_view_photo)).getLayoutManager().findViewByPosition(0);
        hair.performClick();
        TestSupport.settle();
        // Signed out, the try-on's gate asks for a login first and the hair stays off the photo.
        assertNotEquals(View.VISIBLE, tryHair.findViewById(R.id.iv_hair).getVisibility());
        assertTrue(tryHair.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));

        // Signed in from the prompt, the pay sheet comes; once a paid order makes a VIP, the hair goes on.
        find(tryHair, LoginDialog.class).getDialog().findViewById(R.id.tv_pay_sure).performClick();
        // The login prompt's confirm starts RegisterActivity. It is built from that intent, the
        // agreement box is ticked, and the QQ button signs the user in.
        Activity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(tryHair).getNextStartedActivity()).setup().get();
        register.findViewById(R.id.tv_login_agreement).performClick();
        register.findViewById(R.id.iv_login_qq).performClick();
        TestSupport.settle();
        // Signed in but not VIP, the tap opens the recharge sheet instead of putting the hair on.
        hair.performClick();
        TestSupport.settle();
        find(tryHair, RechargeDialog.class).getDialog().findViewById(R.id.lay_recharge_year).performClick();
        TestSupport.settle();
        // Tapping again after the year order was made still leaves the hair hidden, because that
        // order is unpaid.
        hair.performClick();
        TestSupport.settle();
        assertNotEquals(View.VISIBLE, tryHair.findViewById(R.id.iv_hair).getVisibility());
        // The single order is marked paid and a successful response goes to a new pay entry
        // activity. After that the same tap shows the hair.
        assertTrue(support.appServer.markPaid(support.appServer.orderIds(UserManager.getInstance().getOpenId()).get(0)));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        TestSupport.settle();
        hair.performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, tryHair.findViewById(R.id.iv_hair).getVisibility());
        // Photo and hair are in plain view: the shared layout's tips cover is this version's alone.
        assertEquals(View.GONE, tryHair.findViewById(R.id.lay_hair_tips).getVisibility());
    }

    @Test
    public void photosListShowsThreeTabsAndThePhotosOfEach() throws Exception {
        // Three type-0 photos with sorts 0 to 2 fill the first tab.
        for (int i = 0; i < 3; i++) {
            save("{\"type\":0,\"sort\":" + i + ",\"image\":\"http://127.0.0.1:9/" + i + ".jpg\"}", Photos.class);
        }
        TestSupport.settle();
        FragmentActivity list = Robolectric.buildActivity(PhotosListActivity.class).setup().get();
        TestSupport.settle();
        // The three tab titles are fixed, and the first tab holds the three type-0 photos.
        assertEquals(Arrays.asList("女士发型", "男士发型", "儿童发型"), TestSupport.texts(list.findViewById(R.id.indicator_photos)));
        assertEquals(3, items(page(list, R.id.view_pager_photos, 0), R.id.recycler_view_photo));
    }

    @Test
    public void informationListMakesATabPerTypeWithItsArticles() throws Exception {
        // Two article types make two tabs; the only article belongs to the first one.
        save("{\"type\":\"今日推荐\"}", InformationType.class);
        save("{\"type\":\"脸型\"}", InformationType.class);
        save("{\"type\":\"今日推荐\",\"sort\":0,\"title\":\"今年流行\",\"content\":\"短发\"}", Information.class);
        TestSupport.settle();
        FragmentActivity list = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(Arrays.asList("今日推荐", "脸型"), TestSupport.texts(list.findViewById(R.id.sex_magic_indicator)));
        Fragment first = page(list, R.id.view_pager_sex, 0);
        assertEquals(1, items(first, R.id.information_recycler_view));
        assertTrue(TestSupport.texts(first.getView()).contains("今年流行"));
    }

    @Test
    public void informationShowsTheArticleWithItsImagesTurningInTheBanner() throws Exception {
        // The app server serves the app's files directory, so hair.png is reachable under its
        // files/ path.
        support.appServer.setFilesDir(RuntimeEnvironment.getApplication().getFilesDir());
        // The image field holds two comma-separated URLs to the same file, which gives the banner
        // two pages.
        Information article = new Gson().fromJson("{\"type\":\"脸型\",\"title\":\"圆脸\",\"content\":\"第一段\\n第二段\",\"image\":\""
                + support.appServer.url() + "files/hair.png," + support.appServer.url() + "files/hair.png\"}", Information.class);
        article.save(null);
        TestSupport.settle();
        FragmentActivity info = Robolectric.buildActivity(InformationActivity.class, started(h -> InformationActivity.start(h, article))).setup().get();
        assertEquals("圆脸", ((TextView) info.findViewById(R.id.information_title)).getText().toString());
        // Each line of the content is shown indented with eight spaces.
        assertEquals("        第一段\n        第二段", ((TextView) info.findViewById(R.id.information_detail)).getText().toString());
        ViewPager pages = (ViewPager) ((Banner) info.findViewById(R.id.information_banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        // After 2100 ms on the clock the banner has turned by itself from the first image to the
        // second.
        TestSupport.idle(2100);
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void photosSwipesDownloadsTheShownPhotoSharesAndAnalysesAFace() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        support.appServer.setFilesDir(RuntimeEnvironment.getApplication().getFilesDir());
        // b.jpg holds the bytes "second", so the saved file can be told apart from hair.png.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.jpg").toPath(), "second".getBytes());
        Photos set = new Gson().fromJson("{\"type\":0,\"image\":\"" + support.appServer.url() + "files/hair.png,"
                + support.appServer.url() + "files/b.jpg\"}", Photos.class);
        set.save(null);
        TestSupport.settle();
        FragmentActivity photo = Robolectric.buildActivity(PhotosActivity.class, started(h -> PhotosActivity.start(h, set))).setup().get();
        Banner banner = photo.findViewById(R.id.photo_iv_photo);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)); // a finger holds the play
        // Page 1 is the b.jpg entry. The download below must save the shown photo.
        pages.setCurrentItem(1);

        photo.findViewById(R.id.photo_lay_download).performClick();
        TestSupport.settle();
        TestSupport.settle();
        // Exactly one .jpg containing "second" in the save directory shows the shown page was
        // downloaded, not the first image.
        File[] saved = new File(FileUtils.getSaveDir()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals("second", new String(Files.readAllBytes(saved[0].toPath())));
        assertEquals("下载成功，已保存到手机相册", ShadowToast.getTextOfLatestToast());

        photo.findViewById(R.id.photo_lay_share).performClick();
        TestSupport.settle();
        // find throws an AssertionError if the share button did not show an InviteDialog.
        find(photo, InviteDialog.class);

        photo.findViewById(R.id.photo_lay_face).performClick();
        TestSupport.settle();
        // The face button opens the picker. The picked path must reach FaceActivity as the
        // "key_path" extra.
        String face = pickFromAlbum(photo);
        Intent next = shadowOf(photo).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(face, next.getStringExtra("key_path"));
    }

    @Test
    public void moreHairsPagesATypeRefreshesAndATapOpensTheTryOn() throws Exception {
        // 25 hairs of one type for gender 0, more than one page of the grid.
        hairs("卷发", 0, 25);
        TestSupport.settle();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TryHairMoreActivity.class)
                .putExtra("key_type", "卷发").putExtra("key_gender", 0);
        FragmentActivity more = Robolectric.buildActivity(TryHairMoreActivity.class, start).setup().get();
        TestSupport.settle();
        RecyclerView grid = more.findViewById(R.id.hair_recycler_view);
        // The adapter also holds a footer row, hence minus one. The first page shows 20 hairs.
        assertEquals(20, grid.getAdapter().getItemCount() - 1);
        grid.scrollBy(0, 100000); // to the end: load-more
        TestSupport.settle();
        // Scrolling to the end loads the remaining 5, for 25. That page was shorter than 20, so
        // the list counts as finished.
        assertEquals(25, grid.getAdapter().getItemCount() - 1);
        grid.scrollBy(0, 100000); // the last page was short: no more load-more
        TestSupport.settle();
        assertEquals(25, grid.getAdapter().getItemCount() - 1);
        // A further scroll adds nothing, and the footer shows the no-more text.
        assertTrue(TestSupport.texts(grid).contains("当前没有更多了~"));

        ((SmartRefreshLayout) more.findViewById(R.id.hair_refresh_layout)).autoRefresh();
        // Refreshing reloads from the first page, back to 20 rows.
        TestSupport.settle();
        assertEquals(20, grid.getAdapter().getItemCount() - 1);
        grid.scrollToPosition(0);
        TestSupport.settle();
        grid.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(TryHairActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private void hairs(String type, int gender, int count) {
        // Saves in descending order, so save order is the reverse of sort; each hair gets its own
        // image URL and the shared hair PNG.
        for (int i = count - 1; i >= 0; i--) {
            save("{\"name\":\"" + type + "\",\"gender\":" + gender + ",\"sort\":" + i
                    + ",\"image\":\"http://127.0.0.1:9/" + i + ".png\",\"hair\":\"" + hairPng + "\"}", TryHair.class);
        }
    }


    /** The intent that a screen's own start(...) sends from a plain host activity. */
    private static Intent started(java.util.function.Consumer<Activity> start) {
        // A bare activity hosts the screen's own start call, so the intent carries exactly the
        // extras that start puts in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Answers the picker that the activity opened with an album photo; returns its path. */
    private static String pickFromAlbum(Activity activity) throws Exception {
        // Takes the for-result request the activity opened and answers it with RESULT_OK and a
        // single LocalMedia in the selection extra. The media points at a freshly written album
        // PNG, with its compress path set to that same file.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia(png("album/face.png"));
        media.setCompressPath(media.getPath());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media))));
        return media.getPath();
    }

    private static Fragment page(FragmentActivity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        // instantiateItem returns the fragment the pager's adapter holds for that index.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Rows shown in a list (the adapter holds one more row: the footer). */
    private static int items(Fragment fragment, int recyclerId) {
        // The fragment's view must already exist, or getView returns null.
        return ((RecyclerView) fragment.getView().findViewById(recyclerId)).getAdapter().getItemCount() - 1;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // No shown fragment of the wanted class fails the test with its simple name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Creates parent folders such as "album" for nested names before writing.
        file.getParentFile().mkdirs();
        // A 40 by 40 bitmap filled with one colour, written as a full-quality PNG; its path is
        // returned for use as an image source.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff8a5a2b);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

}
