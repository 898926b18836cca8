/*
 * Ad checks for the try-on flow, decided by VIP state alone. A non-VIP user always counts as
 * having an ad offer, and no ad ever counts as showing.
 */
package app.feature.common.ad;

import com.norbeno.ydhairpaint.ui.rq.helper.vip.VipManager;

/**
 * Stands in for the other version's ad SDK helper. No ad network is served here: the ad offer
 * counts as available to everyone who is not VIP, so the try-on's login / pay gate stays in force
 * until a paid order makes a VIP; no ad ever loads or shows, and the listener is kept but never
 * called.
 */
public class AdUtils {

    private static AdListener adListener;

    public static boolean isAdAvailable() {
        // Read live on each call, so becoming VIP turns the offer off at once.
        return !VipManager.isVip();
    }

    public static boolean isAdShowing() {
        return false;
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public interface AdListener {
        void onAd(boolean loaded, String title, String image);
    }
}
