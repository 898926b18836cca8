/*
 * Wraps one private SharedPreferences file in static typed getters and putters. The file is opened
 * lazily from the application context the first time any method needs it, and every later call
 * reuses that same instance. Getters return the caller's default when the key is absent. Every put
 * and clear writes synchronously with commit, so the calling thread waits for the disk write, and
 * the method returns whether that write succeeded. The class also defines a few key constants of
 * its own alongside those in SpConstans.
 */
package com.norbeno.frameworklib.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbeno.frameworklib.application.ApplicationUtils;

public class SpUtils {

    /**
     * sharePreference存放文件名称
     */
    private static final String CONFIG_FILE_NAME = "share_config";

    /**
     * This is a prefix; a full key is formed by appending something to this text.
     */
    public static final String KEY_XFER_LEVEL = "key_xfer_level_";// 传递关卡的信息

    public static final String KEY_CHECK_UPDATE_TIME = "key_check_update_time";// 检查更新的时间
    public static final String KEY_ANIM_INDEX = "key_click_anim_index"; //动画的种类
    public static final String KEY_VOICE_ENABLE = "key_voice_enable"; //声音控制
    public static final String KEY_CHESS_MODEL_SET = "key_chess_model_set"; //2x2,3x3,4x4等棋局类型
    public static final String KEY_ACCOUNT_SCORE_GET_DATE = "key_account_score_get_date"; //账户积分
    public static final String KEY_SET_LEVEL = "key_set_level";
    public static final String KEY_GENDER_IS_GIRL = "key_gender";//是否为girl

    /**
     * SharePreference对象
     */
    private static SharedPreferences mSharePreferences;
    
    /**
	 * 获得SharePreferences对象的实例
     */
    private static synchronized SharedPreferences getInstance() {
        // The method is synchronized, so concurrent first calls cannot open the file twice.
        // ApplicationUtils must already hold the application when this first runs.
        if (null == mSharePreferences) {
            mSharePreferences = ApplicationUtils.getApplication().getSharedPreferences(
                    CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        }

        return mSharePreferences;
    }

    /********************************************** get ******************************************/
    /**
     * 获取字符串的key值
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(String key, String defValue) {
        // If the key was stored with a different type, for instance through put(key, int),
        // SharedPreferences throws ClassCastException instead of returning the default.
        return getInstance().getString(key, defValue);
    }

    /**
     * 获取Int的key值
     * @param key
     * @param defValue
     * @return
     */
    public static int getInt(String key, int defValue) {
        return getInstance().getInt(key, defValue);
    }

    /**
     * 获取Long的key值
     * @param key
     * @param defValue
     * @return
     */
    public static long getLong(String key, long defValue) {
        return getInstance().getLong(key, defValue);
    }

    /**
     * 获取boolean变量的key值
     * @param key
     * @param defValue
     * @return
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getInstance().getBoolean(key, defValue);
    }

    /********************************************** put ******************************************/
    /**
     * 添加或修改Int的key值
     * @param key
     * @param defValue
     */
    public static boolean put(String key, int defValue) {
        // commit writes to disk before returning and reports false if the write failed. Each put
        // opens its own editor, so a series of puts means a series of separate disk writes.
        return getInstance().edit().putInt(key, defValue).commit();
    }

    public static boolean put(String key, String defValue) {
        return getInstance().edit().putString(key, defValue).commit();
    }

    public static boolean put(String key, long defValue) {
        return getInstance().edit().putLong(key, defValue).commit();
    }

    /**
     * The value is a boxed Boolean, so passing null throws NullPointerException when it is unboxed
     * for putBoolean.
     */
    public static boolean put(String key, Boolean defValue) {
        return getInstance().edit().putBoolean(key, defValue).commit();
    }

    /**
     * 清空数据
     * @param key
     * @return
     */
    public static boolean clear(String key) {
        // This removes only the given key; every other entry in the file stays.
        return getInstance().edit().remove(key).commit();
    }
}
