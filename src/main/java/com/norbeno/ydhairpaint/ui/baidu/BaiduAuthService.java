/*
 * Fetches and caches a Baidu AI access token in static volatile fields shared by every caller.
 * getAuth starts a background fetch on the RxJava io scheduler unless one is already running.
 * fetchToken performs the blocking POST and stores the token with its expiry time; getAccessToken
 * reads it back and drops it once the expiry has passed. BaiduFaceDetect reuses the client and
 * base URL from here and calls clearToken when the service rejects a token, so getAccessToken
 * returns null until a new fetch succeeds.
 */
package com.norbeno.ydhairpaint.ui.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbeno.frameworklib.application.ApplicationUtils;
import com.norbeno.frameworklib.utils.LogUtils;
import com.torrilia.faceanalysis.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Baidu AI access token (oauth/2.0/token, client_credentials). getAuth() fetches it in the
 * background and keeps it in memory; getAccessToken() returns it, or null while there is none
 * or it has expired.
 * Settings: base URL from the system property "baidu.api.url", else the string resource
 * baidu_api_url; API key and secret from the string resources baidu_api_key / baidu_secret_key.
 */
public class BaiduAuthService {

    /**
     * One client shared with BaiduFaceDetect, so both use the same connection pool and timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private static volatile String sAccessToken;
    /**
     * Wall-clock time in ms after which getAccessToken treats the token as gone.
     */
    private static volatile long sExpiresAtMs;
    /**
     * True from the start of a fetch until it succeeds or fails. A getAuth call in between returns
     * without starting another.
     */
    private static volatile boolean sFetching;

    /**
     * 缓存的 token，没有或已过期时为 null
     */
    public static String getAccessToken() {
        // Example: a token stored at time T with expires_in 2592000 expires at T + 2592000000 ms.
        // A read at or after that clears the field and returns null.
        if (sAccessToken != null && System.currentTimeMillis() >= sExpiresAtMs) {
            sAccessToken = null;
        }
        return sAccessToken;
    }

    /**
     * 异步获取 token，成功后缓存；同一时间只发一个请求
     */
    public static void getAuth() {
        if (sFetching) {
            return;
        }
        // Set before subscribing, so a second call made while the request runs sees it and
        // returns.
        sFetching = true;
        // The Disposable is not kept, so the fetch is not cancelled from here. Both outcomes reset
        // sFetching, and a failure is only logged, leaving any earlier token in place.
        Observable.fromCallable(BaiduAuthService::fetchToken)
                .subscribeOn(Schedulers.io())
                .subscribe(token -> sFetching = false, e -> {
                    sFetching = false;
                    LogUtils.d("baidu token failed: " + e);
                });
    }

    /**
     * The detect call answered "token invalid / expired": the next getAuth fetches a new one.
     */
    static void clearToken() {
        sAccessToken = null;
    }

    static OkHttpClient client() {
        return CLIENT;
    }

    /**
     * Base URL of the Baidu AI service, ending with "/".
     */
    static String getBaseUrl() {
        String url = System.getProperty("baidu.api.url");
        if (TextUtils.isEmpty(url)) {
            url = getContext().getString(R.string.baidu_api_url);
        }
        // Only a missing slash is appended, because the endpoints are joined as relative paths,
        // for example base + "oauth/2.0/token".
        return url.endsWith("/") ? url : url + "/";
    }

    private static Context getContext() {
        return ApplicationUtils.getApplication();
    }

    private static String fetchToken() throws IOException {
        Context context = getContext();
        HttpUrl url = HttpUrl.get(getBaseUrl() + "oauth/2.0/token").newBuilder()
                .addQueryParameter("grant_type", "client_credentials")
                .addQueryParameter("client_id", context.getString(R.string.baidu_api_key))
                .addQueryParameter("client_secret", context.getString(R.string.baidu_secret_key))
                .build();
        // The POST body is empty; the grant parameters travel in the query string.
        Request request = new Request.Builder().url(url).post(RequestBody.create(new byte[0], null)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            // The body is parsed before the status is checked, so a reply that is not a JSON
            // object throws from Gson rather than as the IOException below. Either way, getAuth's
            // error branch logs it.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            if (!response.isSuccessful() || !json.has("access_token")) {
                throw new IOException("HTTP " + response.code() + " " + body);
            }
            // expires_in is in seconds. When it is absent, 2592000 s (30 days) is assumed.
            long expiresIn = json.has("expires_in") ? json.get("expires_in").getAsLong() : 2592000L;
            // The expiry is written before the token, so a reader that sees the new token also
            // sees its new expiry and never pairs it with the previous one.
            sExpiresAtMs = System.currentTimeMillis() + expiresIn * 1000L;
            sAccessToken = json.get("access_token").getAsString();
            return sAccessToken;
        }
    }
}
