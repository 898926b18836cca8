/*
 * Publishes a captured view as a shared moment. startPublish shows a loading dialog, captures the
 * view as a bitmap and passes it to uploadAfterLogin. If no upload base URL is known yet,
 * fetchScore supplies one, which onPublishResult stores before uploadImage runs. A returned image
 * URL is then saved through MomentBmobHelper together with user details, face info and score. Each
 * failure branch and the final save result hide the loading dialog and show a toast.
 */
package app.moment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.base.framework.http.bean.ResponseResult;
import com.common.bmob.BmobListener;
import com.common.bmob.moment.MomentBmobHelper;
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import prefs.PrefsHelper;

import image.ImageCompressor;

import log.JsonUtils;
import log.ToastUtils;

import dalravio.LoadingDialog;

import app.base.BaseViewModel;
import base.BaseDialogFragment;

import upload.ImageUploader;
import upload.UploadListener;

import model.MomentViewModel;
import model.ModelSource;

import kotlin.jvm.functions.Function0;

import user.UserManager;

public final class MomentShareDialog extends BaseViewModel {
    /**
     * Set by setFaceResult and serialized to JSON when the moment is saved.
     */
    public BaiduInfo faceInfo;
    /**
     * Parsed as a double on save; a null score is saved as 0.
     */
    public String score;
    /**
     * Kept so dismissLoading can close it. It is null before startPublish and after dismissal.
     */
    public BaseDialogFragment loadingDialog;

    // Creates the view model on first access.
    public static final class ModelFactory extends Lambda<MomentViewModel> implements Function0<MomentViewModel> {
        /**
         * A single shared factory given to LazyKt.lazy, so the MomentViewModel is built once, on
         * the first getModel call.
         */
        public final static MomentShareDialog.ModelFactory instance = new MomentShareDialog.ModelFactory();

        public ModelFactory() {
            super(0);
        }

        @Override
        public final MomentViewModel invoke() {
            return new MomentViewModel();
        }
    }

    public final Lazy<MomentViewModel> modelLazy = LazyKt.lazy(ModelFactory.instance);

    public final void setFaceResult(BaiduInfo info, String score) {
        faceInfo = info;
        this.score = score;
    }

    public final boolean shouldShowFaceGuide() {
        // The guide shows while the stored count is 0 or 1, and stops after two calls to
        // incrementFaceGuideCount.
        int cnt = PrefsHelper.getInt("sp_key_face_guide",0);
        return cnt < 2;
    }

    public final void incrementFaceGuideCount() {
        int cnt = PrefsHelper.getInt("sp_key_face_guide",0);
        PrefsHelper.putInt("sp_key_face_guide",cnt + 1);
    }

    public final MomentViewModel getModel() {
        return modelLazy.getValue();
    }

    public final void uploadImage(Bitmap bitmap) {
        ImageUploader uploader = ImageUploader.INSTANCE;
        String baseUrl = uploader.getBaseUrl();
        // A null base URL becomes an empty string before it is passed to the uploader.
        if (baseUrl == null) baseUrl = "";
        uploader.uploadBitmap(baseUrl, "", bitmap, new UploadListener() {
            @Override
            public void onResult(String url, String error) {
                // Runs the listener's default handling before choosing between success and
                // failure.
                UploadListener.Defaults.onResult(this, url, error);
                // An empty or null URL is treated as a failed upload.
                if (!TextUtils.isEmpty(url)) {
                    MomentShareDialog.deferSave(MomentShareDialog.this, url);
                } else {
                    MomentShareDialog.hideLoading(MomentShareDialog.this);
                    ToastUtils.show("发布失败");
                }
            }
        });
    }

    public final void uploadAfterLogin(Bitmap bitmap) {
        // An empty or null base URL must be fetched first. The observer then stores the URL and
        // uploads the bitmap.
        if (TextUtils.isEmpty(ImageUploader.INSTANCE.getBaseUrl())) {
            getModel().fetchScore(ModelSource.INSTANCE.getModelId()).observeForever(result -> onPublishResult(this, bitmap, result));
        } else {
            uploadImage(bitmap);
        }
    }

    public final void publishMoment(String metadataUrl) {
        MomentBmobHelper helper = MomentBmobHelper.INSTANCE;
        UserManager manager = UserManager.INSTANCE;
        String nickname = manager.getNickname();
        helper.save(
                manager.getUserId(),
                manager.getAccount(),
                nickname != null ? nickname : "未知",
                metadataUrl,
                JsonUtils.toJson(faceInfo),
                score != null ? Double.parseDouble(score) : 0,
                new BmobListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.show("发布成功");
                        MomentShareDialog.hideLoading(MomentShareDialog.this);
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.show("发布失败");
                        MomentShareDialog.hideLoading(MomentShareDialog.this);
                    }
                });
    }

    /**
     * Forwards to publishMoment on the given instance.
     */
    public static final void deferSave(MomentShareDialog dialog, String metadataUrl) {
        dialog.publishMoment(metadataUrl);
    }

    public static final void hideLoading(MomentShareDialog dialog) {
        dialog.dismissLoading();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        // The field is cleared even if it was already null, so repeated calls do nothing more.
        loadingDialog = null;
    }

    public static final void onPublishResult(MomentShareDialog dialog, Bitmap bitmap, ResponseResult<String> it) {
        // Success needs a successful response with a non-empty body. The body becomes the base
        // URL, so later publishes skip the fetch.
        if (it.isSuccessful() && it.getBean() != null && it.getBean().length() > 0) {
            ImageUploader.INSTANCE.setBaseUrl(it.getBean());
            dialog.uploadImage(bitmap);
        } else {
            dialog.dismissLoading();
            ToastUtils.show("发布失败");
        }
    }

    public final void startPublish(View view, FragmentManager fm) {
        // The dialog is stored before capture and upload, so every later branch can dismiss it.
        loadingDialog = LoadingDialog.companion.showWithTextRes(fm, 3);
        // The capture uses RGB_565, which has no alpha channel.
        Bitmap bitmap = ImageCompressor.captureView(view, 0, Bitmap.Config.RGB_565, false);
        uploadAfterLogin(bitmap);
    }
}
