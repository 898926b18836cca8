package com.norbeno.frameworklib.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {
    public static int getColor(String color, int def) {
        int value = -1;
        if (!TextUtils.isEmpty(color)) {
            try {
                value = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (value == -1) {
            value = def;
        }

        return value;
    }
}
