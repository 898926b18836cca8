/*
 * Runs the home screen. init wires the header's right button to MineFragmentActivity and starts
 * the scanner bar animation with scanListener. loadData requests auth through BaiduAuthService,
 * and onResume refreshes the account through AccountHelper. Taps on the four bound tabs arrive in
 * onCLicks, which, after a double-click guard, opens the image picker or launches the hair, photos
 * or report screen. A result for PictureConfig.CHOOSE_REQUEST is handed to FaceAnalysisLauncher
 * when it yields a path. Back presses go to the launcher home instead of finishing, and finish
 * drops every pending callback on uiHandler.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import lib.face.analysis.ui.FaceAnalysisLauncher;

import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.ui.rq.view.scan.FaceResultView;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.sample.NicePictureUtils;
import com.torrilia.hairlib.ui.activity.PhotosListActivity;
import com.norbeno.ydhairpaint.ui.baidu.BaiduAuthService;
import com.norbeno.ydhairpaint.ui.widget.scan.ScannerBarView;

import lib.face.account.remote.user.AccountHelper;
import lib.face.hair.ui.HairLauncher;
import lib.face.picker.option.PickOptions;
import lib.face.picker.request.ImagePicker;
import lib.framework.core.base.BaseActivity;
import lib.framework.core.base.BasePresenter;
import lib.framework.core.util.DoubleClickUtils;

public class MainActivity extends BaseActivity {
    /**
     * The three result views are assigned together by MainActivity_ViewBinding, so showFaceResults
     * checks only the first one for null.
     */
    FaceResultView view_home_result_1;
    FaceResultView view_home_result_2;
    FaceResultView view_home_result_3;
    ScannerBarView home_camera_bar_view;
    NormalHeadView view_head;
    /**
     * Created with the constructing thread's looper; finish removes all of its callbacks and
     * messages.
     */
    Handler uiHandler = new Handler();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    private void initHeadView() {
        // The lambda captures this activity, which MineFragmentActivity.start uses as the Context
        // to launch from.
        view_head.setRight(R.drawable.ic_tab_mine_2c,"",view->{
            MineFragmentActivity.start(this);
        });
    }

    final void initScanBar() {
        // The field is null until the view binding has run, so an early call does nothing instead
        // of throwing.
        if (home_camera_bar_view != null) {
            home_camera_bar_view.star(scanListener);
        }
    }

    final void showFaceResults() {
        if (view_home_result_1 != null) {
            // Each result view is started with a fixed label and value; the third one is passed
            // null as its value.
            view_home_result_1.start(false, "年龄", "21");
            view_home_result_2.start(true, "颜值", "92.8");
            view_home_result_3.start(true, "椭圆形", null);
        }
    }

    /**
     * Built at field initialization with this activity, before init runs, so initScanBar can hand
     * it to the scanner bar.
     */
    private AnimatorListenerAdapter scanListener = new ScanAnimatorListener(this);

    @Override
    protected int getLayoutId() {
        return com.torrilia.faceanalysis.R.layout.h_activity_home_two;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen calls its helpers directly.
        return null;
    }

    @Override
    protected void init() {
        initHeadView();
        initScanBar();
    }

    public void pickFaceImage() {
        ImagePicker.pick(this, PickOptions.create(this), new FacePickCallback(this));
    }

    @Override
    protected void loadData() {
        super.loadData();
        BaiduAuthService.getAuth();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_REQUEST is handled. A null or empty path never
        // starts the analysis.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            String filePath = NicePictureUtils.getSelectImage(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(filePath)) {
                FaceAnalysisLauncher.start(this, filePath);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing null removes every queued Runnable and message, so none of them runs after the
        // activity has finished.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onCLicks(View view) {
        // A tap inside the double-click window is ignored entirely, so a quick second tap cannot
        // launch a screen twice.
        if (!DoubleClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case com.torrilia.faceanalysis.R.id.lay_tab_face:
                    // Face analysis starts with an image pick; FacePickCallback receives the
                    // picked result.
                    pickFaceImage();
                    break;
                case com.torrilia.faceanalysis.R.id.lay_tab_hair:
                    HairLauncher.start(this);
                    break;
                case com.torrilia.faceanalysis.R.id.lay_tab_photos:
                    PhotosListActivity.start(this);
                    break;
                case com.torrilia.faceanalysis.R.id.lay_report:
                    ReportActivity.start(this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so account state is refreshed on
        // every return.
        AccountHelper.refresh();
    }

    @Override
    public void onBackPressed() {
        // A HOME-category MAIN intent sends the user to the launcher. super.onBackPressed is never
        // called, so this activity is not finished by back.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

}
