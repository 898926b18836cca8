/*
 * Formats scores and rates with two decimals through MathUtils, and parses score and day texts,
 * giving 0 instead of throwing.
 */
package log;

import com.norbeno.frameworklib.utils.MathUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;

/**
 * Score and number texts of the ViewBinding screens, on this version's MathUtils (locale-free).
 */
public final class ScoreCalculator {

    /**
     * Two decimals: 92.8 gives "92.80".
     */
    public static String formatScore(double score) {
        return MathUtils.getString2Decimal(score);
    }

    /**
     * A rate 0..1 as a percentage with two decimals: 0.86 gives "86.00".
     */
    public static String formatPercent(double rate) {
        return MathUtils.getString2DecimalPercent(rate);
    }

    /**
     * A score text as a number; 0 when it is none.
     */
    public static double parseScore(String score) {
        // Surrounding spaces are trimmed first, so " 88.5 " gives 88.5; a null text throws inside
        // the try and, like any non-number, gives 0.
        try {
            return Double.parseDouble(score.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A day count ("30"), or the days of this version's VIP order name that the text holds
     * ("试发型充值一年会员": HairConfig's order names, matched by contains as its VipManager does);
     * 0 when it is none.
     */
    public static long parseDays(String days) {
        // "30" parses straight to 30; any other text, null included, falls through to the scan of
        // VIP order names.
        try {
            return Long.parseLong(days.trim());
        } catch (Exception e) {
            // The null guard ends the scan at once for null, which then returns 0. The first order
            // name found in the text wins, and its index picks the entry of VIP_PRICE_TIME, so
            // both arrays must stay in the same order.
            for (int i = 0; days != null && i < HairConfig.VIP_PRICE_DESC.length; i++) {
                if (days.contains(HairConfig.VIP_PRICE_DESC[i])) {
                    return HairConfig.VIP_PRICE_TIME[i];
                }
            }
            return 0;
        }
    }
}
