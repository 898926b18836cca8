/*
 * Supplies the WeChat app id and secret as constant strings; every caller goes through the single
 * shared INSTANCE, so both values change in one place.
 */
package build;

/**
 * Build values of the ViewBinding screens: this version's WeChat app id and secret (placeholders,
 * as RegisterActivity and RechargePresenterImpl use them).
 */
public final class BuildUtils {
    public static final BuildUtils INSTANCE = new BuildUtils();

    public String getWechatAppId() {
        return "YOUR_WX_APP_ID";
    }

    public String getWechatAppSecret() {
        return "YOUR_WX_APP_SECRET";
    }
}
