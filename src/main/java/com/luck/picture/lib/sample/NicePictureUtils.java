/*
 * Reads the picker's result intent and keeps the first picked picture's compressed path in
 * lastSelect, which NiceSampleUtils reads later. The path is only updated on a successful pick, so
 * an earlier choice stays after a cancelled pick.
 */
package com.luck.picture.lib.sample;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picker result helper of the other version; the picker is opened with this version's
 * com.norbeno.frameworklib.utils.NicePictureUtils.
 */
public class NicePictureUtils {

    /**
     * Static and package-private: one value per process, shared with NiceSampleUtils in this
     * package.
     */
    static String lastSelect;

    /**
     * The compressed path of the first picked picture, or null when the result is no pick.
     */
    public static String getSelectImage(int requestCode, int resultCode, Intent data) {
        // Example: a cancelled picker (resultCode not RESULT_OK) or another screen's request code
        // returns null without touching lastSelect.
        if (resultCode != Activity.RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return null;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Only the first item is kept, even when several were picked.
        lastSelect = list.get(0).getCompressPath();
        return lastSelect;
    }
}
