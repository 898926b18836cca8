/*
 * Lazily created single DownloadUtil.
 */
package app.framework.core.utils.download;

import com.norbeno.frameworklib.utils.download.DownloadUtil;

/**
 * Image download under the other version's name; this version's DownloadUtil (listener called on
 * an OkHttp thread).
 */
public class ImageDownloader extends DownloadUtil {

    private static ImageDownloader instance;

    public static ImageDownloader getInstance() {
        // Created on the first call and kept; later calls return that same object.
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }
}
