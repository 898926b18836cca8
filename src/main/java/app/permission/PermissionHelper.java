/*
 * Singleton entry point that shows the permission dialog. It also installs or removes the picture
 * selector's global permission interceptor, held in the static
 * PictureSelectionConfig.onPermissionsEventListener.
 */
package app.permission;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import appcontext.AppContextHolder;

import dialogbean.DialogBeanFactory;

import permissiondialog.DialogHelper;

public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    public static final void requestPermission(PermissionHelper helper, FragmentActivity activity, OnRequestPermissionListener listener) {
        helper.request(activity, listener);
    }

    public final void request(FragmentActivity activity, OnRequestPermissionListener listener) {
        // The callback wraps the caller's listener so that dialog results reach it.
        DialogHelper.showAdaptiveDialog(activity, DialogBeanFactory.createPermissionBean(activity), true, new PermissionDialogCallback(listener));
    }

    public final void registerListener() {
        // The interceptor is installed only while camera permission is missing; once it is
        // granted, any listener already set is left as it is.
        if (PermissionChecker.hasCameraPermission(AppContextHolder.getContext())) {
            return;
        } else {
            PictureSelectionConfig.onPermissionsEventListener = new PermissionInterceptor();
        }
    }

    public final void clearListener() {
        PictureSelectionConfig.onPermissionsEventListener = null;
    }
}
