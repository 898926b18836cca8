/*
 * Starts PictureSelector's gallery for images only, with at most maxCount picks and compression
 * on. The calling activity handles the result itself.
 */
package com.norbeno.frameworklib.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker. The result comes back to the activity's onActivityResult with
 * PictureConfig.CHOOSE_REQUEST; compression is on, so callers read LocalMedia.getCompressPath().
 */
public class NicePictureUtils {

    public static void launch(Activity activity, int maxCount) {
        // The activity passed here receives the result, so it must be the one that overrides
        // onActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
