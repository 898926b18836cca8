/*
 * Shares one config object through instance and INSTANCE. Both feature flags are fixed to false,
 * and the image address is RetrofitHelper's base url with files/ appended.
 */
package goqpoqgo;

import com.norbeno.ydhairpaint.http.RetrofitHelper;

/**
 * App config of the ViewBinding screens, one object under both accessors. This version has no
 * skin or special channel, so both are off; images saved by the uploader are served by the app's
 * own server under files/.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static final AppConfig INSTANCE = instance;

    public boolean isSkinEnabled() {
        return false;
    }

    public boolean isSpecialChannel() {
        return false;
    }

    public String getCdnUrl() {
        // Nothing is inserted between the two parts, so the address is well formed only when the
        // base url ends in a slash.
        return RetrofitHelper.getBaseUrl() + "files/";
    }
}
