/*
 * Reads the cfg_audit_devices string array from the application's resources and checks whether
 * Build.MODEL equals one of its entries exactly, case included.
 */
package opporggr;

import android.os.Build;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.torrilia.faceanalysis.R;

import java.util.Arrays;

/**
 * Whether this device is one the app store reviews the app on: its model is in the setting
 * cfg_audit_devices. Reward entries stay hidden there.
 */
public final class AuditDetector {

    public static boolean checkAuditDevice() {
        String[] models = ApplicationUtils.getApplication().getResources().getStringArray(R.array.cfg_audit_devices);
        return Arrays.asList(models).contains(Build.MODEL);
    }
}
