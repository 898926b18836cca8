/*
 * Shows one photo set as an auto-playing image banner and offers three actions on it: save the
 * image now shown, share it, or pick one of the user's own pictures and go on to face analysis.
 * The set arrives through the static mHairInfo, which launch writes before starting the activity
 * and init reads. The banner's page listener keeps mCurPictureIndex current, and getCurImageUrl
 * uses it to choose what to save. Saving and picking both ask for storage permission first and
 * show a dialog pointing to the settings when it is refused.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.FileUtils;
import com.norbeno.frameworklib.utils.NicePictureUtils;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.download.DownloadUtil;
import com.norbeno.frameworklib.utils.glide.GlideImageLoader;
import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torrilia.faceanalysis.R;
import com.torrilia.faceanalysis.wxapi.share.InviteDialog;
import com.youth.banner.Banner;

import isay.bmoblib.hair.Photos;

import java.io.File;
import java.util.List;

/**
 * 写真图分享页面
 */

public class PhotosActivity extends MvpBaseActivity implements View.OnClickListener {

    private static final String KEY_HAIR = "key_hair";
    /**
     * Static, so the Photos object does not have to go into the Intent. It is never cleared here,
     * so it stays set after finish until the next launch overwrites it.
     */
    private static Photos mHairInfo;
    private Banner mBannerView;
    /**
     * Banner position last reported by onPageSelected; starts at 0.
     */
    private int mCurPictureIndex;

    public static void launch(Activity activity, Photos photos) {
        Intent intent = new Intent(activity, PhotosActivity.class);
        mHairInfo = photos;
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_photos;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void init() {
        mBannerView = findViewById(R.id.photo_iv_photo);
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurPictureIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.photo_lay_download).setOnClickListener(this);
        findViewById(R.id.photo_lay_share).setOnClickListener(this);
        findViewById(R.id.photo_lay_face).setOnClickListener(this);
        // Sharing is hidden whenever login is not allowed; download and face stay visible.
        if (!HairParams.isCanLogin) {
            findViewById(R.id.photo_lay_share).setVisibility(View.GONE);
        }

        // With no photo set the banner gets no images and start is never called.
        if (mHairInfo != null) {
            List<String> imageList = mHairInfo.getImageList();
            mBannerView.setImageLoader(new GlideImageLoader(0));
            mBannerView.setImages(imageList);
            mBannerView.start();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto play runs only while the screen is in the foreground; onPause stops it again.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_lay_download:
                preDownloadImage();
                break;
            case R.id.photo_lay_share:
                // Auto play is paused while the share dialog is built and restarted as soon as
                // showDialog returns, not when the dialog is closed.
                mBannerView.stopAutoPlay();
                InviteDialog.showDialog(this,mBannerView, getSupportFragmentManager());
                mBannerView.startAutoPlay();
                break;
            case R.id.photo_lay_face:
                openPictureSelect();
                break;
        }
    }

    public void openPictureSelect() {
        RxPermission.onStorage(this, null, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                // Opens the picker; its result comes back through onActivityResult below.
                NicePictureUtils.launch(PhotosActivity.this, 1);
            }

            @Override
            public void onFailure() {
                PermissionOpenDialog.getInstance(getSupportFragmentManager(),
                        getString(R.string.str_open_permission_store));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled. The first item's compressed path
        // goes to FaceActivity, and an empty or null list does nothing.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                FaceActivity.launch(this, selectList.get(0).getCompressPath());
            }
        }
    }

    private void preDownloadImage() {
        RxPermission.onStorage(this, null, new RxPermissionListener() {
            @Override
            public void onSuccess() {
                downLoadImage();
            }

            @Override
            public void onFailure() {
                PermissionOpenDialog.getInstance(getSupportFragmentManager(),
                        getString(R.string.str_open_permission_store));
            }
        });
    }

    private String getCurImageUrl() {
        if (mHairInfo != null) {
            List<String> imageList = mHairInfo.getImageList();
            if (imageList != null && imageList.size() > 0) {
                // An index past the end falls back to the first image: index 3 with a two-image
                // list returns item 0. A missing set or an empty list returns null.
                return mCurPictureIndex < imageList.size() ? imageList.get(mCurPictureIndex) : imageList.get(0);
            }
        }
        return null;
    }

    private void downLoadImage() {
        String downloadUrl = getCurImageUrl();
        // Without a URL the method returns before the loading dialog is shown, so nothing has to
        // be hidden.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        //1.显示进度条
        showLoading("正在保存图片");
        //2.开始下载
        String fileName;

        String finalName;
        try {
            // Strips any query string before the extension check: for a.jpg?x=1 the result is
            // a.jpg. With no '?', indexOf returns -1 and substring throws, so the catch keeps the
            // whole URL.
            finalName = downloadUrl.substring(0, downloadUrl.indexOf("?"));
        } catch (Exception e) {
            finalName = downloadUrl;
        }

        // The extension is matched only on the URL's ending, in all lower or all upper case;
        // anything else, jpeg included, is saved as .png. The name is the current time in
        // milliseconds plus that extension.
        if (finalName.endsWith("gif") || finalName.endsWith("GIF")) {
            fileName = System.currentTimeMillis() + ".gif";
        } else if (finalName.endsWith("jpg") || finalName.endsWith("JPG")) {
            fileName = System.currentTimeMillis() + ".jpg";
        } else {
            fileName = System.currentTimeMillis() + ".png";
        }
        // Both callbacks switch to the UI thread with runOnUiThread before hiding the loading
        // dialog or showing a toast, because those calls must run on the main thread.
        DownloadUtil.get().download(downloadUrl, FileUtils.getImageSavePath(), fileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.show("下载成功，已保存到手机相册");
                                // The media scanner broadcast makes the saved file appear in the
                                // gallery apps.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                                sendBroadcast(intent);
                            }
                        });

                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        runOnUiThread(() -> {
                            hideLoading();
                            ToastUtils.show("下载失败");
                        });
                    }
                });
    }
}
