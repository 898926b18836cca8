/*
 * On click, passes TryHairActivity's cameraView field and its support fragment manager to
 * ShareHelper.share. The field is read at click time, so it must be set by then.
 */
package com.torrilia.hairlib.ui.activity;

import android.view.View;

import app.feature.common.ui.dialog.ShareHelper;

/**
 * Header "分享保存" of TryHairActivity: shares the picture of the photo with the hair on it.
 */
class ShareClickListener implements View.OnClickListener {

    private final TryHairActivity activity;

    ShareClickListener(TryHairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.share(activity, activity.cameraView, activity.getSupportFragmentManager());
    }
}
