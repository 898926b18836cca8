/*
 * Eagerly created singleton whose Picker sends a chosen picture path to the face analysis screen.
 * Callers use getInstance().getPicker().pick(activity, path).
 */
package app.framework.core.picture;

import android.app.Activity;

import com.norbeno.ydhairpaint.ui.activity.FaceActivity;

/**
 * Where the other version's screens hand a picked picture: this version's face analysis.
 */
public class PictureManager {

    private static final PictureManager instance = new PictureManager();

    /**
     * One Picker for the manager's lifetime. It keeps no state, so every caller shares the one
     * object.
     */
    private final Picker picker = new Picker();

    public static PictureManager getInstance() {
        return instance;
    }

    public Picker getPicker() {
        return picker;
    }

    public static class Picker {

        /**
         * Starts the face analysis of the picture at path.
         */
        public void pick(Activity activity, String path) {
            FaceActivity.launch(activity, path);
        }
    }
}
