/*
 * Turns a colour string into a colour int, falling back to def.
 */
package com.norbeno.frameworklib.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {
    public static int getColor(String color, int def) {
        Integer value = null; // any int is a colour, white (-1) too
        if (!TextUtils.isEmpty(color)) {
            try {
                value = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (value == null) {
            value = def;
        }

        return value;
    }
}
