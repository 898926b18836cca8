/*
 * Counts each feature's uses per day in preferences. Each feature stores a date string and a
 * count, and a stored date other than TimeUtils.today() means the count is from an earlier day.
 * incrementUsage writes the count and getDailyUsage reads it. The two checks compare that daily
 * figure with the feature's free quota or with a fixed limit.
 */
package app.vip;

import android.text.TextUtils;

import log.TimeUtils;

import prefs.PrefsHelper;

public class FeatureUsage {

    public static void incrementUsage(final Feature feature) {
        final String key_date = Feature.keyOf(feature) + "_date";
        final String key_count = Feature.keyOf(feature) + "_count";

        final String date = PrefsHelper.getString(key_date, "");
        final String today = TimeUtils.today();

        // On a new day the count restarts at 1 instead of adding to the earlier value.
        if (TextUtils.equals(date, today)) {
            final long usage = PrefsHelper.getLong(key_count, 0);
            PrefsHelper.putLong(key_count, usage + 1);
        } else {
            PrefsHelper.putString(key_date, today);
            PrefsHelper.putLong(key_count, 1);
        }
    }

    public static boolean hasRemainingQuota(Feature feature) {
        final long usage = getDailyUsage(feature);
        final int freeQuota = feature.getFreeQuota();

        // Example: COMIC has quota 1, so this is true at usage 0 and false from 1 on. Features
        // with quota 0 always return false.
        return freeQuota > usage;
    }

    public static boolean isDailyLimitReached(Feature feature) {
        // True once the day's usage reaches 51, since it must exceed 50.
        return getDailyUsage(feature) > 50;
    }

    public static long getDailyUsage(Feature feature) {
        final String key_date = Feature.keyOf(feature) + "_date";
        final String key_count = Feature.keyOf(feature) + "_count";

        final String date = PrefsHelper.getString(key_date, "");
        final String today = TimeUtils.today();
        long usage;
        if (TextUtils.equals(date, today)) {
            usage = PrefsHelper.getLong(key_count, 0);
        } else {
            // A stale count is reported as zero without being rewritten; the next increment resets
            // it.
            usage = 0L;
        }
        return usage;
    }

    public enum Feature {
        /**
         * The second argument is the number of free uses per day.
         */
        COMIC("count_comic", 1),
        FACE("count_face", 0),
        HAIR("count_hair", 0),
        PAINT("count_paint", 0),
        SKIN("count_skin", 0);
        public String key;
        public int freeQuota;

        Feature(final String key, final int freeQuota) {
            this.key = key;
            this.freeQuota = freeQuota;
        }

        public static String keyOf(Feature feature) {
            return feature.key;
        }

        public int getFreeQuota() {
            return freeQuota;
        }
    }

}
