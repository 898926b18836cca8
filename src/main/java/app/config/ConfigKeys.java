/*
 * Static read-through to HairConfig's VIP tables and channel, plus the package name as app id.
 * Index i of VIP_PRICE_TIME, VIP_PRICE and VIP_PRICE_DESC is read as one VIP length, so callers
 * pick an index once and read all three with it.
 */
package app.config;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;

/**
 * Keys and options of the ViewBinding screens, from this version's HairConfig. One object under
 * every accessor; the members are static so that the Kotlin screens' static calls reach them too.
 */
public final class ConfigKeys {
    public static final ConfigKeys INSTANCE = new ConfigKeys();
    /**
     * Extra names for one instance; the class has no instance state.
     */
    public static final ConfigKeys instance = INSTANCE;
    public static final ConfigKeys shared = INSTANCE;

    /**
     * VIP lengths in days, shortest first.
     */
    public static int[] getDayOptions() {
        // The array itself is returned, not a copy, so writing into it changes HairConfig's table
        // for every caller.
        return HairConfig.VIP_PRICE_TIME;
    }

    /**
     * The price of each VIP length.
     */
    public static float[] getBonusOptions() {
        return HairConfig.VIP_PRICE;
    }

    /**
     * The price of the VIP length at index; this version has one price list, so both kinds are
     * the same.
     */
    public static float getPrice(boolean current, int index) {
        // current is ignored. An index outside VIP_PRICE throws ArrayIndexOutOfBoundsException.
        return HairConfig.VIP_PRICE[index];
    }

    /**
     * The name of each VIP length, as order texts carry it.
     */
    public static String[] getDurationNames() {
        return HairConfig.VIP_PRICE_DESC;
    }

    public static int[] getDurationDays() {
        // Same array as getDayOptions.
        return HairConfig.VIP_PRICE_TIME;
    }

    /**
     * An end time further off than the longest VIP length counts as permanent.
     */
    public static long getVipDays() {
        // Reads the last entry, so it relies on VIP_PRICE_TIME being sorted shortest first and
        // non-empty; an empty array throws. For example, days {30, 90, 365} give 365.
        return HairConfig.VIP_PRICE_TIME[HairConfig.VIP_PRICE_TIME.length - 1];
    }

    /**
     * This version's screens have no share button in the head bar.
     */
    public static boolean isHeadEnabled() {
        return false;
    }

    public static String getChannel() {
        return HairConfig.getChannel();
    }

    public static String channel() {
        return getChannel();
    }

    public static String getAppId() {
        // The id follows the installed package name, so a build with a different package reports a
        // different id.
        return ApplicationUtils.getApplication().getPackageName();
    }
}
