/*
 * Connects a storage permission result to PhotosActivity. On grant it calls savePhoto; on refusal
 * it shows PermissionOpenDialog with the store-permission hint, as PickPhotoCallback does.
 */
package com.torrilia.hairlib.ui.activity;

import com.norbeno.frameworklib.utils.permission.RxPermissionListener;
import com.norbeno.ydhairpaint.ui.dialaog.PermissionOpenDialog;
import com.torrilia.faceanalysis.R;

/**
 * Answer to PhotosActivity's storage request for a download: granted saves the shown photo,
 * denied tells how to open the permission.
 */
class SavePermissionCallback implements RxPermissionListener {

    private final PhotosActivity activity;

    SavePermissionCallback(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Reached only through the granted branch, so savePhoto runs only after the permission was
        // given.
        activity.savePhoto();
    }

    @Override
    public void onFailure() {
        PermissionOpenDialog.getInstance(activity.getSupportFragmentManager(), activity.getString(R.string.str_open_permission_store));
    }
}
