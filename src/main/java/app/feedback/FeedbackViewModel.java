/*
 * Sends a user's feedback text and contact, with an optional screenshot, to a Bmob feedback store
 * and publishes the outcome through reportResult. submitFeedback decodes the image. If it gets a
 * bitmap, the call chain is uploadWithToken, which makes sure ImageUploader has a base URL, then
 * uploadImageAndReport, reportFeedback and submitReport. Without a bitmap it calls submitReport
 * directly with an empty path. The ImageUploader base URL is shared singleton state, so once one
 * submission sets it, later ones skip the fetch. Only submitReport writes reportResult; a failed
 * image upload shows a toast and leaves reportResult unchanged.
 */
package app.feedback;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.bmob.BmobListener;
import com.common.bmob.feedback.FeedBackBmobHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import goqpoqgo.AppConfig;

import java.io.File;

import app.base.BaseViewModel;

import app.config.ConfigKeys;

import com.norbeno.frameworklib.utils.LogUtils;
import com.norbeno.frameworklib.utils.ToastUtils;

import model.ModelSource;
import model.MomentViewModel;

import com.norbeno.frameworklib.utils.BitmapUtils;

import user.UserManager;

import upload.ImageUploader;
import upload.UploadListener;

public  final class FeedbackViewModel extends BaseViewModel {

    /**
     * Built by ReportRepositoryFactory on the first getRepository call, so a submission without an
     * image never creates the repository.
     */
    public final Lazy repository$delegate = LazyKt.lazy(ReportRepositoryFactory.INSTANCE);
    public final MutableLiveData<Boolean> reportResult = new MutableLiveData<>();

    public final MomentViewModel getRepository() {
        return (MomentViewModel)repository$delegate.getValue();
    }

    public final void submitFeedback(String input, String contactInfo, String imagePath) {
        Bitmap bitmap;
        // A null or empty path skips decoding; a file that decodes to null also falls through to a
        // text-only report below.
        if (!TextUtils.isEmpty(imagePath)) {
            bitmap = BitmapUtils.decode(new File(imagePath), 960);
        } else {
            bitmap = null;
        }
        if (bitmap != null) {
            uploadWithToken(bitmap, input, contactInfo);
        } else {
            submitReport(input, contactInfo, "");
        }
    }

    public final void uploadWithToken(Bitmap bitmap, String input, String contact) {
        LogUtils.d(">>>skin ②获取七牛token");
        // Both null and "" count as missing, so a previously reset URL triggers the fetch again.
        if (TextUtils.isEmpty(ImageUploader.INSTANCE.getBaseUrl())) {
            // No upload token yet: fetch one, then upload even if the fetch failed
            getRepository().fetchScore(ModelSource.INSTANCE.getModelId()).observeForever(it -> {
                if (it.isSuccessful()) {
                    String bean = it.getBean();
                    // A successful result with an empty bean falls through to the reset below,
                    // exactly like a failed fetch.
                    if (bean.length() > 0) {
                        ImageUploader.INSTANCE.setBaseUrl(bean);
                        uploadImageAndReport(bitmap, input, contact);
                        return;
                    }
                }
                // Storing "" after a failed fetch keeps the URL empty, so the next submission will
                // fetch again.
                ImageUploader.INSTANCE.setBaseUrl("");
                uploadImageAndReport(bitmap, input, contact);
            });
        } else {
            uploadImageAndReport(bitmap, input, contact);
        }
    }

    public final void uploadImageAndReport(Bitmap bitmap, String input, String contact) {
        String baseUrl = ImageUploader.INSTANCE.getBaseUrl();
        // A null base URL is passed as "" so uploadBitmap always receives a string.
        ImageUploader.INSTANCE.uploadBitmap(baseUrl == null ? "" : baseUrl, "report", bitmap, new UploadListener() {
                @Override
                public void onResult(String key, String error) {
                    // The interface's default handling runs first; only a non-empty key leads to a
                    // report, and that key becomes the path appended to the CDN URL.
                    UploadListener.Defaults.onResult(this, key, error);
                    if (!TextUtils.isEmpty(key)) {
                        FeedbackViewModel.reportFeedback(FeedbackViewModel.this, input, contact, key);
                    } else {
                        ToastUtils.show("图片上传失败");
                    }
                }
            });
    }

    /**
     * Static bridge that the anonymous upload listener calls to reach submitReport on the owning
     * view model.
     */
    public static final void reportFeedback(FeedbackViewModel viewModel, String input, String contact, String path) {
        viewModel.submitReport(input, contact, path);
    }

    public final void submitReport(String input, String contact, String path) {
        // The image URL sent is the CDN base plus path, so a text-only report (path "") sends the
        // bare CDN base. LiveData.setValue must run on the main thread, so these callbacks are
        // expected to arrive there.
        FeedBackBmobHelper.report(ConfigKeys.INSTANCE.getAppId(), UserManager.INSTANCE.getUserId(), UserManager.INSTANCE.getUserTag(), UserManager.INSTANCE.getUserGroup(), input, AppConfig.INSTANCE.getCdnUrl() + path, contact, "", new BmobListener<String>() {
                @Override
                public void onFailed(String error) {
                    FeedbackViewModel.this.getReportResult().setValue(false);
                    ToastUtils.show("错误！" + error);
                }

                @Override
                public void onSuccess(String data) {
                    FeedbackViewModel.this.getReportResult().setValue(true);
                }
            });
    }

    public final MutableLiveData<Boolean> getReportResult() {
        return this.reportResult;
    }

}
