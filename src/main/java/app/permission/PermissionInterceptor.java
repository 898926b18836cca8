/*
 * Picture-selector hook that routes permission requests to PermissionHelper's dialog and
 * permission checks to PermissionChecker.
 */
package app.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

public final class PermissionInterceptor implements OnPermissionsInterceptListener {

    @Override
    public void requestPermission(Fragment fragment, String[] strArr, OnRequestPermissionListener listener) {
        // The requested array is ignored; with a null or detached fragment no dialog is shown and
        // the listener is never called.
        FragmentActivity requireActivity = fragment != null ? fragment.getActivity() : null;
        if (requireActivity != null) {
            PermissionHelper helper = PermissionHelper.instance;
            FragmentActivity requireActivity2 = fragment.requireActivity();
            PermissionHelper.requestPermission(helper, requireActivity2, listener);
        }
    }

    @Override
    public boolean hasPermissions(Fragment fragment, String[] strArr) {
        // A null fragment, or one whose getContext is null, reports false.
        if (fragment != null) {
            return PermissionChecker.hasPermissions(fragment.getContext(), strArr);
        }
        return false;
    }
}
