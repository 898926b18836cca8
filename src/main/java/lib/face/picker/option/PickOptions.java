/*
 * Picker options fixed at one photo. create ignores the activity and returns a new default object.
 */
package lib.face.picker.option;

import android.app.Activity;

/**
 * What the image picker is asked for: one photo, as this version's face tab picks.
 */
public class PickOptions {

    private int maxCount = 1;

    public static PickOptions create(Activity activity) {
        return new PickOptions();
    }

    public int getMaxCount() {
        return maxCount;
    }
}
