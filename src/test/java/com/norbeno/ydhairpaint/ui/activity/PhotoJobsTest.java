/*
 * Drives the photo list and photo detail screens end to end under Robolectric. Gson-built Photos
 * rows are saved with image URLs that point at support.appServer, whose files directory is the
 * "served" cache folder set up in setUp. openPhotosList goes from HomeActivity's photos tab to
 * PhotosListActivity, and openPhoto goes on from the first grid cell to PhotosActivity.
 * TestSupport.settle runs between steps so pending loads finish before anything is asserted.
 * answerStorage grants any storage request the screen makes, and items counts grid rows minus the
 * footer.
 */
package com.norbeno.ydhairpaint.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.norbeno.frameworklib.utils.FileUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.contract.PhotoPresenterImpl;
import com.norbeno.ydhairpaint.ui.fragment.PhotoFragment;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.Photos;

/** The photo jobs from HomeActivity's photos tab; images served by the app server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // NATIVE decodeFile needs --add-opens java.base/java.io
public class PhotoJobsTest {

    private TestSupport support;
    private File served;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
        // The folder is created before it is handed to the server, so later jpeg calls write into
        // a folder that already exists.
        served = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
        served.mkdirs();
        support.appServer.setFilesDir(served);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void photosTabPagesEachTypeRefreshesAndOpensThePhoto() throws Exception {
        // With 25 women's photos the pages come out as 20 and then 5, which gives both a load-more
        // and a short last page.
        photos(0, 25);
        photos(1, 2);
        TestSupport.settle();
        FragmentActivity list = openPhotosList();
        assertEquals(Arrays.asList("女士发型", "男士发型", "儿童发型"), TestSupport.texts(list.findViewById(R.id.indicator_photos)));

        PhotoFragment women = photoFragment(list, 0);
        // A first page of 20 rows, with the same 20 stored by GreenDaoHelper for type 0.
        assertEquals(20, items(women));
        assertEquals(20, GreenDaoHelper.getInstance().getHairPhotos(0).size()); // page 0 cached
        RecyclerView recycler = women.getView().findViewById(R.id.recycler_view_photo);
        // A scroll far larger than the content reaches the end of the grid and sets off load-more:
        // 20 + 5 = 25.
        recycler.scrollBy(0, 100000); // to the end: load-more
        TestSupport.settle();
        assertEquals(25, items(women));
        // The second page held 5, fewer than 20, so scrolling to the end again adds nothing and
        // the footer shows its end text.
        recycler.scrollBy(0, 100000); // the last page was short: no more load-more
        TestSupport.settle();
        assertEquals(25, items(women));
        assertTrue(TestSupport.texts(women.getView()).contains("当前没有更多了~"));
        // Refreshing reloads page 0 only, so the count drops from 25 back to 20.
        women.onRefresh(null); // pull-to-refresh: page 0 again
        TestSupport.settle();
        assertEquals(20, items(women));

        ((ViewPager) list.findViewById(R.id.view_pager_photos)).setCurrentItem(1);
        TestSupport.settle();
        // Type 1 has its 2 saved photos, and type 2 has none, so only the footer row remains and
        // items gives 0.
        assertEquals(2, items(photoFragment(list, 1)));
        assertEquals(0, items(photoFragment(list, 2)));

        // recycler still belongs to the women's page; scrolling back to the top makes sure
        // position 0 has a laid-out view to click.
        recycler.scrollToPosition(0);
        TestSupport.settle();
        recycler.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PhotosActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSplashPrefetchFillsTheCacheThatTheFirstPageUses() throws Exception {
        photos(0, 3);
        TestSupport.settle();
        // The prefetch stores type 0's three photos in the local cache before any screen opens.
        PhotoPresenterImpl.preQueryPhoto();
        TestSupport.settle();
        assertEquals(3, GreenDaoHelper.getInstance().getHairPhotos(0).size());

        // The server now has 4 type-0 photos, but the page shows 3, which proves it read the cache
        // and not the server.
        photos(0, 1); // added after the prefetch: within three days the first page is the cache
        TestSupport.settle();
        assertEquals(3, items(photoFragment(openPhotosList(), 0)));
    }

    @Test
    public void anotherTypesFreshFetchLeavesAnOldCacheToTheServer() throws Exception {
        photos(0, 1);
        photos(1, 2);
        TestSupport.settle();
        // A one-entry cache for type 1 from an earlier fetch; the page must show the server's 2,
        // not this 1.
        GreenDaoHelper.getInstance().savePhotos(1, Arrays.asList(new Gson().fromJson("{\"type\":1,\"image\":\"old.jpg\"}", Photos.class)));
        PhotoPresenterImpl.preQueryPhoto(); // the splash fetch of type 0 is today's
        TestSupport.settle();

        FragmentActivity list = openPhotosList();
        ((ViewPager) list.findViewById(R.id.view_pager_photos)).setCurrentItem(1);
        TestSupport.settle();
        assertEquals(2, items(photoFragment(list, 1)));
    }

    @Test
    public void downloadSavesTheShownImage() throws Exception {
        // Two colours give two different files; the bytes of b are kept to compare with the saved
        // copy.
        jpeg("a.jpg", 0xff336699);
        byte[] b = jpeg("b.jpg", 0xff996633);
        // A comma-joined image field becomes a two-page banner, as the count of 2 checks.
        save(0, 0, support.appServer.url() + "files/a.jpg," + support.appServer.url() + "files/b.jpg");
        FragmentActivity photo = openPhoto();

        Banner banner = photo.findViewById(R.id.photo_iv_photo);
        // The Banner's first child is the ViewPager that holds its pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)); // a finger holds the play
        // Moving to the second page means the download must save b, not a.
        pages.setCurrentItem(1);

        photo.findViewById(R.id.photo_lay_download).performClick();
        answerStorage(photo);
        // Exactly one .jpg whose bytes equal b's shows that the page being shown was the one
        // downloaded.
        File[] saved = new File(FileUtils.getImageSavePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertArrayEquals(b, Files.readAllBytes(saved[0].toPath()));
        // The latest dialog, the loading one, must be closed once the save succeeds.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载成功，已保存到手机相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePostsTheBannerAndFacePicksAPhotoForFaceAnalysis() throws Exception {
        jpeg("a.jpg", 0xff336699);
        save(0, 0, support.appServer.url() + "files/a.jpg");
        FragmentActivity photo = openPhoto();

        // Share adds an InviteDialog fragment, which find looks for among the activity's
        // fragments.
        photo.findViewById(R.id.photo_lay_share).performClick();
        TestSupport.settle();
        assertNotNull(find(photo, InviteDialog.class));

        // A private album folder holding one face.jpg, so the picker's first grid item is that
        // file.
        File album = new File(photo.getFilesDir(), "album");
        album.mkdirs();
        jpegIn(new File(album, "face.jpg"), 0xffc08060);
        photo.findViewById(R.id.photo_lay_face).performClick();
        answerStorage(photo);
        ShadowActivity.IntentForResult request = shadowOf(photo).getNextStartedActivityForResult();
        // The directory extra is added to the captured request before the picker is built, so the
        // picker lists only this album.
        request.intent.putExtra(PictureConfig.EXTRA_DIRECTORY, album.getPath());
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        ((GridView) findInstance(picker.getWindow().getDecorView(), GridView.class)).performItemClick(null, 0, 0);
        // The picker's result is fed back to the photo screen as if it had come back from
        // startActivityForResult.
        shadowOf(photo).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent next = shadowOf(photo).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), next.getComponent().getClassName());
        // The FaceActivity Intent carries key_path, and it must name a file that exists.
        assertTrue(new File(next.getStringExtra("key_path")).isFile());
    }

    // ---------------------------------------------------------------- error paths

    @Test
    public void aFailedDownloadClosesTheLoadingAndSaysSo() throws Exception {
        // A port that was just freed, so the connection is refused and the download fails at once.
        save(0, 0, "http://127.0.0.1:" + closedPort() + "/files/a.jpg");
        FragmentActivity photo = openPhoto();
        photo.findViewById(R.id.photo_lay_download).performClick();
        answerStorage(photo);
        // The loading dialog was shown, and it must already be closed after the failure.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(FileUtils.getImageSavePath()).listFiles();
        // listFiles returns null when the save folder was never created, so both null and empty
        // count as nothing saved.
        assertTrue(saved == null || saved.length == 0);
    }

    @Test
    public void aMissingImageIsAFailedDownloadAndNothingIsSaved() throws Exception {
        // missing.jpg is never written to the served folder, so the server has no such file.
        save(0, 0, support.appServer.url() + "files/missing.jpg");
        FragmentActivity photo = openPhoto();
        photo.findViewById(R.id.photo_lay_download).performClick();
        answerStorage(photo);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(FileUtils.getImageSavePath()).listFiles();
        assertTrue(saved == null || saved.length == 0);
    }

    // ---------------------------------------------------------------- helpers

    /** count photos of a type with their sort as the name of a served image. */
    private void photos(int type, int count) {
        for (int i = 0; i < count; i++) {
            // The image names follow type_sort.jpg, for example 0_3.jpg for the fourth type-0
            // photo; only the row counts are asserted.
            save(type, i, support.appServer.url() + "files/" + type + "_" + i + ".jpg");
        }
    }

    private static void save(int type, int sort, String image) {
        // The JSON is built by concatenation, so the image string must not contain a double quote.
        new Gson().fromJson("{\"type\":" + type + ",\"sort\":" + sort + ",\"image\":\"" + image + "\"}",
                Photos.class).save(null);
    }

    private static FragmentActivity openPhotosList() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settles so HomeActivity's startup work finishes before the tab is clicked.
        TestSupport.settle();
        home.findViewById(R.id.lay_tab_photos).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotosListActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity list = Robolectric.buildActivity(PhotosListActivity.class, next).setup().get();
        TestSupport.settle();
        return list;
    }

    private static FragmentActivity openPhoto() throws Exception {
        // Settles first so the rows saved by the caller are in place before the list loads.
        TestSupport.settle();
        FragmentActivity list = openPhotosList();
        ((RecyclerView) photoFragment(list, 0).getView().findViewById(R.id.recycler_view_photo))
                .getLayoutManager().findViewByPosition(0).performClick();
        FragmentActivity photo = Robolectric.buildActivity(PhotosActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        return photo;
    }

    /** A new user is asked for storage and grants it; then the OkHttp call answers. */
    private static void answerStorage(FragmentActivity activity) throws Exception {
        TestSupport.settle();
        // null when the screen made no permission request, in which case only the settles below
        // run.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Granting on the application shadow as well keeps later permission checks in line
            // with the granted result passed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Settles twice so that work queued during the first pass, such as the download's reply,
        // also runs before the test asserts.
        TestSupport.settle();
        TestSupport.settle();
    }

    private static PhotoFragment photoFragment(FragmentActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.view_pager_photos);
        // Asks the adapter for the page's item the way ViewPager itself does, which yields the
        // fragment for that position.
        return (PhotoFragment) pager.getAdapter().instantiateItem(pager, page);
    }

    /** Photos shown in the grid (the adapter holds one more row: the footer). */
    private static int items(PhotoFragment fragment) {
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler_view_photo);
        // For example, 25 photos plus the footer make an adapter count of 26, and this returns 25.
        return recycler.getAdapter().getItemCount() - 1;
    }

    private byte[] jpeg(String name, int color) throws Exception {
        return jpegIn(new File(served, name), color);
    }

    /** An image file whose bytes differ by colour. */
    private static byte[] jpegIn(File file, int color) throws Exception {
        // A small solid bitmap in the given colour, encoded as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The colour's hex text, such as ff336699, is appended after the JPEG data so that
            // files of different colours always differ in their bytes.
            out.write(Integer.toHexString(color).getBytes());
        }
        // Returns the bytes read back from disk, suffix included, which is what a saved copy must
        // match.
        return Files.readAllBytes(file.toPath());
    }

    private static int closedPort() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes on return, which leaves that
        // port with no listener.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched; the first one of the type wins,
        // and null means none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static View findInstance(View view, Class<?> type) {
        // Depth-first search that checks the view itself before its children and returns the first
        // match or null.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findInstance(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
