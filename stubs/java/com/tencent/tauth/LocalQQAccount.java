// Stand-in for the QQ SDK's server side: the one local QQ account the sign-in stand-in answers
// with. Its openid is made once (UUID) and kept in SharedPreferences; each sign-in issues a new
// access token, kept there too, that UserInfo checks.
package com.tencent.tauth;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.UUID;

public final class LocalQQAccount {

    /** Lifetime of an access token, in seconds (90 days, as QQ gives). */
    public static final long EXPIRES_IN = 7776000L;

    private static final String PREFS = "tencent_qq_local_account";
    private static final String KEY_OPENID = "openid";
    private static final String KEY_TOKEN = "access_token";

    private LocalQQAccount() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    public static synchronized String openId(Context context) {
        SharedPreferences prefs = prefs(context);
        String openId = prefs.getString(KEY_OPENID, null);
        if (openId == null) {
            openId = newId();
            prefs.edit().putString(KEY_OPENID, openId).apply();
        }
        return openId;
    }

    public static synchronized String issueToken(Context context) {
        String token = newId();
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
        return token;
    }

    public static boolean isValid(Context context, String openId, String accessToken) {
        return openId != null && openId.equals(openId(context))
                && accessToken != null && accessToken.equals(prefs(context).getString(KEY_TOKEN, null));
    }
}
