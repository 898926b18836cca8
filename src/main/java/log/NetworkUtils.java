/*
 * Answers connectivity by asking com.zhpan.idea's NetworkUtils.isConnected.
 */
package log;

/**
 * Connectivity of the ViewBinding screens: this version's check.
 */
public final class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return com.zhpan.idea.utils.NetworkUtils.isConnected();
    }
}
