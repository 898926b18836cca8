/*
 * Wraps one private SharedPreferences file, opened lazily from the Bmob application context, with
 * typed getters and setters keyed by the constants declared here. Every put and clear uses commit,
 * which writes to storage synchronously and returns whether the write succeeded. Values must be
 * read with the same type they were written with; SharedPreferences throws ClassCastException
 * otherwise.
 */
package isay.bmoblib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import isay.bmoblib.bmob.BmobUtils;

public class BPreferencesUtils {

    public static final String KEY_USER_NAME = "key_b_login_name";
    public static final String KEY_USER_PWD = "key_b_login_pwd";
    public static final String KEY_ACCOUNT_IMG = "key_account_head";
    public static final String KEY_ACCOUNT_SCORE = "key_account_score";//积分
    public static final String KEY_ACCOUNT_SCORE_UP_VALUE = "key_account_score_up_value";

    public static final String KEY_CONFIG_ = "key_config_b_";

    private final static String CONFIG_FILE_NAME = "share_config";
    private static SharedPreferences mSharePreferences;

    /**
     * Synchronized so that concurrent first calls open the file only once; later calls return the
     * cached instance. BmobUtils.getApplication() must already return a context when this first
     * runs.
     */
    private static synchronized SharedPreferences getInstance() {
        if (mSharePreferences == null) {
            mSharePreferences = BmobUtils.getApplication().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }
        return mSharePreferences;
    }

    public static String getString(String key, String defValue) {
        return getInstance().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getInstance().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getInstance().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getInstance().getBoolean(key, defValue);
    }

    /**
     * Each put opens its own editor and commits a single key, so writing several keys costs one
     * disk write per key.
     */
    public static boolean put(String key, int value) {
        return getInstance().edit().putInt(key, value).commit();
    }

    public static boolean put(String key, String value) {
        return getInstance().edit().putString(key, value).commit();
    }

    public static boolean put(String key, long value) {
        return getInstance().edit().putLong(key, value).commit();
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static boolean put(String key, Boolean value) {
        return getInstance().edit().putBoolean(key, value).commit();
    }

    /**
     * Removes only the given key; removing a key that is absent still commits and returns the
     * commit result.
     */
    public static boolean clear(String key) {
        return getInstance().edit().remove(key).commit();
    }

}
