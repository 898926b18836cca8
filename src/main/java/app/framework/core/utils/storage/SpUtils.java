/*
 * Reads a boolean preference through frameworklib's SpUtils, passing defValue on as the fallback.
 */
package app.framework.core.utils.storage;

/**
 * Preferences under the other version's name; the same store as this version's fw SpUtils.
 */
public class SpUtils {

    public static boolean getBoolean(String key, boolean defValue) {
        return com.norbeno.frameworklib.utils.sp.SpUtils.getBoolean(key, defValue);
    }
}
