/*
 * Shows a set of photos in an auto-playing banner and offers download, share and face-detect
 * actions. The photo set is handed over through a static field that start sets before launching.
 * Download and face detect each start with a permission request whose result goes to a callback
 * built around this activity. savePhoto saves the image at currentPosition under a time-based file
 * name. A picture returned through onActivityResult is passed to the shared picture picker.
 */
package com.torrilia.hairlib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.framework.core.base.BasePresenter;
import app.framework.core.base.BaseActivity;
import app.framework.core.picture.PictureManager;
import app.framework.core.utils.FileUtils;
import app.framework.core.utils.download.ImageDownloader;
import app.feature.common.ui.dialog.ShareHelper;
import app.feature.config.AppConfig;
import app.feature.hair.R;
import app.feature.permission.request.PermissionUtils;
import app.feature.permission.group.Permissions;

import com.norbeno.frameworklib.utils.glide.GlideImageLoader;
import com.luck.picture.lib.sample.NicePictureUtils;
import com.youth.banner.Banner;

import isay.bmoblib.hair.Photos;

import java.util.List;

public class PhotosActivity extends BaseActivity implements View.OnClickListener {
    public static void start(Activity context, Photos photo) {
        Intent intent = new Intent(context, PhotosActivity.class);
        PhotosActivity.photo = photo;
        context.startActivity(intent);
    }

    private Banner banner;
    /**
     * Index of the image savePhoto saves. It is package-visible and is never assigned in this
     * class, so it stays 0 unless set from outside.
     */
    int currentPosition;

    /**
     * Static, so it is shared across instances and kept after the screen closes until the next
     * start replaces it.
     */
    private static Photos photo;

    /**
     * Returns quietly when there is no image URL. Otherwise it shows a loading state and hands the
     * download to SavePhotoCallback.
     */
    final void savePhoto() {
        String imageUrl = getCurrentImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        showLoading("正在保存图片");

        String suffix = null;
        try {
            // Drops the query string: "a/b.jpg?x=1" becomes "a/b.jpg". Without a "?", indexOf
            // gives -1 and substring throws. The catch then falls back to the whole URL.
            suffix = imageUrl.substring(0, imageUrl.indexOf("?"));
        } catch (Exception e) {
            suffix = imageUrl;
        }
        // Only gif and jpg, in all-lowercase or all-uppercase, are recognised. Any other ending,
        // such as "jpeg" or "webp", is saved with a ".png" name. The base name is the current time
        // in milliseconds, for example "<millis>.jpg".
        if (suffix.endsWith("gif") || suffix.endsWith("GIF")) {
            suffix = System.currentTimeMillis() + ".gif";
        } else if (suffix.endsWith("jpg") || suffix.endsWith("JPG")) {
            suffix = System.currentTimeMillis() + ".jpg";
        } else {
            suffix = System.currentTimeMillis() + ".png";
        }
        ImageDownloader.getInstance().download(imageUrl, FileUtils.getSaveDir(), suffix,
                new SavePhotoCallback(this));
    }

    private String getCurrentImageUrl() {
        List<String> images;
        String url = null;
        // A missing photo set or a null or empty image list gives null, which savePhoto treats as
        // nothing to save.
        if (photo != null && (images = photo.getImageList()) != null && images.size() > 0) {
            // An index past the end falls back to the first image. For example, currentPosition 5
            // with 3 images saves image 0.
            url = images.get(currentPosition < images.size() ? currentPosition : 0);
        }
        return url;
    }

    private void requestStoragePermission() {
        // Nothing is saved here. The outcome of the storage request is handled by
        // SavePermissionCallback, which receives this activity.
        PermissionUtils.request(this, Permissions.storage(this), new SavePermissionCallback(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_photos;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        banner = findViewById(R.id.photo_iv_photo);
        banner.setOnPageChangeListener(new PhotoPageChangeListener(this));

        findViewById(R.id.photo_lay_download).setOnClickListener(this);
        findViewById(R.id.photo_lay_share).setOnClickListener(this);
        findViewById(R.id.photo_lay_face).setOnClickListener(this);
        // With the feature flag off, the share button is hidden even though its click listener
        // stays registered.
        if (!AppConfig.featureEnabled) {
            findViewById(R.id.photo_lay_share).setVisibility(View.GONE);
        }

        if (photo != null) {
            List<String> imageList = photo.getImageList();
            banner.setImageLoader(new GlideImageLoader(0));
            banner.setImages(imageList);
            banner.start();
        }
    }

    public void startFaceDetect() {
        PermissionUtils.request(this, Permissions.face(this), new FaceDetectPermissionCallback(this));
    }

    @Override
    protected void loadData() {
        super.loadData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local name hides the static photo field. Any non-empty selected path is forwarded
        // to the picker.
        String photo = NicePictureUtils.getSelectImage(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(photo)) {
            PictureManager.getInstance().getPicker().pick(this, photo);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photo_lay_download) {
            requestStoragePermission();
        } else if (id == R.id.photo_lay_share) {
            // Autoplay is paused only for the duration of the share call and restarted as soon as
            // it returns.
            banner.stopAutoPlay();
            ShareHelper.share(this, banner, getSupportFragmentManager());
            banner.startAutoPlay();
        } else if (id == R.id.photo_lay_face) {
            startFaceDetect();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }
}
