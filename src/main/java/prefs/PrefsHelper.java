/*
 * Typed get and put wrappers over one private SharedPreferences file named prefs_helper, opened
 * from the application on each call. Each getter returns its default when the key is absent.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * Preferences of the ViewBinding screens. They live in their own file: some keys (e.g.
 * "sp_key_vip_end_time") are also used by this version's SpUtils with another value type.
 */
public final class PrefsHelper {

    private static final String FILE_NAME = "prefs_helper";

    /**
     * getSharedPreferences hands back the same cached instance for a name, so opening it on each
     * call does not reread the file.
     */
    private static SharedPreferences prefs() {
        return ApplicationUtils.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes the file in the background, so a get right after
        // a put already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long def) {
        // Reading a key stored under another type throws ClassCastException, which is why keys
        // shared with SpUtils live in this separate file.
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
