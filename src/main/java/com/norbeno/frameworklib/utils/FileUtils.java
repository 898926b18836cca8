/*
 * Builds the path for saved images. It only computes the path; it neither creates nor checks the
 * folder.
 */
package com.norbeno.frameworklib.utils;

import android.os.Environment;

import java.io.File;

/**
 * File locations.
 */
public class FileUtils {

    /**
     * Folder for saved pictures, inside the public Pictures directory so the gallery shows them.
     * DownloadUtil creates it when missing.
     */
    public static String getImageSavePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hairpaint");
        return dir.getAbsolutePath();
    }
}
