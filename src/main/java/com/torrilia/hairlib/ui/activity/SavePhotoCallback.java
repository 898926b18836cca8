/*
 * Receives DownloadUtil's outcome for a photo and posts every visible effect through
 * runOnUiThread. That way, hiding the loading and showing the toasts work whichever thread the
 * listener is called on. Progress updates are dropped.
 */
package com.torrilia.hairlib.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.utils.download.DownloadUtil;

import java.io.File;

/**
 * End of PhotosActivity's download, on the main thread: the loading closes, a saved file is shown
 * to the media scanner and a toast says how it went.
 */
class SavePhotoCallback implements DownloadUtil.OnDownloadListener {

    private final PhotosActivity activity;

    SavePhotoCallback(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadSuccess(File file) {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            ToastUtils.show("下载成功，已保存到手机相册");
            // The scan broadcast lets the gallery pick up the new file. It is sent only on
            // success, once the file exists.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        });
    }

    @Override
    public void onDownloading(int progress) {
    }

    @Override
    public void onDownloadFailed(Exception e) {
        activity.runOnUiThread(() -> {
            activity.hideLoading();
            ToastUtils.show("下载失败");
        });
    }
}
