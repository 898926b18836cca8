/*
 * Both addresses come straight from AssetPathUtils, so a page's location is changed there. Nothing
 * is cached here.
 */
package lib.framework.web.page.config.url;

import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;

/**
 * Addresses of the privacy policy and the service agreement: this version's asset pages.
 */
public class WebUrls {

    public static String getPrivacyUrl() {
        return AssetPathUtils.getPrivate();
    }

    public static String getAgreementUrl() {
        return AssetPathUtils.getAgreement();
    }
}
