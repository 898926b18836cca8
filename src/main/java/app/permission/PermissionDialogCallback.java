/*
 * Adapts permission dialog events to a picture-selector OnRequestPermissionListener. Link clicks,
 * the never-ask click, permission status and overlay status are forwarded to
 * PermissionCallbackHelper along with this instance. Success and failure are reported back to the
 * listener under PermissionConfig.CAMERA, whatever permissions were asked for.
 */
package app.permission;

import android.view.View;

import com.comm.regular.listener.DialogCallback;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.permissions.PermissionConfig;

import java.util.List;

import dialogcallback.PermissionCallbackHelper;

import stats.PermissionStats;

public final class PermissionDialogCallback implements DialogCallback {
    /**
     * May be null; each callback then skips the listener call, but failures are still passed to
     * PermissionStats.
     */
    public final OnRequestPermissionListener listener;

    public PermissionDialogCallback(OnRequestPermissionListener onRequestPermissionListener) {
        this.listener = onRequestPermissionListener;
    }

    @Override
    public void onProtocalClick() {
        PermissionCallbackHelper.onProtocolClick(this);
    }

    @Override
    public void onPolicyClick() {
        PermissionCallbackHelper.onPolicyClick(this);
    }

    @Override
    public void onNeverClick(View view) {
        PermissionCallbackHelper.onNeverClick(this, view);
    }

    @Override
    public void onPermissionStatus(List list) {
        PermissionCallbackHelper.onPermissionStatus(this, list);
    }

    @Override
    public void onPermissionSuccess() {
        OnRequestPermissionListener onRequestPermissionListener = this.listener;
        if (onRequestPermissionListener != null) {
            onRequestPermissionListener.onCall(PermissionConfig.CAMERA, true);
        }
    }

    @Override
    public void onPermissionFailureWithAskNeverAgain(List<String> list) {
        // The first argument tells PermissionStats whether the user chose never ask again; both
        // failure paths then give the listener false.
        PermissionStats.report(true, list);
        if (listener != null) {
            listener.onCall(PermissionConfig.CAMERA, false);
        }
    }

    @Override
    public void onPermissionFailure(List<String> list) {
        PermissionStats.report(false, list);
        if (listener != null) {
            listener.onCall(PermissionConfig.CAMERA, false);
        }
    }

    @Override
    public void onSuspendWindowStatus(boolean isAllow) {
        PermissionCallbackHelper.onSuspendWindowStatus(this, isAllow);
    }

    /**
     * An OK click needs no action here.
     */
    @Override
    public void onOkClick(View view) {
    }
}
