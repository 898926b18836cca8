/*
 * Null-safe trimmed-length helpers for strings and editable text, plus float formatting that drops
 * a zero fraction.
 */
package com.norbeno.frameworklib.utils;

import android.text.Editable;

public class StringUtils {
    /**
     * 获取去除前后空格
     * @param input
     * @return
     */
    public static int trimLength(String input) {
        // A null input returns 0, the same as an all-blank string.
        if(input!=null) {
            return input.trim().length();
        }
        return 0;
    }
    public static int trimLength(Editable editable){
        if(editable!=null){
            return editable.toString().trim().length();
        }
        return 0;
    }
    /**
     * 去除整数的小数点后的0
     * @param aFloat
     * @return
     */
    public static String noPointZero(float aFloat) {
        int aInt=(int)aFloat;
        // The float is truncated to int and compared back, so 3.0f gives "3", 2.5f gives "2.5",
        // and 3e10f, beyond int range, gives "3.0E10".
        return aInt==aFloat?String.valueOf(aInt):String.valueOf(aFloat);
    }
}
