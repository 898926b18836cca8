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
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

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
import com.norbeno.ydhairpaint.ui.dialaog.GenderSelectDialog;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torrilia.faceanalysis.wxapi.WXPayEntryActivity;

import app.feature.hair.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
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
    private String hairPng;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        hairPng = png("hair.png");
        save("{\"type\":\"长发\",\"sort\":2,\"gender\":\"0\"}", TryHairType.class);
        save("{\"type\":\"寸头\",\"sort\":0,\"gender\":\"1\"}", TryHairType.class);
        save("{\"type\":\"短发\",\"sort\":1,\"gender\":\"0,1\"}", TryHairType.class);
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
        assertEquals(2, items(page(list, R.id.view_pager_sex, 0), R.id.recycler_hair_style));

        list.findViewById(R.id.tv_right).performClick();
        TestSupport.settle();
        find(list, GenderSelectDialog.class).getView().findViewById(R.id.tv_select_boy).performClick();
        TestSupport.settle();
        assertFalse(SpUtils.getBoolean("key_gender", true));
        assertEquals(View.GONE, list.findViewById(R.id.view_pager_sex).getVisibility());
        assertEquals(Arrays.asList("寸头", "短发"), TestSupport.texts(list.findViewById(R.id.boy_magic_indicator)));
        assertEquals(3, items(page(list, R.id.boy_view_pager_sex, 1), R.id.recycler_hair_style));
    }

    @Test
    public void tryHairTakesAnAlbumPhotoAndPutsTheTappedHairOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TryHair style = new Gson().fromJson("{\"name\":\"长发\",\"gender\":0,\"hair\":\"" + hairPng + "\"}", TryHair.class);
        TryHairActivity.start(host, "长发", style);
        FragmentActivity tryHair = Robolectric.buildActivity(TryHairActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        assertEquals(Arrays.asList("短发", "长发"), TestSupport.texts(tryHair.findViewById(R.id.hair_indicator_type)));
        assertEquals(1, ((ViewPager) tryHair.findViewById(R.id.hair_view_pager)).getCurrentItem());

        tryHair.findViewById(R.id.lay_add_photo).performClick();
        TestSupport.settle();
        ShadowActivity.IntentForResult request = shadowOf(tryHair).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia(png("album/face.png"));
        media.setCompressPath(media.getPath());
        shadowOf(tryHair).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media))));
        TestSupport.settle();
        assertNotNull(((ImageView) tryHair.findViewById(R.id.iv_photo)).getDrawable());
        assertEquals(View.VISIBLE, tryHair.findViewById(R.id.lay_change_photo).getVisibility());
        assertEquals(View.GONE, tryHair.findViewById(R.id.lay_add_photo).getVisibility());

        Fragment strip = page(tryHair, R.id.hair_view_pager, 1);
        View hair = ((RecyclerView) strip.getView().findViewById(R.id.recycler_view_photo)).getLayoutManager().findViewByPosition(0);
        hair.performClick();
        TestSupport.settle();
        // Signed out, the try-on's gate asks for a login first and the hair stays off the photo.
        assertNotEquals(View.VISIBLE, tryHair.findViewById(R.id.iv_hair).getVisibility());
        assertTrue(tryHair.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment));

        // Signed in from the prompt, the pay sheet comes; once a paid order makes a VIP, the hair goes on.
        find(tryHair, LoginDialog.class).getDialog().findViewById(R.id.tv_pay_sure).performClick();
        Activity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(tryHair).getNextStartedActivity()).setup().get();
        register.findViewById(R.id.tv_login_agreement).performClick();
        register.findViewById(R.id.iv_login_qq).performClick();
        TestSupport.settle();
        hair.performClick();
        TestSupport.settle();
        find(tryHair, RechargeDialog.class).getDialog().findViewById(R.id.lay_recharge_year).performClick();
        TestSupport.settle();
        hair.performClick();
        TestSupport.settle();
        assertNotEquals(View.VISIBLE, tryHair.findViewById(R.id.iv_hair).getVisibility());
        assertTrue(support.appServer.markPaid(support.appServer.orderIds(UserManager.getInstance().getOpenId()).get(0)));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        TestSupport.settle();
        hair.performClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, tryHair.findViewById(R.id.iv_hair).getVisibility());
    }

    @Test
    public void photosListShowsThreeTabsAndThePhotosOfEach() throws Exception {
        for (int i = 0; i < 3; i++) {
            save("{\"type\":0,\"sort\":" + i + ",\"image\":\"http://127.0.0.1:9/" + i + ".jpg\"}", Photos.class);
        }
        TestSupport.settle();
        FragmentActivity list = Robolectric.buildActivity(PhotosListActivity.class).setup().get();
        TestSupport.settle();
        assertEquals(Arrays.asList("女士发型", "男士发型", "儿童发型"), TestSupport.texts(list.findViewById(R.id.indicator_photos)));
        assertEquals(3, items(page(list, R.id.view_pager_photos, 0), R.id.recycler_view_photo));
    }

    @Test
    public void informationListMakesATabPerTypeWithItsArticles() throws Exception {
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

    // ---------------------------------------------------------------- helpers

    private void hairs(String type, int gender, int count) {
        for (int i = count - 1; i >= 0; i--) {
            save("{\"name\":\"" + type + "\",\"gender\":" + gender + ",\"sort\":" + i
                    + ",\"image\":\"http://127.0.0.1:9/" + i + ".png\",\"hair\":\"" + hairPng + "\"}", TryHair.class);
        }
    }


    private static Fragment page(FragmentActivity activity, int pagerId, int index) {
        ViewPager pager = activity.findViewById(pagerId);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Rows shown in a list (the adapter holds one more row: the footer). */
    private static int items(Fragment fragment, int recyclerId) {
        return ((RecyclerView) fragment.getView().findViewById(recyclerId)).getAdapter().getItemCount() - 1;
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff8a5a2b);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

}
