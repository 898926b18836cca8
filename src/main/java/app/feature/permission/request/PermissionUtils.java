/*
 * Requests runtime permissions for an activity. The argument order differs from
 * RxPermission.onPermission, which takes the callback before the permissions.
 */
package app.feature.permission.request;

import androidx.fragment.app.FragmentActivity;

import com.norbeno.frameworklib.utils.permission.RxPermission;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;

/**
 * Runtime permission request under the other version's name; this version's RxPermission.
 */
public class PermissionUtils {

    public static void request(FragmentActivity activity, String[] permissions, RxPermissionListener callback) {
        RxPermission.onPermission(activity, callback, permissions);
    }
}
