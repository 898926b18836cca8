/*
 * A hair try-on screen: a front-camera preview with a scalable hair overlay on top. The user can
 * freeze a captured shot or an album photo behind the overlay, and browse hair categories in tabs.
 * The chosen hair record is handed over through a static field that launch sets before starting
 * the activity; only the title travels in the intent. loadData asks the presenter for category
 * names by the hair's gender, and onQueryTypesSuccess builds one fragment per name. One button
 * either flips the camera or discards the shown photo, depending on isHavePhoto, and the
 * activity's lifecycle callbacks are forwarded to the camera view.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.camerakit.CameraKitView;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.BitmapUtils;
import com.norbeno.frameworklib.utils.NicePictureUtils;
import com.norbeno.frameworklib.utils.SoundPoolUtil;
import com.norbeno.frameworklib.utils.imageloader.MImageLoader;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.adapter.TabLayoutAdapter;
import com.norbeno.ydhairpaint.ui.contract.TryHairActivityContract;
import com.norbeno.ydhairpaint.ui.contract.TryHairActivityImpl;
import com.norbeno.ydhairpaint.ui.fragment.TryHairTypeFragment;
import com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog;
import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;
import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;
import com.norbeno.ydhairpaint.ui.rq.utils.RqAnimUtils;
import com.norbeno.ydhairpaint.ui.widget.ImageLoadSuccessView;
import com.norbeno.ydhairpaint.ui.widget.IndicatorCommonNavigator;
import com.norbeno.ydhairpaint.ui.widget.ZoomView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.utils.Log;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;

import isay.bmoblib.R;
import isay.bmoblib.hair.TryHair;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TryHairActivity extends MvpBaseActivity<TryHairActivityImpl>
        implements View.OnClickListener, ImageLoadSuccessView.OnLoadSuccessListener, TryHairActivityContract.IView {

    /**
     * The hair record passed in by launch. Being static, it is shared by every instance and
     * outlives the one that reads it; a later launch overwrites it.
     */
    private static TryHair mHairInfo;
    private static final String KEY_HAIR = "key_hair";
    private static final String KEY_TITLE = "key_title";

    /**
     *  发型详情
     * @param activity
     * @param title
     * @param hair
     */
    public static void launch(Activity activity, String title, TryHair hair) {
        // A null hair starts nothing, so mHairInfo keeps whatever it held before.
        if (hair == null) {
            return;
        }
        // This must be set before startActivity, because the new instance reads it in loadData and
        // in onQueryTypesSuccess.
        mHairInfo = hair;
        Intent intent = new Intent(activity, TryHairActivity.class);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(KEY_TITLE, title);
        }
        activity.startActivity(intent);
        // The slide-in from the bottom here is paired with the reverse transition applied in
        // finish.
        activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * True while a captured or album photo is shown. It decides what the delete button does and is
     * switched by the capture, album and delete paths.
     */
    private boolean isHavePhoto = false;
    private View mViewImageContent;
    private View mViewCameraLayout;
    private ZoomView mViewHair;
    private ImageLoadSuccessView mIvPhoto;
    private CameraKitView mCameraView;
    private ImageView mIvDelete;
    private String mTypes;
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private TabLayoutAdapter mTabLayoutAdapter;

    @Override
    public TryHairActivityImpl installPresenter() {
        return new TryHairActivityImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return com.torrilia.faceanalysis.R.layout.h_activity_try_hair;
    }

    @Override
    protected void init() {
        mViewImageContent = findViewById(com.torrilia.faceanalysis.R.id.lay_view_image_content);
        mViewCameraLayout = findViewById(com.torrilia.faceanalysis.R.id.lay_view_camera);

        RqAnimUtils.scaleInAnim(mViewCameraLayout, 1F, 1400, null);

        mIvPhoto = (ImageLoadSuccessView) findViewById(R.id.iv_photo);
        mIvPhoto.setVisibility(View.GONE); // 隐藏用户照片
        mCameraView = (CameraKitView) findViewById(R.id.camera_view);
        mViewHair = (ZoomView) findViewById(com.torrilia.faceanalysis.R.id.iv_hair);
        // Seeds the overlay's own scale with the view's current X scale, so zooming starts from
        // the size set in the layout.
        mViewHair.setScale(mViewHair.getScaleX());
        mViewTips = findViewById(com.torrilia.faceanalysis.R.id.lay_hair_tips);
        mViewTips.setOnClickListener(this);
        // initTipsView uses mViewTips, so it has to run after the lookup above.
        initTipsView();
        // 拍照
        findViewById(com.torrilia.faceanalysis.R.id.iv_take_photo).setOnClickListener(this);
        // 相册
        findViewById(com.torrilia.faceanalysis.R.id.iv_take_album).setOnClickListener(this);
        // 作废按钮
        mIvDelete = (ImageView) findViewById(com.torrilia.faceanalysis.R.id.iv_take_delete);
        mIvDelete.setOnClickListener(this);

        final NormalHeadView headView = (NormalHeadView) findViewById(com.torrilia.faceanalysis.R.id.view_head);
        // The share action is added only when HairParams.isCanLogin is set. It hands the camera
        // layout view, which holds both the preview and the overlay, to InviteDialog.
        if (HairParams.isCanLogin) {
            headView.setRight(com.torrilia.faceanalysis.R.drawable.h_ic_share_three, "分享保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InviteDialog.showDialog(TryHairActivity.this, mViewCameraLayout, getSupportFragmentManager());
                }
            });
        }

        Intent intent = getIntent();
        if (intent != null) {
            // The incoming title is kept in mTypes so that onQueryTypesSuccess can open the
            // matching category tab.
            mTypes = intent.getStringExtra(KEY_TITLE);
            if (!TextUtils.isEmpty(mTypes)) {
                headView.setTitle(mTypes);
            }
        }

        mMagicIndicator = (MagicIndicator) findViewById(com.torrilia.faceanalysis.R.id.hair_indicator_type);
        mViewPager = (ViewPager) findViewById(com.torrilia.faceanalysis.R.id.hair_view_pager);

        initCamera();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // If the static hair is null, no categories are requested and the pager is left without an
        // adapter.
        if (mHairInfo != null) {
            mPresenter.queryTypes(mHairInfo.getGender());
        }
    }

    @Override
    public void onQueryTypesSuccess(List<String> typeList) {
        // A null list or a cleared hair leaves the tabs unbuilt.
        if (typeList == null || mHairInfo == null) {
            return;
        }

        mTabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        int gender = mHairInfo.getGender();
        int cIndex = 0;
        for (int i = 0; i < typeList.size(); i++) {
            String title = typeList.get(i);
            // The tab to open is the last title equal to mTypes, or 0 if none matches. For
            // example, with ["短发","长发"] and mTypes "长发", cIndex becomes 1.
            if (TextUtils.equals(title, mTypes)) {
                cIndex = i;
            }

            // Every page fragment gets the same gender and hair record, differing only by its
            // category title.
            Fragment fragment = TryHairTypeFragment.getInstance(title, gender, mHairInfo);
            mTabLayoutAdapter.addFragment(fragment, title);
        }

        // A limit equal to the page count keeps every fragment alive on both sides of the current
        // one. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment is resumed.
        mViewPager.setOffscreenPageLimit(typeList.size());
        mViewPager.setAdapter(mTabLayoutAdapter);
        new IndicatorCommonNavigator(this, typeList, mViewPager, mMagicIndicator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        // The page is selected after the adapter and indicator are bound, so the indicator
        // reflects the starting tab.
        mViewPager.setCurrentItem(cIndex);
    }

    private View mViewTips;

    private void initTipsView() {

        // The number of visits that lasted at least 5 seconds is stored under "sp_key_tips_times",
        // and the tips show while it is below 3. For example, a stored 2 shows the tips, and after
        // 5 s it becomes 3, so the next visit hides them. finish cancels the pending run, so
        // shorter visits do not count.
        mTipsCount = SpUtils.getInt("sp_key_tips_times", 0);
        if (mTipsCount < 3) {
            mViewTips.setVisibility(View.VISIBLE);
            mHandler = new Handler();
            mHandler.postDelayed(mTipsRunnable, 5000);
        } else {
            mViewTips.setVisibility(View.GONE);
        }
    }

    private Handler mHandler;

    private int mTipsCount = 0;

    /**
     * This runs on the main thread through the Handler created in initTipsView. It is the only
     * writer of the stored count.
     */
    private Runnable mTipsRunnable = new Runnable() {
        @Override
        public void run() {
            mTipsCount++;
            SpUtils.put("sp_key_tips_times", mTipsCount);
        }
    };

    private void initCamera() {

        // 1 = front camera
        mCameraView.setFacing(1);
        // Permissions are requested before the listeners are attached. The system result comes
        // back through onRequestPermissionsResult, which passes it on to the camera view.
        mCameraView.requestPermissions(this);

        mCameraView.setPermissionsListener(new CameraKitView.PermissionsListener() {
            @Override
            public void onPermissionsSuccess() {
                Log.v("CameraKitView", "onPermissionsSuccess");
            }

            @Override
            public void onPermissionsFailure() {
                Log.v("CameraKitView", "onPermissionsFailure");
            }
        });

        mCameraView.setCameraListener(new CameraKitView.CameraListener() {
            @Override
            public void onOpened() {
                Log.v("CameraKitView", "CameraListener: onOpened()");

            }

            @Override
            public void onClosed() {
                Log.v("CameraKitView", "CameraListener: onClosed()");
            }
        });

        mCameraView.setPreviewListener(new CameraKitView.PreviewListener() {
            @Override
            public void onStart() {
                Log.v("CameraKitView", "PreviewListener: onStart()");

                // updateInfoText has an empty body, so starting the preview only logs.
                updateInfoText();
            }

            @Override
            public void onStop() {
                Log.v("CameraKitView", "PreviewListener: onStop()");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torrilia.faceanalysis.R.id.iv_take_photo) {
            onTakePhoto();

        } else if (id == com.torrilia.faceanalysis.R.id.iv_take_album) {
            onSelectPhoto();

        } else if (id == com.torrilia.faceanalysis.R.id.iv_take_delete) {
            // The same button discards the photo while one is shown; otherwise it switches between
            // the front and back cameras.
            if (isHavePhoto) {
                onDeletePhoto();
            } else {
                mCameraView.toggleFacing();
            }

        } else if (id == com.torrilia.faceanalysis.R.id.lay_hair_tips) {
            mViewTips.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each activity lifecycle step is forwarded to CameraKitView in the same order, which the
        // view needs to open and release the camera.
        mCameraView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCameraView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCameraView.onStop();
    }

    @Override
    public void finish() {
        super.finish();

        // Removing the pending runnable stops a visit that ends before 5 s from counting toward
        // the tips limit.
        if (mHandler != null) {
            mHandler.removeCallbacks(mTipsRunnable);
            mHandler = null;
        }

        // This reverses the bottom-in transition used by launch.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This clears the static hand-over, so a stale hair is never reused; a screen recreated
        // (rotated) still needs it.
        if (isFinishing()) {
            mHairInfo = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mCameraView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /***************************************** View *****************************************/

    private void updateInfoText() {
    }

    /***************************************** 拍照 *****************************************/

    private void onTakePhoto() {

        // A shot is refused while a photo is already shown; the user must discard it first.
        if (mIvPhoto.getVisibility() == View.VISIBLE) {
            return;
        }

        SoundPoolUtil.getInstance().playTakePhoto();

        // The callback delivers the captured image bytes. They are decoded into a Bitmap on a
        // worker thread, then posted back to the view, because views may only be changed on the
        // main thread.
        mCameraView.captureImage((view, photoFile) -> {

            new Thread(() -> {
                Bitmap bitmap = BitmapUtils.Bytes2Bimap(photoFile);

                mIvPhoto.post(() -> {

                    mIvPhoto.setImageBitmap(bitmap);
                    // This mirrors a front-camera shot only. An album pick resets it to 0.
                    mIvPhoto.setRotationY(mCameraView.getFacing() == 1 ? 180 : 0); // 前置相机旋转角度
                    mIvPhoto.setVisibility(View.VISIBLE);

                    // The flag and the close icon change only once the bitmap is on screen, inside
                    // the posted UI block.
                    isHavePhoto = true;
                    mIvDelete.setImageResource(com.torrilia.faceanalysis.R.drawable.h_ic_close);

                });
            }).start();
        });
    }

    private void onDeletePhoto() {
        // The bitmap is cleared as well as hidden. The button icon goes back to camera rotation,
        // matching the flipped meaning in onClick.
        mIvPhoto.setImageBitmap(null);
        mIvPhoto.setVisibility(View.GONE);

        isHavePhoto = false;
        mIvDelete.setImageResource(com.torrilia.faceanalysis.R.drawable.h_ic_camera_rotation);
    }

    @Override
    public void OnImageLoadSuccess() {

    }

    /***************************************** 相册 *****************************************/

    /**
     * 选择照片
     */
    private void onSelectPhoto() {
        // The pick comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
        NicePictureUtils.launch(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST) {
                // Canceled or empty picks leave the current view unchanged.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                if (selectList != null && selectList.size() > 0) {
                    // The load listener is set only for album loads, and OnImageLoadSuccess has an
                    // empty body.
                    mIvPhoto.setListener(this);
                    mIvPhoto.setRotationY(0);
                    // Only the first selected item is used, and it is loaded from its compressed
                    // file path.
                    String bitmapPath = selectList.get(0).getCompressPath();
                    mIvPhoto.setVisibility(View.VISIBLE);

                    MImageLoader.displayImage(bitmapPath, mIvPhoto);

                    isHavePhoto = true;
                    mIvDelete.setImageResource(com.torrilia.faceanalysis.R.drawable.h_ic_close);
                }
            }
        }
    }

    /**
     * When HairParams.isCanLogin is set, the user must be logged in, and, if payment is enabled,
     * must also be a VIP. Otherwise a dialog opens and nothing loads. When both checks pass, or
     * login is off, photoPath is loaded into the hair overlay.
     */
    public void onTryHair(String photoPath, float[] points, int[] rect) {
        // 未登录,提示登录
        if (HairParams.isCanLogin) {
            if (!UserManager.getInstance().isLogin()) {
                LoginDialog.shows(getSupportFragmentManager());
                return;
            }

            //是否支付
            if (VipManager.isPayEnable()) {
                //是否vip
                if (!VipManager.isVip()) {
                    RechargeDialog.shows(this, "换发型");
                    return;
                }
            }
        }
        MImageLoader.displayImage(photoPath, mViewHair);
    }

}
