/*
 * Reacts to the outcome of a permission request. onSuccess starts NicePictureUtils' picker on the
 * stored activity with the argument 1. onFailure shows PermissionOpenDialog with the
 * store-permission hint string.
 */
package com.torrilia.hairlib.ui.activity;

import androidx.fragment.app.FragmentActivity;

import com.norbeno.frameworklib.utils.NicePictureUtils;
import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.torrilia.faceanalysis.R;

/**
 * Answer to a picture permission request (TryHairActivity's album, PhotosActivity's face
 * analysis): granted opens the picker (result code 188), denied tells how to open the permission.
 */
class PickPhotoCallback implements RxPermissionListener {

    /**
     * Typed as FragmentActivity because onFailure needs its support fragment manager to show the
     * dialog.
     */
    private final FragmentActivity activity;

    PickPhotoCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        NicePictureUtils.launch(activity, 1);
    }

    @Override
    public void onFailure() {
        PermissionOpenDialog.getInstance(activity.getSupportFragmentManager(), activity.getString(R.string.str_open_permission_store));
    }
}
