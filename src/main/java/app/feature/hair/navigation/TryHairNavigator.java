/*
 * Single entry point for starting the try-on screen. The arguments go unchanged to
 * TryHairActivity.start, so callers need not touch the activity.
 */
package app.feature.hair.navigation;

import android.app.Activity;

import com.torrilia.hairlib.ui.activity.TryHairActivity;

import isay.bmoblib.hair.TryHair;

/**
 * Opens the try-on of a hair style, with its type as the title.
 */
public class TryHairNavigator {

    public static void open(Activity activity, String type, TryHair hair) {
        TryHairActivity.start(activity, type, hair);
    }
}
