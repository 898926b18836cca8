/*
 * Overrides nothing, so it behaves exactly like PickPhotoCallback, except that its constructor
 * accepts only a PhotosActivity.
 */
package com.torrilia.hairlib.ui.activity;

/**
 * Answer to PhotosActivity's request for the face analysis: granted opens the picker, denied tells
 * how to open the permission, as for the try-on's album.
 */
class FaceDetectPermissionCallback extends PickPhotoCallback {

    FaceDetectPermissionCallback(PhotosActivity activity) {
        super(activity);
    }
}
