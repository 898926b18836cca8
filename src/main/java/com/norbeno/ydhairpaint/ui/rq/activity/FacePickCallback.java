/*
 * Handles the image picker's permission refusal for MainActivity. It opens PermissionOpenDialog
 * through the activity's support fragment manager, with the storage-permission text taken from
 * resources. It overrides only onPermissionDenied and keeps the activity it was built with.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.torrilia.faceanalysis.R;

import lib.face.picker.request.ImagePicker;

/**
 * Photo pick of MainActivity's face tab: a refused storage permission explains how to enable it.
 */
class FacePickCallback implements ImagePicker.Callback {

    private final MainActivity activity;

    FacePickCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        PermissionOpenDialog.getInstance(activity.getSupportFragmentManager(), activity.getString(R.string.str_open_permission_store));
    }
}
