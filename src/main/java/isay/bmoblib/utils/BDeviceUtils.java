package isay.bmoblib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import isay.bmoblib.bmob.BmobUtils;

public class BDeviceUtils {

    private static String DEVICE_ID;

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        if (TextUtils.isEmpty(DEVICE_ID)) {
            TelephonyManager tm = (TelephonyManager) BmobUtils.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } else {
            return DEVICE_ID;
        }
    }

}
