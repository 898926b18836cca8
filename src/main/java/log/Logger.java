/*
 * Both log and info pass the message to LogUtils.d, so every message is written at debug level and
 * the two cannot be told apart.
 */
package log;

import com.norbeno.frameworklib.utils.LogUtils;

/**
 * Debug log of the ViewBinding screens: this version's log.
 */
public final class Logger {

    public static void log(String message) {
        LogUtils.d(message);
    }

    public static void info(String message) {
        LogUtils.d(message);
    }
}
