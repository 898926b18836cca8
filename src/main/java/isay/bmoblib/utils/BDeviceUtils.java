/*
 * Returns a device identifier, looked up once and cached in a static field. It uses the telephony
 * device id, and the ANDROID_ID setting when reading that id throws SecurityException.
 */
package isay.bmoblib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import isay.bmoblib.bmob.BmobUtils;

public class BDeviceUtils {

    private static String DEVICE_ID;

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        // Only an empty or null cache triggers a lookup, so a device whose id comes back null is
        // queried again on every call.
        if (TextUtils.isEmpty(DEVICE_ID)) {
            TelephonyManager tm = (TelephonyManager) BmobUtils.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            try {
                DEVICE_ID = tm.getDeviceId();
            } catch (SecurityException e) { // Android 10+ keeps the IMEI from ordinary apps
                DEVICE_ID = Settings.Secure.getString(BmobUtils.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return DEVICE_ID;
        } else {
            return DEVICE_ID;
        }
    }

}
