/*
 * Converts byte counts, millisecond counts and date strings into display text: a capped
 * percentage, reformatted dates, elapsed-time strings via the platform DateUtils, and zero-padded
 * hour, minute and second parts built from the base constants. Every method is static and keeps no
 * state between calls, and the formatting follows the default locale and time zone.
 */
package com.norbeno.frameworklib.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */
public class TimeUtils {

    private static final long SECOND_BASE = 1000L;//秒的基值
    private static final long MINUTE_BASE = SECOND_BASE * 60L;//分的基值
    private static final long HOURE_BASE = MINUTE_BASE * 60L;//时的基值
    private static final String format = "%02d";
    /**
     * 对单位和除数的大小传两值携带进来，获得当前的百分比进度值
     *
     * @param downloadSize 当前下载量
     * @param totalSize    总共的单位
     * @return
     */
    public static int getProgress(long downloadSize, long totalSize) {
        // Any download at or past the total reports 100, which also covers a zero total with a
        // zero download before the division is reached.
        if (downloadSize >= totalSize) {
            return 100;
        } else {
            // Computed in double and truncated: 250 of 1000 gives 25 and 999 of 1000 gives 99, so
            // 100 only comes from the branch above.
            return (int) (downloadSize * 100.0 / totalSize);
        }
    }

    /**
     * 获取时间
     * @param time
     * @return
     */
    public static String getDateFormat(String time, String pattern) {
        Date currentTime = null;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            currentTime = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parses and reformats with the same pattern, normalizing the input; with "HH:mm", "9:5"
        // becomes "09:05". A parse failure is logged and yields an empty string.
        return currentTime == null ? "" : formatter.format(currentTime);
    }

    public static String getDateFormat(long time, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // format receives a Long, which SimpleDateFormat treats as milliseconds since the epoch.
        return formatter.format(time);
    }

    /**
     * 毫秒转时间
     * @param count
     * @return
     */
    public static String getHElapsedTime(long count) {
        String time = getElapsedTime(count);
        // formatElapsedTime gives MM:SS under an hour and H:MM:SS from an hour up; 65000 ms gives
        // "01:05", returned as "00:01:05", while 3600000 ms stays "1:00:00" with its hour
        // unpadded.
        if(time.length() == 5){
            return String.format("00:%s", time);
        }
        return time;
    }
    public static String getElapsedTime(long count){
        // Integer division drops the milliseconds, so 1999 ms shows as 00:01.
        return DateUtils.formatElapsedTime(count / 1000);
    }
    /**
     * 获得时
     *
     * @return
     */
    public static String getHoures(long milSecond) {
        // Total hours, not wrapped at 24; 3725000 ms gives "01" here, with "02" from getMinutes
        // and "05" from getSeconds.
        return formatTimeStr((int)(milSecond / HOURE_BASE));
    }

    /**
     * 获得分
     *
     * @return
     */
    public static String getMinutes(long milSecond) {
        return formatTimeStr((int) (milSecond % HOURE_BASE / MINUTE_BASE));
    }

    /**
     * 获得秒
     *
     * @return
     */
    public static String getSeconds(long milSecond) {
        return formatTimeStr((int) (milSecond % MINUTE_BASE / SECOND_BASE));
    }

    private static String formatTimeStr(int integer) {
        return String.format(format, integer);
    }
}
