package app.config;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;

/**
 * Keys and options of the ViewBinding screens, from this version's HairConfig. One object under
 * every accessor; the members are static so that the Kotlin screens' static calls reach them too.
 */
public final class ConfigKeys {
    public static final ConfigKeys INSTANCE = new ConfigKeys();
    public static final ConfigKeys instance = INSTANCE;
    public static final ConfigKeys shared = INSTANCE;

    /**
     * VIP lengths in days, shortest first.
     */
    public static int[] getDayOptions() {
        return HairConfig.VIP_PRICE_TIME;
    }

    /**
     * The price of each VIP length.
     */
    public static float[] getBonusOptions() {
        return HairConfig.VIP_PRICE;
    }

    /**
     * An end time further off than the longest VIP length counts as permanent.
     */
    public static long getVipDays() {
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
        return ApplicationUtils.getApplication().getPackageName();
    }
}
