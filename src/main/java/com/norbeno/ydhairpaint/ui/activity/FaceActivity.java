/*
 * Shows a chosen photo in a scanning view and sends it for face detection, with a scan animation
 * running while the request is in flight. An image path comes either from the launch intent, read
 * once in init, or from a picture-selector result. Both paths go through upBaidu, which checks the
 * network and the access token before uploading. The animation starts only when upBaidu returns
 * true, and the upload listener stops it, passing the detection result on success or null on
 * failure. The screen slides in from the bottom, and finish plays the reverse transition.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.norbeno.frameworklib.event.EventMessage;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.baidu.BaiduAuthService;
import com.norbeno.ydhairpaint.ui.baidu.BaiduFaceDetect;
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.norbeno.ydhairpaint.ui.rq.view.scan.ScaningFaceView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torrilia.faceanalysis.R;
import com.zhpan.idea.net.common.HttpListener;
import com.zhpan.idea.utils.NetworkUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceActivity extends MvpBaseActivity implements View.OnClickListener {



    @BindView(R.id.view_scanning)
    ScaningFaceView view_scanning;

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_face_2;
    }

    /**
     * Puts the image path under key_path, which init reads. A caller that is null, destroyed or
     * finishing makes this return without starting anything. finish undoes the
     * bottom_in/bottom_silent transition.
     */
    public static void launch(Activity activity, String path) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, FaceActivity.class);
        intent.putExtra("key_path", path);
        activity.startActivity(intent);
        activity.overridePendingTransition(isay.bmoblib.R.anim.bottom_in, isay.bmoblib.R.anim.bottom_silent);
    }

    /**
     * Stores the path under key_path_bg, with null turned into an empty string; unlike launch it
     * does not check the caller's state first.
     */
    public static void launch2(Activity activity, String path) {
        Intent intent = new Intent(activity, FaceActivity.class);
        intent.putExtra("key_path_bg", path == null ? "" : path);
        activity.startActivity(intent);
        activity.overridePendingTransition(isay.bmoblib.R.anim.bottom_in, isay.bmoblib.R.anim.bottom_silent);
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // A missing or empty path loads no image and sends no upload, so the scan animation never
        // starts.
        String path = getIntent().getStringExtra("key_path");
        if (!TextUtils.isEmpty(path)) {
            view_scanning.loadImage(path);
            // The upload's listener stops the animation that starts once the upload is sent.
            if (upBaidu(path)) {
                showScanAnim();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // Only the first selected item's compressed path is used; any further
                        // selections are ignored.
                        String path = selectList.get(0).getCompressPath();
                        view_scanning.loadImage(path);
                        if (upBaidu(path)) {
                            showScanAnim();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit slides out with bottom_out, mirroring the entry
        // transition set in launch.
        overridePendingTransition(isay.bmoblib.R.anim.bottom_silent, isay.bmoblib.R.anim.bottom_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(EventMessage event) {
        if (event == null) {
            return;
        }
        event.getCode();
    }

    private void getVipByServer() {
        VipManager.getVipEndTimeByServer((isVip, endTime, msg) -> {
            if (isVip && !isFinishing() && !isDestroyed()) {
            }
        });
    }



    /**
     * Returns whether an upload was actually sent, and callers start the scan animation only on
     * true. On false nothing is running for the listener to stop. With no network it shows the
     * no-network message. With an empty access token it calls getAuth and shows a retry prompt
     * instead of uploading.
     */
    private boolean upBaidu(String path) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(getString(R.string.str_no_network));
            return false;
        }
        String token = BaiduAuthService.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            BaiduAuthService.getAuth();
            ToastUtils.show("发生异常，请重试");
            return false;
        }
        HttpListener<BaiduInfo> listener = new HttpListener<BaiduInfo>() {
            @Override
            public void onSuccess(BaiduInfo baiduInfo) {
                dismissScanAnim(baiduInfo);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // The failure message is shown first, then the view is stopped with null, so it
                // ends without a result.
                ToastUtils.showLong(message);
                dismissScanAnim(null);
            }
        };
        BaiduFaceDetect.upload(token, path, listener);
        return true;
    }



    private void showRightShare() {
        NormalHeadView view_head = findViewById(R.id.view_head);
        // The share button is added only when HairParams.isCanLogin is set; otherwise the header
        // is left as it is.
        if (HairParams.isCanLogin){
            view_head.setRight(R.drawable.h_ic_share_three, "分享保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private void dismissScanAnim(BaiduInfo info) {
        // Hands the detection result, or null after a failure, to the scanning view as its
        // animation stops.
        view_scanning.stop(info);
    }

    private void showScanAnim() {
        view_scanning.start();
    }
}
