/*
 * Settings layered on StateBase's load flag and message, with helpers that derive a status code, a
 * flag check and a non-null default.
 */
package app.state;

import android.text.TextUtils;

public class AppConfig extends StateBase {

  public String appId;
  public String appKey;
  public String secret;
  public String version;
  public String channel;
  public String vipFlag;
  public String getAuthStatus;
  public String extra = "";

  public String defaultValue;

  /**
   * If loaded, a non-empty getAuthStatus gives 2 and an empty or null one gives 1. If not loaded,
   * the result is 3 only when message equals APPKEY_ERROR, and 2 otherwise.
   */
  public int checkAuthStatus() {
    if (loaded) {
      if (!TextUtils.isEmpty(getAuthStatus)) {
        return 2;
      }
      return 1;
    }
    if ("APPKEY_ERROR".equals(message)) {
      return 3;
    }
    return 2;
  }

  public boolean isFlagSet() {
    return "1".equals(vipFlag);
  }

  public String getValueOrZero() {
    return defaultValue == null ? "0" : defaultValue;
  }
}
