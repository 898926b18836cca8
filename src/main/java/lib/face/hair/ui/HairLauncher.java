/*
 * Forwards the start request to HairListActivity.launch with the caller's activity and does
 * nothing else.
 */
package lib.face.hair.ui;

import android.app.Activity;

import com.norbeno.ydhairpaint.ui.activity.HairListActivity;

/**
 * Opens the hair styles: this version's HairListActivity.
 */
public class HairLauncher {

    public static void start(Activity activity) {
        HairListActivity.launch(activity);
    }
}
