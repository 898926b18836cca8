/*
 * Drives the hair screens over rows saved in the local Bmob store with TestSupport.save. The path
 * runs from HomeActivity's hair tab to HairListActivity, then to TryHairActivity, with
 * TryHairMoreActivity launched directly. Each test saves types and hairs, settles so the saves
 * land, and then opens screens by clicking as a user would. Each started intent is taken from
 * Robolectric's shadows and built into the next activity. The tests cover gender tabs, 20-row
 * pages, refresh, camera permission, shooting and album picks, hair gestures, sharing, recreation,
 * the login and recharge gates, direct store queries and empty tables. Helpers read pagers,
 * adapters and fragment lists, some through reflection.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static com.norbeno.ydhairpaint.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.dialaog.GenderSelectDialog;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.norbeno.ydhairpaint.ui.fragment.HairListFragment;
import com.norbeno.ydhairpaint.ui.fragment.TryHairTypeFragment;
import com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.norbeno.ydhairpaint.ui.widget.ZoomView;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;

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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import isay.bmoblib.bmob.BCommonListener;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.TryHair;
import isay.bmoblib.hair.TryHairHelper;
import isay.bmoblib.hair.TryHairType;

/** The hair jobs from HomeActivity's hair tab, on the Bmob local store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HairJobsTest {

    private TestSupport support;
    private String hairPng;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        // One 40x40 PNG in the app's files folder serves as the hair image for every saved row.
        hairPng = png("hair.png");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void hairTabShowsTypesOfTheSavedGenderAndTheGenderChoiceReloads() throws Exception {
        seedTypes();
        // Gender 0 gets 2 short-hair rows and gender 1 gets 3, so the counts show which gender a
        // grid loaded.
        hairs("短发", 0, 2);
        hairs("短发", 1, 3);
        TestSupport.settle();

        FragmentActivity list = openHairList();
        // With the default gender 0, the types whose gender field holds "0" are shown, ordered by
        // sort: 短发 (1) before 长发 (2).
        assertEquals(Arrays.asList("短发", "长发"), tabs(list, R.id.sex_magic_indicator));
        assertEquals(2, items(hairFragment(list, 0)));
        // All three types are cached, whatever gender is shown.
        assertEquals(3, GreenDaoHelper.getInstance().getHairType().size()); // types cached

        list.findViewById(R.id.tv_right).performClick();
        TestSupport.settle();
        GenderSelectDialog dialog = find(list, GenderSelectDialog.class);
        dialog.getView().findViewById(R.id.tv_select_boy).performClick();
        TestSupport.settle();
        // Picking boy stores false under "key_gender", which reads true by default.
        assertFalse(SpUtils.getBoolean("key_gender", true));
        assertTrue(TestSupport.texts(list.findViewById(R.id.head_view)).contains("男生"));
        // After the reload, the first tab shows gender 1's three rows instead of gender 0's two.
        assertEquals(3, items(hairFragment(list, 0)));

        FragmentActivity again = openHairList();
        // A new list for gender 1 shows 寸头 (sort 0) before 短发 (sort 1).
        assertEquals(Arrays.asList("寸头", "短发"), tabs(again, R.id.sex_magic_indicator));
    }

    @Test
    public void hairListPagesRefreshesAndAsksTheCameraBeforeTryOn() throws Exception {
        seedTypes();
        hairs("短发", 0, 25);
        TestSupport.settle();
        FragmentActivity list = openHairList();
        HairListFragment fragment = hairFragment(list, 0);
        // Of 25 rows, the first page shows 20.
        assertEquals(20, items(fragment));
        assertFalse(noMoreShown(fragment));

        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_hair_style);
        // Scrolling far past the end reaches the last row, which asks for the remaining 5.
        recycler.scrollBy(0, 100000); // to the end: load-more
        TestSupport.settle();
        assertEquals(25, items(fragment));
        recycler.scrollBy(0, 100000); // the new end: no more to load
        TestSupport.settle();
        assertEquals(25, items(fragment));
        assertTrue(noMoreShown(fragment));
        // The rows were saved in reverse, yet the grid shows sort 0 to 24 in ascending order.
        assertEquals(sorts(0, 25), sortsShown(fragment));

        // Called directly with a null argument, refresh loads page 0 again and drops back to 20
        // rows.
        fragment.onRefresh(null); // pull-to-refresh: page 0 again
        TestSupport.settle();
        assertEquals(20, items(fragment));

        // Denied: the permission dialog; granted: the try-on screen with the type as title.
        recycler.scrollToPosition(0);
        TestSupport.settle();
        recycler.getLayoutManager().findViewByPosition(0).performClick();
        // When the camera is denied, the permission dialog appears and no try-on screen starts.
        answerPermission(list, false);
        assertNotNull(find(list, PermissionOpenDialog.class));
        assertNull(startedTryHair(list));

        recycler.getLayoutManager().findViewByPosition(0).performClick();
        answerPermission(list, true);
        Intent next = startedTryHair(list);
        // The try-on screen gets the clicked hair's type as its title.
        assertEquals("短发", next.getStringExtra("key_title"));
    }

    @Test
    public void tryHairTakesPicksAndDeletesPhotosAndShowsTheHair() throws Exception {
        seedTypes();
        hairs("短发", 0, 3);
        hairs("长发", 0, 1);
        TestSupport.settle();
        // The camera is granted up front, so clicks reach the try-on screen without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SpUtils.put("sp_key_pay_enable", "0"); // the server's pay switch off: no VIP gate
        UserManager.getInstance().setLogin(new UserInfo());
        FragmentActivity tryHair = openTryHair("长发");

        View tips = tryHair.findViewById(R.id.lay_hair_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());

        // Shutter: a mirrored shot; delete removes it.
        ImageView photo = tryHair.findViewById(R.id.iv_photo);
        tryHair.findViewById(R.id.iv_take_photo).performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, photo.getVisibility());
        // A rotation of 180 about Y is the mirrored front-camera shot. After a delete with no
        // photo, the next shot is not mirrored.
        assertEquals(180f, photo.getRotationY(), 0f);
        tryHair.findViewById(R.id.iv_take_delete).performClick();
        assertEquals(View.GONE, photo.getVisibility());
        tryHair.findViewById(R.id.iv_take_delete).performClick(); // no photo: to the rear camera, not mirrored
        tryHair.findViewById(R.id.iv_take_photo).performClick();
        TestSupport.settle();
        assertEquals(0f, photo.getRotationY(), 0f);
        tryHair.findViewById(R.id.iv_take_delete).performClick();

        // Album: the picker opens; its pick (a compressed copy) comes back as the photo.
        tryHair.findViewById(R.id.iv_take_album).performClick();
        // The picker is only requested, so its answer is sent back by hand with the same request
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(tryHair).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        LocalMedia media = new LocalMedia(png("album/face.png"));
        // The compress path points at the file itself, so the pick needs no real compression.
        media.setCompressPath(media.getPath());
        Intent picked = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media)));
        shadowOf(tryHair).receiveResult(request.intent, Activity.RESULT_OK, picked);
        TestSupport.settle();
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(0f, photo.getRotationY(), 0f);
        assertNotNull(photo.getDrawable());

        // Type tabs of the hair's gender, on the launch title; its strip; a tap puts the hair on.
        assertEquals(Arrays.asList("短发", "长发"), tabs(tryHair, R.id.hair_indicator_type));
        // Page 1 is 长发, the title the screen was launched with.
        assertEquals(1, ((ViewPager) tryHair.findViewById(R.id.hair_view_pager)).getCurrentItem());
        TryHairTypeFragment strip = typeFragment(tryHair, "短发");
        // The strip's adapter holds one row more than the hairs, leaving the three gender-0 short
        // hairs.
        assertEquals(3, ((RecyclerView) strip.getView().findViewById(R.id.recycler_view_photo)).getAdapter().getItemCount() - 1);
        // 长发 has one saved hair, so position 0 is that hair.
        stripItem(typeFragment(tryHair, "长发"), 0).performClick();
        TestSupport.settle();
        ZoomView hair = tryHair.findViewById(R.id.iv_hair);
        assertNotNull(hair.getDrawable());

        // Drag and pinch the hair.
        long t = SystemClock.uptimeMillis();
        hair.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        hair.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 130, 150, 0));
        // Down at (100, 100) and a move to (130, 150) give a drag of 30 and 50.
        assertEquals(30f, hair.getTranslationX(), 0.5f);
        assertEquals(50f, hair.getTranslationY(), 0.5f);
        // Pointer index 1 is encoded into the action with ACTION_POINTER_INDEX_SHIFT. The fingers
        // then spread from 100 to 200 apart, so the expected scale is 200 / 100 = 2.
        hair.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        hair.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 200));
        assertEquals(2f, hair.getScaleX(), 0.01f);

        // Share: to WeChat, which is not installed here.
        tryHair.findViewById(R.id.tv_right).performClick();
        TestSupport.settle();
        InviteDialog share = find(tryHair, InviteDialog.class);
        share.getView().findViewById(R.id.lay_share_wx).performClick();
        // The share needs an app that is not installed, so only the toast follows.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // Rotated, the screen is made anew and still shows the hair's types.
        Bundle state = new Bundle();
        // A second instance is built, saved and torn down, then another is restored from its
        // state. This is how rotation is imitated, while the first tryHair stays alive.
        Robolectric.buildActivity(TryHairActivity.class, tryHair.getIntent()).setup()
                .saveInstanceState(state).pause().stop().destroy();
        Activity rotated = Robolectric.buildActivity(TryHairActivity.class, tryHair.getIntent()).setup(state).get();
        TestSupport.settle();
        assertEquals(Arrays.asList("短发", "长发"), tabs(rotated, R.id.hair_indicator_type));
    }

    @Test
    public void tryHairMorePagesAndOpensTryOn() throws Exception {
        // Gender 1 gets 25 short rows and gender 0 gets 4, so 20 shown rows can only come from
        // gender 1.
        hairs("短发", 1, 25);
        hairs("短发", 0, 4);
        TestSupport.settle();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TryHairMoreActivity.launch(home, 1, "短发");
        FragmentActivity more = (FragmentActivity) Robolectric.buildActivity(TryHairMoreActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        RecyclerView recycler = more.findViewById(R.id.hair_recycler_view);
        // One row more than the hairs is held by the adapter, as in the grid.
        assertEquals(20, recycler.getAdapter().getItemCount() - 1);
        recycler.scrollBy(0, 100000);
        TestSupport.settle();
        assertEquals(25, recycler.getAdapter().getItemCount() - 1);

        recycler.scrollToPosition(0);
        TestSupport.settle();
        recycler.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals(TryHairActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("短发", next.getStringExtra("key_title"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void theVipGateHoldsForANonVipUser() throws Exception {
        seedTypes();
        hairs("短发", 0, 1);
        TestSupport.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity tryHair = openTryHair("短发");
        ZoomView hair = tryHair.findViewById(R.id.iv_hair);

        // Signed out, a strip tap asks for login and puts no hair on.
        stripItem(typeFragment(tryHair, "短发"), 0).performClick(); // signed out: log in first
        TestSupport.settle();
        assertNotNull(find(tryHair, LoginDialog.class));
        assertNull(hair.getDrawable());

        UserManager.getInstance().setLogin(new UserInfo()); // signed in, never paid
        stripItem(typeFragment(tryHair, "短发"), 0).performClick();
        TestSupport.settle();
        // Signed in with no payment, the same tap raises the recharge dialog instead.
        assertNotNull(find(tryHair, RechargeDialog.class));
        assertNull(hair.getDrawable());
    }

    @Test
    public void theStoreFiltersOrdersAndPagesOnTheMainThreadAndAnswersEmptyLists() throws Exception {
        hairs("短发", 0, 25);
        hairs("短发", 1, 2);
        hairs("长发", 0, 2);
        TestSupport.settle();
        List<Object> answers = new ArrayList<>();
        BCommonListener<List<TryHair>> listener = new BCommonListener<List<TryHair>>() {
            @Override
            public void onSuccess(List<TryHair> list) {
                // The assertion runs inside the callback, so the listener must be called on the
                // main looper.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                answers.add(list);
            }

            @Override
            public void onFailed(String msg) {
                answers.add(msg);
            }
        };
        // The expected answers show that the first argument picks the gender and the last the
        // page. Only gender 0 has 25 short rows, so page 1 holds sorts 20 to 24.
        TryHairHelper.queryMoreHair(0, "短发", 1, listener);
        TryHairHelper.queryMoreHair(1, "寸头", 0, listener);
        TestSupport.settle();
        // Answers arrive in call order, so index 0 belongs to the first query.
        List<TryHair> page1 = (List<TryHair>) answers.get(0);
        assertEquals(sorts(20, 25), sortsOf(page1));
        // A query with no rows answers through onSuccess with an empty list, not through onFailed.
        assertTrue(((List<?>) answers.get(1)).isEmpty());
    }

    @Test
    public void emptyTablesGiveNoTabsAndAnEmptyGrid() throws Exception {
        FragmentActivity list = openHairList();
        assertTrue(tabs(list, R.id.sex_magic_indicator).isEmpty());
        // With no types there are no tabs, and the pager never gets an adapter.
        assertNull(((ViewPager) list.findViewById(R.id.view_pager_sex)).getAdapter());

        seedTypes(); // types but no hairs
        TestSupport.settle();
        FragmentActivity again = openHairList();
        assertEquals(0, items(hairFragment(again, 0)));
        // A grid with types but no rows shows the no-more footer straight away.
        assertTrue(noMoreShown(hairFragment(again, 0)));
    }

    // ---------------------------------------------------------------- helpers

    private static void seedTypes() {
        // Stored out of order: the tabs follow "sort".
        save("{\"type\":\"长发\",\"sort\":2,\"gender\":\"0\"}", TryHairType.class);
        save("{\"type\":\"寸头\",\"sort\":0,\"gender\":\"1\"}", TryHairType.class);
        // The gender field "0,1" puts 短发 under both genders.
        save("{\"type\":\"短发\",\"sort\":1,\"gender\":\"0,1\"}", TryHairType.class);
    }

    /** count hairs of that type and gender, stored in reverse sort order. */
    private void hairs(String type, int gender, int count) {
        // Rows are saved from the highest sort down. For example, count 3 saves sort 2, then 1,
        // then 0, so ordering must come from the query.
        for (int i = count - 1; i >= 0; i--) {
            save("{\"name\":\"" + type + "\",\"gender\":" + gender + ",\"sort\":" + i
                    + ",\"image\":\"http://127.0.0.1:9/" + i + ".png\",\"hair\":\"" + hairPng + "\"}", TryHair.class);
        }
    }


    private static FragmentActivity openHairList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        // The hair tab starts HairListActivity, whose intent is checked and then built.
        home.findViewById(R.id.lay_tab_hair).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HairListActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity list = Robolectric.buildActivity(HairListActivity.class, next).setup().get();
        TestSupport.settle();
        return list;
    }

    private static FragmentActivity openTryHair(String type) throws Exception {
        FragmentActivity list = openHairList();
        // The page index follows the tab order of the current gender. A type without a tab gives
        // -1, and the page lookup then fails.
        int page = tabs(list, R.id.sex_magic_indicator).indexOf(type);
        HairListFragment fragment = hairFragment(list, page);
        ((RecyclerView) fragment.getView().findViewById(R.id.recycler_hair_style))
                .getLayoutManager().findViewByPosition(0).performClick();
        TestSupport.settle();
        Intent next = startedTryHair(list);
        FragmentActivity tryHair = Robolectric.buildActivity(TryHairActivity.class, next).setup().get();
        TestSupport.settle();
        return tryHair;
    }

    /** Answers the camera request as the system's permission screen does. */
    private static void answerPermission(FragmentActivity activity, boolean grant) throws Exception {
        TestSupport.settle();
        // The request must be the system permission action for the camera before it is answered.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        if (grant) {
            // Granting in the app as well keeps later permission checks in line with the answer
            // sent.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The result intent carries names and results the way the system's permission screen fills
        // them.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        TestSupport.settle();
    }

    /** The next TryHairActivity intent the activity started, passing over the permission requests. */
    private static Intent startedTryHair(Activity activity) {
        // The started-intent queue is drained, so intents before the match are consumed and a
        // later call sees only newer ones. Null means none matched.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && TryHairActivity.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    private static List<String> tabs(Activity activity, int indicatorId) {
        return TestSupport.texts(activity.findViewById(indicatorId));
    }

    private static HairListFragment hairFragment(FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager_sex);
        return (HairListFragment) pager.getAdapter().instantiateItem(pager, page);
    }

    private static TryHairTypeFragment typeFragment(FragmentActivity activity, String type) {
        ViewPager pager = activity.findViewById(R.id.hair_view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // contentEquals compares the CharSequence title by its characters.
            if (type.contentEquals(pager.getAdapter().getPageTitle(i))) {
                return (TryHairTypeFragment) pager.getAdapter().instantiateItem(pager, i);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static View stripItem(TryHairTypeFragment fragment, int position) {
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_view_photo);
        // findViewByPosition gives null for a row that is not laid out, so callers settle and
        // scroll first.
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    /** Hairs shown in the grid (the adapter holds one more row: the footer). */
    private static int items(HairListFragment fragment) {
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_hair_style);
        return recycler.getAdapter().getItemCount() - 1;
    }

    private static boolean noMoreShown(HairListFragment fragment) {
        return TestSupport.texts(fragment.getView()).contains("当前没有更多了~");
    }

    private static List<Integer> sortsShown(HairListFragment fragment) throws Exception {
        // The adapter is private, so it is reached by reflection and its getData list is read
        // through a reflective call.
        Object adapter = HairListFragment.class.getDeclaredField("mRecyclerAdapter");
        Field f = (Field) adapter;
        f.setAccessible(true);
        Object a = f.get(fragment);
        return sortsOf((List<TryHair>) a.getClass().getMethod("getData").invoke(a));
    }

    private static List<Integer> sortsOf(List<TryHair> list) {
        List<Integer> sorts = new ArrayList<>();
        for (TryHair hair : list) {
            // Sort is read through Gson's JSON tree, so TryHair needs no getter for it.
            sorts.add(new Gson().toJsonTree(hair).getAsJsonObject().get("sort").getAsInt());
        }
        return sorts;
    }

    /**
     * The range is half-open: sorts(0, 25) is 0 to 24.
     */
    private static List<Integer> sorts(int from, int to) {
        List<Integer> sorts = new ArrayList<>();
        for (int i = from; i < to; i++) {
            sorts.add(i);
        }
        return sorts;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type is returned, and null is returned when none is
            // present.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static MotionEvent twoFingers(long t, int action, float spacing) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[0].y = 100;
        coords[1].x = 100 + spacing;
        coords[1].y = 100;
        // Both pointers sit on y = 100, spacing apart in x, so only their distance changes between
        // events.
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A single opaque color fills the bitmap, so any decoded drawable comes from this file.
        bitmap.eraseColor(0xff8a5a2b);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

}
