/*
 * Presents a bottom-style share dialog whose buttons send content to the WX, WX_ZONE, QQ and
 * QQ_ZONE share types or save it as an image, and whose cancel button reports to an optional
 * ShareCallback. Callers open it through the static Launcher, which fills the content fields
 * before show(). setupViews sizes and wires the buttons. A click calls requestShare, which shows a
 * permission dialog and, once permission is granted, either forwards the ShareParams to
 * ShareHelper or renders an image, writes it as a JPEG and hands the path to afterImageSaved.
 * ShareParams take priority, then the Bitmap, then a capture of the anchor view.
 */
package valteto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.comm.regular.bean.DialogBean;
import com.comm.regular.listener.DialogCallback;

import java.io.File;
import java.util.List;

import bean.DialogBeanFactory;
import callback.PermissionCallbackHelper;
import goqpoqgo.AppConfig;
import databinding.DialogShareBinding;
import dialog.BaseDialogFragment;
import image.ImageCompressor;
import image.StorageUtils;
import log.ScreenUtils;
import log.ToastUtils;
import permissiondialog.DialogHelper;
import app.resources3.DrawableIds;
import app.resources3.MiscIds;
import share.PermissionChecker;
import share.ShareCallback;
import share.ShareHelper;
import share.ShareParams;
import share.ShareType;
import stats.PermissionStats;
import ui.ViewUtils;

public final class ShareDialog extends BaseDialogFragment {
    /**
     * Shared entry point that holds no state; each of its methods builds a new dialog per call.
     */
    public static final Launcher launcher = new Launcher();
    /**
     * Set by the Launcher and passed into the ShareParams that afterImageSaved builds, while the
     * lifecycle checks use getActivity() instead.
     */
    public Activity activity;
    public View anchorView;
    /**
     * When true, the cancel button stays visible, and with the skin enabled the public label and
     * background are restyled.
     */
    public boolean isPublic;
    public boolean fullScreen;
    public DialogShareBinding binding;
    /**
     * When set, a granted share goes straight to ShareHelper, and its saveImgVisible flag decides
     * whether the save button shows.
     */
    public ShareParams shareParams;
    /**
     * Image to share when no ShareParams are set; it is used before any capture of anchorView.
     */
    public Bitmap bitmap;
    /**
     * Only the cancel button notifies it, and a null value is skipped.
     */
    public ShareCallback callback;

    /**
     * Static, so a value set once applies to every later dialog; it replaces the permission dialog
     * title for every share type except SAVE_IMG and is ignored when null or empty.
     */
    public static String customTitle;

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Only this variant sets callback, isPublic and fullScreen; the other variants leave
         * isPublic false, so their cancel button is hidden.
         */
        public final ShareDialog showFull(Activity context, View anchorView, boolean isPublic, boolean fullScreen, ShareCallback callback, FragmentManager manager) {
            ShareDialog dialog = new ShareDialog();
            dialog.activity = context;
            dialog.anchorView = anchorView;
            dialog.isPublic = isPublic;
            dialog.fullScreen = fullScreen;
            dialog.callback = callback;
            // The fields are assigned before show() because setupViews and the share path read
            // them once the fragment is attached; no tag is given.
            dialog.show(manager, null);
            return dialog;
        }

        /**
         * With ShareParams set, shares skip image capture entirely.
         */
        public final ShareDialog showWithParams(Activity context, ShareParams shareParams, FragmentManager manager) {
            ShareDialog dialog = new ShareDialog();
            dialog.activity = context;
            dialog.shareParams = shareParams;
            dialog.show(manager, null);
            return dialog;
        }

        public final ShareDialog showWithView(Activity context, View anchorView, FragmentManager manager) {
            ShareDialog dialog = new ShareDialog();
            dialog.activity = context;
            dialog.anchorView = anchorView;
            dialog.show(manager, null);
            return dialog;
        }

        public final ShareDialog showWithBitmap(Activity context, Bitmap bitmap, FragmentManager manager) {
            ShareDialog dialog = new ShareDialog();
            dialog.activity = context;
            dialog.bitmap = bitmap;
            dialog.show(manager, null);
            return dialog;
        }
    }

    @Override
    public View createContentView() {
        // Kept in a field so setupViews can reach the buttons.
        DialogShareBinding inflate = DialogShareBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void setupViews() {
        // buttonCount counts the visible buttons: six when public (cancel included), five
        // otherwise, one less when the save button is hidden.
        int buttonCount;
        int buttonWidth;
        if (this.isPublic) {
            if (AppConfig.instance.isSkinEnabled()) {
                this.binding.publicText.setText("设为公开");
                this.binding.publicBackground.setBackgroundResource(DrawableIds.drawableIdD);
            }
            buttonCount = 6;
        } else {
            buttonCount = 5;
            // A gone cancel button takes no space and is left out of the count.
            this.binding.cancelView.setVisibility(View.GONE);
        }

        // Only ShareParams can hide the save button; the view and bitmap variants always show it.
        if (shareParams != null && !shareParams.saveImgVisible) {
            this.binding.saveImgButton.setVisibility(View.GONE);
            buttonCount--;
        }

        // More than four buttons: size each one so four and a half fit across the screen
        if (buttonCount > 4) {
            // For a 1080 px wide screen: public with save shown gives 6 buttons at 1080 / 4.5 =
            // 240 px each, while not public with save hidden gives 4 buttons at 1080 / 4 = 270 px
            // each.
            buttonWidth = (int) (ScreenUtils.getScreenWidth() / 4.5d);
        } else {
            buttonWidth = ScreenUtils.getScreenWidth() / 4;
        }

        // Widths go straight into the existing LayoutParams, hidden buttons included, since a gone
        // view takes no space anyway.
        this.binding.wxButton.getLayoutParams().width = buttonWidth;
        this.binding.wxZoneButton.getLayoutParams().width = buttonWidth;
        this.binding.qqButton.getLayoutParams().width = buttonWidth;
        this.binding.qqZoneButton.getLayoutParams().width = buttonWidth;
        this.binding.saveImgButton.getLayoutParams().width = buttonWidth;
        this.binding.cancelView.getLayoutParams().width = buttonWidth;
        // Captured so the lambdas can pass the dialog to the static click handlers.
        ShareDialog dialog = this;
        this.binding.wxButton.setOnClickListener(view -> onWxClick(dialog, view));
        this.binding.wxZoneButton.setOnClickListener(view -> onWxZoneClick(dialog, view));
        this.binding.qqButton.setOnClickListener(view -> onQqClick(dialog, view));
        this.binding.qqZoneButton.setOnClickListener(view -> onQqZoneClick(dialog, view));
        this.binding.saveImgButton.setOnClickListener(view -> onSaveImgClick(dialog, view));
        this.binding.cancelView.setOnClickListener(view -> onCancelClick(dialog, view));
        // Only a shown cancel button gets highlighted.
        if (this.binding.cancelView.getVisibility() == View.VISIBLE) {
            ViewUtils.highlight(this.binding.cancelView);
        }
    }

    @Override
    public boolean cancelable() {
        return true;
    }

    @Override
    public BaseDialogFragment.Style getStyle() {
        return BaseDialogFragment.Style.STYLE_BOTTOM;
    }

    @Override
    public boolean isFullScreen() {
        return this.fullScreen;
    }


    /**
     * Returns without any message when neither bitmap nor anchorView exists or the target
     * directory is empty.
     */
    public final void shareImage(ShareType type) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            View view = this.anchorView;
            if (view == null) {
                return;
            }
            // The capture is not stored in the bitmap field, so each call captures the view again.
            bitmap = ImageCompressor.captureView(view, 0, Bitmap.Config.RGB_565, false);
        }
        // Saved images go to the pictures directory, while images for sharing go to the cache
        // directory.
        String picturesDir = type == ShareType.SAVE_IMG ? StorageUtils.getPicturesDir() : StorageUtils.getCacheDir();
        if (TextUtils.isEmpty(picturesDir)) {
            return;
        }
        // Timestamp names in milliseconds keep successive images from overwriting each other, as
        // in <dir>/<millis>.jpeg.
        String path = picturesDir + "/" + System.currentTimeMillis() + ".jpeg";
        ImageCompressor.saveBitmap(bitmap, path, 40);
        afterImageSaved(type, path);
    }

    /**
     * Saving ends in a toast; every other type ends in ShareHelper with a new ShareParams built
     * around the JPEG path.
     */
    public final void afterImageSaved(ShareType shareType, String path) {
        if (TextUtils.isEmpty(path) || getActivity() == null) {
            return;
        }
        if (shareType == ShareType.SAVE_IMG) {
            File file = new File(path);
            // Whether the file now exists picks the success or failure toast text.
            String message = file.exists() ? "保存成功" : "保存失败，试试屏幕截图吧";
            if (file.exists()) {
                if (getActivity() == null) {
                    return;
                }
                // The media scanner broadcast is sent only for a file that exists, so the new
                // image gets indexed.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.sendBroadcast(intent);
                }
            }
            ToastUtils.showToast(message);
            return;
        }
        ShareHelper.share(new ShareParams(this.activity, "", "", "", "", MiscIds.miscId, true, path, false, true), shareType);
    }

    /**
     * Each share handler requests the share first; dismissIfAllowed then closes the dialog only if
     * permission is already granted.
     */
    public static final void onWxClick(ShareDialog shareDialog, View v) {
        shareDialog.requestShare(ShareType.WX);
        shareDialog.dismissIfAllowed();
    }

    public static final void onWxZoneClick(ShareDialog shareDialog, View v) {
        shareDialog.requestShare(ShareType.WX_ZONE);
        shareDialog.dismissIfAllowed();
    }

    public static final void onQqClick(ShareDialog shareDialog, View v) {
        shareDialog.requestShare(ShareType.QQ);
        shareDialog.dismissIfAllowed();
    }

    public static final void onQqZoneClick(ShareDialog shareDialog, View v) {
        shareDialog.requestShare(ShareType.QQ_ZONE);
        shareDialog.dismissIfAllowed();
    }

    public static final void onSaveImgClick(ShareDialog shareDialog, View v) {
        shareDialog.requestShare(ShareType.SAVE_IMG);
        shareDialog.dismissIfAllowed();
    }

    /**
     * Cancel always dismisses, notifying the callback first when one was set.
     */
    public static final void onCancelClick(ShareDialog shareDialog, View v) {
        ShareCallback shareCallback = shareDialog.callback;
        if (shareCallback != null) {
            shareCallback.onCancel();
        }
        shareDialog.dismiss();
    }

    public final void dismissIfAllowed() {
        // The permission is checked at click time, so the dialog stays open while the permission
        // dialog is still asking.
        if (PermissionChecker.isPermissionGranted(getContext())) {
            dismiss();
        }
    }

    /**
     * Does nothing when the fragment has no Activity or the factory returns no DialogBean.
     */
    public final void requestShare(ShareType shareType) {
        if (getActivity() == null) {
            return;
        }
        DialogBean createBean = DialogBeanFactory.createBean(getActivity());
        if (createBean == null) {
            return;
        }
        // SAVE_IMG always gets its own title; the other types take customTitle when one is set,
        // otherwise the factory's default.
        if (shareType == ShareType.SAVE_IMG) {
            createBean.title = "保存图片";
        } else if (!TextUtils.isEmpty(customTitle)) {
            createBean.title = customTitle;
        }
        // Every callback is forwarded to PermissionCallbackHelper, and both failure paths also
        // report to PermissionStats, with true marking the ask-never-again case.
        DialogHelper.showAdaptiveDialog(getActivity(), createBean, true, new DialogCallback() {
            @Override
            public void onOkClick(View view) {
            }

            @Override
            public void onSuspendWindowStatus(boolean z) {
                PermissionCallbackHelper.handleSuspendWindowStatus(this, z);
            }

            @Override
            public void onNeverClick(View view) {
                PermissionCallbackHelper.handleNeverClick(this, view);
            }

            @Override
            public void onPermissionStatus(List deniedPermissions) {
                PermissionCallbackHelper.handleStatus(this, deniedPermissions);
            }

            @Override
            public void onProtocalClick() {
                PermissionCallbackHelper.handleProtocolClick(this);
            }

            @Override
            public void onPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                PermissionCallbackHelper.handleFailureWithAskNeverAgain(this, deniedPermissions);
                PermissionStats.report(true, deniedPermissions);
            }

            @Override
            public void onPermissionSuccess() {
                PermissionCallbackHelper.handleSuccess(this);
                // The answer can arrive after the dialog is gone, so the share runs only while
                // this fragment is still added and not detached; shareType is the value captured
                // from requestShare.
                if (ShareDialog.this.isAdded() && !ShareDialog.this.isDetached()) {
                    if (ShareDialog.this.shareParams == null) {
                        ShareDialog.this.shareImage(shareType);
                    } else {
                        ShareHelper.share(ShareDialog.this.shareParams, shareType);
                    }
                }
            }

            @Override
            public void onPermissionFailure(List<String> deniedPermissions) {
                PermissionCallbackHelper.handleFailure(this, deniedPermissions);
                PermissionStats.report(false, deniedPermissions);
            }

            @Override
            public void onPolicyClick() {
                PermissionCallbackHelper.handlePolicyClick(this);
            }
        });
    }
}
