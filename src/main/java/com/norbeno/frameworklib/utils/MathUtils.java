/*
 * Turns numbers into text rounded to two decimals.
 */
package com.norbeno.frameworklib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for the face-analysis texts.
 */
public class MathUtils {

    /**
     * Two decimals, half up: 92.8 gives "92.80".
     */
    public static String getString2Decimal(double value) {
        // Going through Double.toString rounds the shortest decimal text of the double, so 2.675
        // gives 2.68 rather than the 2.67 its exact binary value would give. NaN or infinity makes
        // BigDecimal throw NumberFormatException.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A probability (0..1) as a percentage with two decimals: 0.8567 gives "85.67".
     */
    public static String getString2DecimalPercent(double value) {
        return getString2Decimal(value * 100);
    }
}
