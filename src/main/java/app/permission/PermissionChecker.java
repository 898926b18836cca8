/*
 * Static runtime-permission checks built on ContextCompat.checkSelfPermission, where a null
 * context counts as not granted. The named checks and hasPermissions all end in the same
 * comparison with PERMISSION_GRANTED, and the is...Granted methods combine or reuse them.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    public static boolean hasReadPhoneStatePermission(Context context) {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasWriteStoragePermission(Context context) {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty array returns false rather than true, so an empty request is never treated
     * as already granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions ){

        if(permissions == null||permissions .length<=0)
         return  false;
        if(context ==  null){
            return  false;
        }
        // The loop stops at the first denied permission. For {CAMERA, RECORD_AUDIO} with camera
        // granted and audio denied, the second pass returns false.
        for (String  pemission :permissions ){
            if(hasPermission(context,pemission)){
                continue;
            }
            else
                 return  false;
        }
        return  true;
    }

   public  static  boolean   hasPermission(Context context ,String permission){

        if(context ==null)
            return  false;
        else  return  (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Either fine or coarse location is enough; with only coarse location granted this returns
     * true.
     */
    public static boolean isLocationGranted(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isCameraGranted(Context context) {
        return hasCameraPermission(context);
    }

    public static boolean isMicrophoneGranted(Context context) {
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

}
