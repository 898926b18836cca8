/*
 * Uploads images through one static Uploader. init builds it with fixed options. uploadBitmap
 * compresses a Bitmap to JPEG and passes the bytes to uploadBytes, which names the object and
 * starts the upload. onUploadComplete turns the outcome into an UploadListener call. init must run
 * first; until then uploadBytes does nothing and the listener is never called.
 */
package upload;

import android.graphics.Bitmap;
import android.text.TextUtils;

import opporggr.RecentDayCheck;

import http.Response2;

import image.ImageCompressor;

import log.Logger;

import sdk.UploadConfig;
import sdk.Uploader;
import sdk.UploadOptions;

import org.json.JSONObject;

public final class ImageUploader {

    public static final ImageUploader INSTANCE = new ImageUploader();

    public static String baseUrl;
    public static Uploader uploader;

    public final void init() {
        UploadOptions uploadOptions = new UploadOptions.Builder()
                .connectTimeout(90)
                .useHttps(true)
                .concurrentUpload(true)
                .chunkMode(UploadOptions.CHUNK_MODE)
                .retryCount(3)
                .responseTimeout(90)
                .build();
        // When RecentDayCheck.check returns true, primaryEnabled and secondaryEnabled on the
        // shared UploadConfig are switched off before the uploader is built.
        if (RecentDayCheck.check(RecentDayCheck.INSTANCE, 0, 1, null)) {
            UploadConfig.getInstance().primaryEnabled = false;
            UploadConfig.getInstance().secondaryEnabled = false;
        }
        uploader = new Uploader(uploadOptions);
    }

    public final void setBaseUrl(String baseUrl) {
        ImageUploader.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final void uploadBitmap(String token, String fileName, Bitmap bitmap, UploadListener listener) {
        // An empty token or a recycled bitmap is reported as a null path with a fixed message, and
        // nothing is uploaded.
        if (TextUtils.isEmpty(token) || bitmap.isRecycled()) {
            listener.onResult(null, "\u56fe\u7247\u5f02\u5e38");
        } else {
            this.uploadBytes(token, fileName, ImageCompressor.compress(bitmap, Bitmap.CompressFormat.JPEG), listener);
        }

    }

    public final void uploadBytes(String token, String path, byte[] byteArray, final UploadListener listener) {
        String key;
        if (!TextUtils.isEmpty(path)) {
            // For example, path "avatars" at 1700000000000 ms gives "avatars/1700000000000.jpg";
            // without a path the prefix is joined with no slash. Two calls in the same millisecond
            // with the same path produce the same key.
            key = path + "/" + System.currentTimeMillis() + ".jpg";
        } else {
            key = "filename" + System.currentTimeMillis() + ".jpg";
        }

        Uploader current = uploader;
        if (current != null) {
            current.upload(byteArray, key, token, (uploadedKey, info, response) -> onUploadComplete(listener, uploadedKey, info, response), null);
        }

    }

    public static final void onUploadComplete(UploadListener listener, String key, Response2 info, JSONObject response) {
        // A missing info counts as a failure and is reported with a null error; the outcome is
        // logged either way.
        boolean ok = info != null && info.isOK();

        if (ok) {
            listener.onResult(key, null);
        } else {
            String error = info != null ? info.error : null;
            listener.onResult(null, error);
        }

        Logger.log(">>>>complete: " + key + '_' + info + '_' + response);

    }
}
