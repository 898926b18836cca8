/*
 * Asks for Android runtime permissions through RxPermissions and turns the single combined grant
 * result into an onSuccess or onFailure call on an RxPermissionListener. onCamera and onStorage
 * ask for fixed permission sets. The two onPermission overloads take any list of permissions, with
 * an activity host or a fragment host. The Disposable returned by each subscribe is not kept, so a
 * request cannot be cancelled from this class.
 */
package com.norbeno.frameworklib.utils.permission;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermission {
    /**
     * 相机
     */
    public static final String CAMERA = Manifest.permission.CAMERA;
    /**
     * 读存储
     */
    public static final String STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * 写存储
     */
    public static final String STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @SuppressLint("CheckResult")
    public static void onCamera(FragmentActivity activity, Fragment fragment, RxPermissionListener listener) {
        // The fragment wins when both hosts are given. If both are null, no request is made and
        // the listener never receives a callback.
        RxPermissions rxPermission = null;
        if (fragment != null) {
            rxPermission = new RxPermissions(fragment);
        } else if (activity != null) {
            rxPermission = new RxPermissions(activity);
        }

        if (rxPermission != null) {
            // For a single permission the emitted boolean is simply that permission's grant state.
            rxPermission.request(CAMERA).subscribe(granted -> {
                // A null listener does not stop the request: the system dialog is still shown, and
                // only the result is dropped.
                if (listener != null) {
                    if (granted) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    public static void onStorage(FragmentActivity activity, Fragment fragment, RxPermissionListener listener) {
        RxPermissions rxPermission = null;
        if (fragment != null) {
            rxPermission = new RxPermissions(fragment);
        } else if (activity != null) {
            rxPermission = new RxPermissions(activity);
        }

        if (rxPermission != null) {
            // With two permissions, request emits one combined boolean that is true only when both
            // are granted. Granting read but denying write therefore ends in onFailure.
            rxPermission.request(STORAGE_READ, STORAGE_WRITE).subscribe(granted -> {
                if (listener != null) {
                    if (granted) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    /**
     * 判断多个权限
     *
     * @param activity
     * @param listener
     * @param permissions
     */
    @SuppressLint("CheckResult")
    public static void onPermission(FragmentActivity activity, RxPermissionListener listener, String... permissions) {
        // Unlike onCamera and onStorage, a null listener here stops the request entirely, so no
        // dialog appears. An empty permissions array still passes this check.
        if (activity != null && listener != null && permissions != null) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions).subscribe(granted -> {
                if (listener != null) {
                    if (granted) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    /**
     * 判断多个权限
     *
     * @param fragment
     * @param listener
     * @param permissions
     */
    @SuppressLint("CheckResult")
    public static void onPermission(Fragment fragment, RxPermissionListener listener, String... permissions) {
        // Same as the activity overload, but the permissions are requested through the fragment
        // host.
        if (fragment != null && listener != null && permissions != null) {
            RxPermissions rxPermissions = new RxPermissions(fragment);
            rxPermissions.request(permissions).subscribe(granted -> {
                if (listener != null) {
                    if (granted) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                }
            });
        }
    }
}
