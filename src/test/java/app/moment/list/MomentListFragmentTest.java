/*
 * Runs MomentListFragment in its mine-list mode over moments saved through TestSupport. The test
 * covers paging, deleting and refreshing, emptying on sign-out, and then the empty view's add
 * button through the storage permission and the picture selector to the face score screen. Sixteen
 * moments belong to o-1 and one to o-2, so the counts show the list keeps only the signed-in
 * user's rows. settle() follows each step before its asserts.
 */
package app.moment.list;

import static com.norbeno.ydhairpaint.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.common.bmob.moment.MomentInfo;
import com.drameria.yee.home.ui.face.circle.bean.CircleConstants;
import com.drameria.yee.home.ui.face.score.FaceActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.ydhairpaint.TestSupport;
import com.torrilia.faceanalysis.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MomentListFragmentTest {

    /**
     * The user's list pages 15 moments, loads more, deletes one and refreshes; emptied, its add
     * button asks for storage (refused first), picks a photo and opens the face score screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void mineListLoadsDeletesAndAddsFromAPhoto() throws Exception {
        TestSupport support = TestSupport.start();
        try {
            run();
        } finally {
            support.stop();
        }
    }

    private static void run() throws Exception {
        // Signs in as o-1 first, so the list is queried for that openId.
        UserManager.getInstance().setLogin(new Gson().fromJson("{\"openId\":\"o-1\",\"nickname\":\"小美\"}", UserInfo.class));
        for (int i = 0; i < 16; i++) {
            // Sixteen moments, m0.jpg to m15.jpg, with scores 70 to 85; m15.jpg is saved last.
            TestSupport.save("{userId:'o-1',nickName:'小美',imageName:'m" + i + ".jpg',score:" + (70 + i) + "}", MomentInfo.class);
        }
        // A moment of o-2 that must never appear in o-1's list.
        TestSupport.save("{userId:'o-2',nickName:'别人',imageName:'x.jpg',score:90}", MomentInfo.class);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MomentListFragment f = MomentListFragment.Companion.newInstance(CircleConstants.TYPE_MINE_LIST.getType());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        // The first page holds 15 rows, with m15.jpg, the last one saved, at the top.
        assertEquals(15, f.mRecyclerAdapter.getItemCount());
        assertEquals("m15.jpg", f.mRecyclerAdapter.getData().get(0).getImageName());

        // The second page brings o-1's one remaining row, 16 in all; o-2's moment is not among
        // them.
        f.onLoadMore(f.viewBiding.refreshLayout);
        settle();
        assertEquals(16, f.mRecyclerAdapter.getItemCount());

        // Measuring and laying out the RecyclerView creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        f.viewBiding.recyclerView.measure(0, 0);
        f.viewBiding.recyclerView.layout(0, 0, 1080, 4000);
        // Deletes the top row, m15.jpg.
        f.viewBiding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        settle();
        assertEquals("删除成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(15, f.mRecyclerAdapter.getItemCount());
        // After the refresh, the newest remaining moment, m14.jpg, heads the list.
        f.viewBiding.refreshLayout.autoRefresh();
        settle();
        assertEquals("m14.jpg", f.mRecyclerAdapter.getData().get(0).getImageName());

        // Signed out (as the about screen does it): the reload brings nothing and the rows go.
        UserManager.getInstance().loginOut();
        // Code 101 is the sign-out message; with no user signed in, the reload returns nothing and
        // the empty view shows.
        EventBus.getDefault().post(new EventMessage<String>(101));
        settle();
        assertEquals(0, f.mRecyclerAdapter.getItemCount());
        assertEquals(View.VISIBLE, f.viewBiding.emptyView.getVisibility());

        // Another user with no moment yet sees the add button.
        UserManager.getInstance().setLogin(new Gson().fromJson("{\"openId\":\"o-3\",\"nickname\":\"新人\"}", UserInfo.class));
        // A fresh fragment for o-3, who owns no moment, replaces the old one.
        MomentListFragment empty = MomentListFragment.Companion.newInstance(CircleConstants.TYPE_MINE_LIST.getType());
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, empty).commitNow();
        settle();
        assertEquals(View.VISIBLE, empty.viewBiding.emptyView.getVisibility());
        View add = empty.viewBiding.emptyView.findViewById(R.id.tv_empty_action);
        // The empty view's action button reads 立即测颜值.
        assertEquals("立即测颜值", ((android.widget.TextView) add).getText().toString());

        add.performClick();
        settle();
        // The first click only requests storage permission, and every requested permission is
        // answered as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        settle();
        // The refusal shows a PermissionOpenDialog fragment in the host, matched by its simple
        // class name.
        assertTrue(host.getSupportFragmentManager().getFragments().stream()
                .anyMatch(x -> x.getClass().getSimpleName().equals("PermissionOpenDialog")));

        Application app = RuntimeEnvironment.getApplication();
        // With both storage permissions granted, the next click goes straight to the picture
        // selector.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(System.getProperty("java.io.tmpdir"), "moment-pick-" + System.nanoTime());
        dir.mkdirs();
        // A 40×60 JPEG in a fresh temp directory is the only picture the selector will list.
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "me.jpg"));
        add.performClick();
        settle();
        // The selector's intent is pointed at that directory through EXTRA_DIRECTORY before the
        // selector activity is built from it.
        Intent pick = shadowOf(host).getNextStartedActivity().putExtra(PictureConfig.EXTRA_DIRECTORY, dir.getAbsolutePath());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // The grid is the first child of the second child of the selector's root view; clicking
        // its position 0 picks me.jpg.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).performItemClick(null, 0, 0);
        // Picking the picture starts FaceActivity, whose key_image extra names a file that exists.
        Intent face = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceActivity.class.getName(), face.getComponent().getClassName());
        assertTrue(new File(face.getStringExtra("key_image")).isFile());
    }
}
