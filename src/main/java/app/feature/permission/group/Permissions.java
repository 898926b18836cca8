/*
 * Static permission groups. Every group is the storage read-and-write pair, and the context
 * argument is never read.
 */
package app.feature.permission.group;

import android.content.Context;

import com.norbeno.frameworklib.utils.permission.RxPermission;

/**
 * Permission groups of the other version's screens.
 */
public class Permissions {

    /**
     * Reading a picture from the album.
     */
    public static String[] image(Context context) {
        // A new array is built on each call, so a caller may change its copy without affecting
        // others.
        return new String[]{RxPermission.STORAGE_READ, RxPermission.STORAGE_WRITE};
    }

    /**
     * Saving a picture to the phone.
     */
    public static String[] storage(Context context) {
        return new String[]{RxPermission.STORAGE_READ, RxPermission.STORAGE_WRITE};
    }

    /**
     * Picking a photo from the album for the face analysis.
     */
    public static String[] face(Context context) {
        return image(context);
    }
}
