/*
 * Checks that each permission row on the privacy settings screen shows the grant state of its
 * permission, read again on every resume. One grant is made before setup and two more while the
 * screen is paused, and status reads each row's text.
 */
package com.velnonex.ding.mine.ui.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torrilia.faceanalysis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivateSetActivityTest {

    /**
     * Reads the status label inside one PermissionItemView; "已开启" and "未开启" are the two texts
     * compared.
     */
    private static String status(PermissionItemView item) {
        return ((TextView) item.findViewById(R.id.tv_permission_status)).getText().toString();
    }

    /** Each row shows the current grant state, and a grant made while away shows on return. */
    @Test
    public void rowsFollowGrantsOnEveryResume() {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is granted before setup, so exactly one row starts as "已开启".
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PrivateSetActivity> c = Robolectric.buildActivity(PrivateSetActivity.class).setup();
        PrivateSetActivity a = c.get();
        assertEquals("已开启", status(a.viewBiding.cameraItem));
        assertEquals("未开启", status(a.viewBiding.locationItem));
        assertEquals("未开启", status(a.viewBiding.microphoneItem));

        // The grants are made between pause and resume, so the rows can only change through the
        // resume path.
        c.pause();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION);
        c.resume();
        assertEquals("已开启", status(a.viewBiding.microphoneItem));
        assertEquals("已开启", status(a.viewBiding.locationItem));
    }
}
