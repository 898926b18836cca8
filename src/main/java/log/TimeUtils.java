/*
 * Formats epoch milliseconds as yyyy-MM-dd in the device's time zone and converts day counts to
 * milliseconds.
 */
package log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates of the ViewBinding screens.
 */
public final class TimeUtils {

    /**
     * Today's date only, yyyy-MM-dd: the daily counters compare it.
     */
    public static String today() {
        return formatDate(System.currentTimeMillis());
    }

    public static long daysToMillis(long days) {
        // One day is 86,400,000 ms, so daysToMillis(30) gives 2,592,000,000.
        return TimeUnit.DAYS.toMillis(days);
    }

    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
