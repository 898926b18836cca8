/*
 * Singleton that screens ask for account and share settings. Each getter reads the live value at
 * call time, so a change to HairParams.isCanLogin or to the share config shows on the next call.
 */
package app.config;

import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.config.AppConfigManager;

/**
 * Account and share settings of the ViewBinding screens, from this version's config: accounts are
 * on where sign-in is (HairParams.isCanLogin); the share link is this version's share config.
 */
public final class AppConfig {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    public boolean isAccountEnabled() {
        return HairParams.isCanLogin;
    }

    public String getShareUrl() {
        return AppConfigManager.getAppConfigShare().getUrl();
    }

    /**
     * This version's share config has no picture: the share dialog falls back to the app icon.
     */
    public String getShareImage() {
        return null;
    }
}
