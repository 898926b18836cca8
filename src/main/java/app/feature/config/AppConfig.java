/*
 * Copied once when the class loads, so later changes to HairParams.isCanLogin do not show here.
 */
package app.feature.config;

import com.norbeno.ydhairpaint.confighair.HairParams;

/**
 * Feature switch of the other version: sign-in, share and the ad / pay gate are on where this
 * version's HairParams.isCanLogin is.
 */
public class AppConfig {

    public static boolean featureEnabled = HairParams.isCanLogin;
}
