/*
 * Keeps the time of the last review screenshot under one preference key; the default 0 means no
 * review has been sent.
 */
package opporggr;

import prefs.PrefsHelper;

/**
 * Whether the user has sent the screenshot of a store review, and when: kept in preferences.
 */
public final class EvaluateRecord {
    public static final EvaluateRecord INSTANCE = new EvaluateRecord();

    private static final String KEY_TIME = "sp_key_evaluate_time";
    /** A review sent within this time is still being checked. */
    private static final long RECENT_MS = 24L * 60 * 60 * 1000;

    public boolean hasEvaluated() {
        return PrefsHelper.getLong(KEY_TIME, 0L) > 0;
    }

    public boolean isEvaluatedRecently() {
        // With nothing stored, the difference is the whole current epoch time, so this is false; a
        // time stored within the last 86,400,000 ms gives true.
        return System.currentTimeMillis() - PrefsHelper.getLong(KEY_TIME, 0L) < RECENT_MS;
    }

    public void markEvaluated() {
        PrefsHelper.putLong(KEY_TIME, System.currentTimeMillis());
    }
}
