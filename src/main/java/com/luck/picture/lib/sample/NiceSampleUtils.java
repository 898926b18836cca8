/*
 * Decides from the path prefix alone, with no file access, and answers false until a picture has
 * been picked.
 */
package com.luck.picture.lib.sample;

/**
 * Tells whether the picture last picked is one of the app's own sample pictures (a resource or
 * asset of the app) rather than a photo of the user.
 */
public class NiceSampleUtils {

    public static boolean isSampleDrawable() {
        String path = NicePictureUtils.lastSelect;
        return path != null && (path.startsWith("android.resource://") || path.startsWith("file:///android_asset/"));
    }
}
