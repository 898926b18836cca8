/*
 * Callback for a permission request: callers must implement onSuccess, and onFailure does nothing
 * unless overridden.
 */
package com.norbeno.frameworklib.utils.permission;

/**
 * 权限申请回调
 */
public interface RxPermissionListener {
    void onSuccess();

    default void onFailure() {
    }
}
