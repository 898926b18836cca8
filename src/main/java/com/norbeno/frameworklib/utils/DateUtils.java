/*
 * Converts between epoch milliseconds, Date objects and date strings using SimpleDateFormat
 * patterns, mostly those in DateFormater. Every method builds a new formatter, so no formatter is
 * shared between calls, and all of them work in the default time zone and locale. Parse failures
 * are logged and turned into a fallback value (0, an empty string or null) instead of an
 * exception.
 */
package com.norbeno.frameworklib.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public enum DateFormater {
        NORMAL("yyyy-MM-dd HH:mm"),
        DD("yyyy-MM-dd"),
        SS("yyyy-MM-dd HH:mm:ss");
        private String value;

        DateFormater(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * True when both instants fall on the same local calendar day, e.g. 23:59 and 00:01 the next
     * day give false; neither is checked against the current date.
     */
    public static boolean isToday(long time1, long time2) {
        SimpleDateFormat formatter = new SimpleDateFormat(DateFormater.DD.getValue());
        String strDate1 = formatter.format(time1);
        String strDate2 = formatter.format(time2);
        return strDate1.equals(strDate2);
    }


    /**
     * 时间戳转为字符串
     */
    public static String longToDate(long time) {
        return getLongDateToString(DateFormater.SS.getValue(),time);
    }

    /**
     * 字符串转为时间戳
     */
    public static long dateToLong(String time) {
        // Needs the full yyyy-MM-dd HH:mm:ss form; "2018-02-01" alone fails to parse and yields 0.
        return getStringDateToLong(DateFormater.SS.getValue(),time);
    }

    /**
     * 获取当前日期 SimpleDateFormat
     * DateUtils.getCurrentDateFormat("yyyy-MM-dd HH:mm:ss")
     */
    public static String getCurrentDateFormat(String format) {
        SimpleDateFormat dff = new SimpleDateFormat(format);
        return dff.format(new Date());
    }

    /**
     * 给字符串时间日期 格式化 SimpleDateFormat
     *
     * @param strDate 2018-02-01 00:00:00
     */
    public static String getDateFormat(String format, String strDate) {
        // Parsing is lenient, so with yyyy-MM-dd the input "2018-02-30" rolls over and returns
        // "2018-03-02"; input that fails to parse gives an empty string.
        DateFormat dff = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = dff.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return dff.format(date);
    }

    /**
     * 返回String日期
     *
     * @param format yyyy-MM-dd HH:mm:ss
     * @param date   Wed Feb 28 00:00:00 GMT+08:00 2018
     */
    public static String getDateToStrFormat(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 日期转换成粗略的显示
     */
    public static String getLongDateToString(long time) {
        return getLongDateToString(DateFormater.DD.getValue(),time);
    }

    /**
     * 获取自定义时间格式 日期转换成粗略的显示
     */
    public static String getLongDateToString(String style, long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(style);
        return format.format(date);
    }

    /**
     * 获取自定义时间格式 字符串转时间戳
     */
    public static long getStringDateToLong(String style, String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style);
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();

    }


    /**
     * 字符串的日期格式的计算
     */
    public static long getStringDateToLong(String time) {

        // Parses a yyyy-MM-dd date to local midnight, then round-trips it through the seconds
        // pattern, which yields the same millis as the first parse; bad input gives 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormater.DD.getValue());
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
            String strDate = getLongDateToString(DateFormater.SS.getValue(),date.getTime());
            return getStringDateToLong(DateFormater.SS.getValue(),strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 比较时间的大小的关系
     * str1 > str2 差值大于0
     * str1 < str2  差值小于0
     * str1 = str2 差值为0
     */
    public static long timeCompare(String str1, String str2) {

        // Both strings need the seconds pattern; if either fails, 0 is returned, which cannot be
        // told apart from equal times.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormater.SS.getValue());
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(str1);
            date2 = simpleDateFormat.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 != null && date2 != null) {
            return date1.getTime() - date2.getTime();
        } else {
            return 0;
        }

    }

    /**
     * 根据日期得到星期
     */
    public static String getWeek(String date){
        Date time = VeDate.strToDate(date);
        if (time == null) { // not a yyyy-MM-dd date
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        // EE gives the short weekday name in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("EE");
        return format.format(calendar.getTime());
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing and accepts trailing text, so
     * "2018-02-01 10:00" reads as 2018-02-01.
     */
    static class VeDate{
        public static Date strToDate(String str){
            SimpleDateFormat formatter = new SimpleDateFormat(DateFormater.DD.getValue());
            return formatter.parse(str,new ParsePosition(0));
        }
    }

    /**
     *  天 转为 MS
     */
    public static long dayToMs(int day){
        // The long constant makes this long arithmetic, so 30 days gives 2,592,000,000 without int
        // overflow.
        return ConstansUtils.getDayTimeMs() * day;
    }

}
