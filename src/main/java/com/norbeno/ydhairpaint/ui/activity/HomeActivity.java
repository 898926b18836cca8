/*
 * Acts as the home screen: a scanner-bar animation loops with fixed face-result views, and three
 * tabs open face analysis, the hairstyle list and the photo list. Each loop runs the bar
 * animation, then the result views when it ends, then the bar again five seconds later. The delay
 * runs through a shared Handler whose callbacks are cleared in onDestroy. Face analysis asks for
 * storage permission, opens the picture picker and forwards the first picked image's compressed
 * path to FaceActivity. Back sends the user to the launcher's home screen instead of closing this
 * screen.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.NicePictureUtils;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.ui.baidu.BaiduAuthService;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.norbeno.ydhairpaint.ui.rq.activity.MineActivity;
import com.norbeno.ydhairpaint.ui.rq.dialog.AgreementDialog;
import com.norbeno.ydhairpaint.ui.rq.view.scan.FaceResultView;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;
import com.norbeno.ydhairpaint.ui.widget.scan.ScannerBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torrilia.faceanalysis.R;

import java.util.List;

public class HomeActivity extends MvpBaseActivity {

    @BindView(R.id.view_head)
    NormalHeadView view_head;
    @BindView(R.id.home_camera_bar_view)
    ScannerBarView home_camera_bar_view;
    @BindView(R.id.view_home_result_1)
    FaceResultView view_home_result_1;
    @BindView(R.id.view_home_result_2)
    FaceResultView view_home_result_2;
    @BindView(R.id.view_home_result_3)
    FaceResultView view_home_result_3;

    /**
     * Schedules the five-second restart of the scan loop; onDestroy removes its pending callbacks
     * so a queued restart does not run after the activity is gone.
     */
    private Handler mHandler = new Handler();

    /**
     * Shared by every start of the bar animation. Each end shows the results and schedules the
     * next start, so the loop keeps itself going until the handler is cleared.
     */
    private AnimatorListenerAdapter mAnimatorListenerAdapter = new AnimatorListenerAdapter() {


        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            startResultViewAnim();
            if (mHandler != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAnimScan();
                    }
                }, 5000);
            }
        }
    };

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    @Override
    protected void init() {
        initViewHead();
        initViewCameraLens();
        // Starts the first scan; every later one comes from the listener's delayed restart.
        startAnimScan();
        // The agreement dialog is shown only when AgreementDialog.isNeedShow returns true.
        if (AgreementDialog.isNeedShow()) {
            AgreementDialog.getInstance(getSupportFragmentManager());
        }
    }

    private void initViewHead() {
        view_head.setRight(isay.bmoblib.R.drawable.ic_tab_mine, "", v -> MineActivity.launch(HomeActivity.this));
    }

    @OnClick({R.id.lay_tab_hair, R.id.lay_tab_face, R.id.lay_tab_photos})
    public void onCLicks(View view) {
        switch (view.getId()) {
            case R.id.lay_tab_face: // 脸型分析
                openPictureSelect();
                break;
            case R.id.lay_tab_hair: // 试发型
                HairListActivity.launch(HomeActivity.this);
                break;
            case R.id.lay_tab_photos: // 我的相册
                PhotosListActivity.launch(HomeActivity.this);
                break;
        }
    }

    public void openPictureSelect() {
        RxPermission.onStorage(HomeActivity.this, null, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                NicePictureUtils.launch(HomeActivity.this, 1);
            }

            @Override
            public void onFailure() {
                // When storage permission is refused, a dialog with the open-permission text
                // appears instead of the picker.
                PermissionOpenDialog.getInstance(getSupportFragmentManager(), getString(R.string.str_open_permission_store));
            }
        });
    }

    private void initViewCameraLens() {
    }

    private void startAnimScan() {
        // The null check covers a delayed restart that fires after the views have been unbound.
        if (home_camera_bar_view != null) {
            home_camera_bar_view.star(mAnimatorListenerAdapter);
        }
    }

    private void startResultViewAnim() {
        // Only the first view is checked, since the binding sets and clears all three together;
        // the labels and values shown are fixed, not computed.
        if (view_home_result_1 != null) {
            view_home_result_1.start(false, "年龄", "21");
            view_home_result_2.start(true, "颜值", "92.8");
            view_home_result_3.start(true, "椭圆形", null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_home_two;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Server time is re-initialised on every resume, not only when the screen is created.
        ServerTimeUtils.initServerTimeMs();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Authorisation is requested at startup. FaceActivity's upload reads BaiduAuthService's
        // access token, and if it is empty, it calls getAuth itself and reports an error instead
        // of uploading.
        BaiduAuthService.getAuth();
    }



    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        String path = selectList.get(0).getCompressPath();
                        // Only the first selection is forwarded, and FaceActivity.launch returns
                        // early if this activity is already finishing.
                        FaceActivity.launch(HomeActivity.this, path);
                    }
                    break;
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Starting the launcher's home screen moves the app to the background instead of finishing
        // this activity, so the home screen survives a back press.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

}
