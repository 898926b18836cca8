/*
 * Keeps a millisecond timestamp in preferences for each TodayKey, so callers can tell whether data
 * was last marked today or within a window and decide whether to fetch again. saveToday records
 * the current time. isToday and isInThreeDay compare against that stored time. saveNotToday writes
 * 0 so the next check treats the data as old. The overloads that take a type keep a separate
 * timestamp for each type under the same TodayKey.
 */
package com.norbeno.frameworklib.utils.today;

import android.util.Log;

import com.norbeno.frameworklib.utils.ConstansUtils;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;

public class TodayUtils {

    public enum TodayKey{
        HAIR_BANNER ("key_banner"),
        HAIR_RECOMMEND ("key_recommend"),
        HAIR_TYPE ("key_hair_type"),
        HAIR_SEX ("key_sex"),
        HAIR_SEX_TYPE ("key_sex_type"),
        INFORMATION_TYPE("key_information_type"),
        INFORMATION("key_information_home"),
        APP_CONFIG("key_app_config"),
        PHOTO("key_photo_home");

        private String mKey;

        TodayKey(String key) {
            mKey = key;
        }

        public String getKey() {
            return mKey;
        }
    }

    public static boolean isToday(TodayKey key) {
        // A key that was never saved reads as 0.
        long lastTimer = SpUtils.getLong(key.getKey(), 0);
        return DateUtils.isToday(lastTimer, System.currentTimeMillis());
    }

    public static boolean isInThreeDay(TodayKey key) {
        long lastTimer = SpUtils.getLong(key.getKey(), 0);

        // The window length comes from ConstansUtils.getDayTimeMs(), not a fixed three days. For a
        // never-saved key the difference is the whole current epoch time.
        boolean isIn = System.currentTimeMillis() - lastTimer < ConstansUtils.getDayTimeMs();
        Log.d(">>isay", "isInThreeDay: " + isIn);
        return isIn;
    }

    public static void saveToday(TodayKey key) {
        SpUtils.put(key.getKey(), System.currentTimeMillis());
    }

    /**
     * The same check and mark for one type of a list: each type keeps its own marker, so fetching
     * one type leaves the others' caches as old as they are.
     */
    public static boolean isInThreeDay(TodayKey key, Object type) {
        // The stored key is the base key, an underscore and the type's string form. For example,
        // HAIR_TYPE with type 3 uses "key_hair_type_3".
        return System.currentTimeMillis() - SpUtils.getLong(key.getKey() + "_" + type, 0) < ConstansUtils.getDayTimeMs();
    }

    public static void saveToday(TodayKey key, Object type) {
        SpUtils.put(key.getKey() + "_" + type, System.currentTimeMillis());
    }

    public static void saveNotToday(TodayKey key) {
        // Writing 0 rather than removing the key makes the next check compare against time zero,
        // so it fails.
        SpUtils.put(key.getKey(), 0L);
    }
}
