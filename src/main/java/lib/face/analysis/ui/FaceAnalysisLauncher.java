/*
 * Passes the activity and photo path straight to FaceActivity.launch; nothing is checked here.
 */
package lib.face.analysis.ui;

import android.app.Activity;

import com.norbeno.ydhairpaint.ui.activity.FaceActivity;

/**
 * Opens the face analysis of a photo: this version's FaceActivity.
 */
public class FaceAnalysisLauncher {

    public static void start(Activity activity, String path) {
        FaceActivity.launch(activity, path);
    }
}
