/*
 * Throttles clicks with one static timestamp shared by both overloads and every caller.
 */
package com.norbeno.frameworklib.utils;

public class ClickUtils {

    private static final int CLICK_INTERVAL_MS = 300;

    private static long sLastClickTimeMs = 0;

    public static boolean isFastClick() {
        long currentTimeMs = System.currentTimeMillis();
        // A fast click does not move the timestamp, so the window counts from the last accepted
        // click; a clock that has gone backwards is treated as a new click.
        if (currentTimeMs - sLastClickTimeMs <= CLICK_INTERVAL_MS &&
                currentTimeMs >= sLastClickTimeMs)
            return true;
        sLastClickTimeMs = currentTimeMs;
        return false;
    }

    public static boolean isFastClick(long CliCkInterval) {
        long currentTimeMs = System.currentTimeMillis();
        if ((currentTimeMs - sLastClickTimeMs) <= CliCkInterval &&
                currentTimeMs >= sLastClickTimeMs)
            return true;
        sLastClickTimeMs = currentTimeMs;
        return false;
    }

}
