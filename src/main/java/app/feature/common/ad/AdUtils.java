package app.feature.common.ad;

/**
 * Stands in for the other version's ad SDK helper. No ad network is served here: the ad offer
 * counts as available, so the try-on's login / pay gate stays in force, but no ad ever loads or
 * shows, and the listener is kept but never called.
 */
public class AdUtils {

    private static AdListener adListener;

    public static boolean isAdAvailable() {
        return true;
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
