/*
 * Builds and caches one ApiService for the current server URL, rebuilding it whenever getBaseUrl
 * resolves to a different address. getBaseUrl takes the first non-empty value of the static
 * baseUrl, the system property and the string resource, and ensures a trailing slash. A caller
 * that keeps an older ApiService reference goes on using the old address.
 */
package com.norbeno.ydhairpaint.http;

import android.app.Application;
import android.text.TextUtils;

import com.norbeno.frameworklib.application.ApplicationUtils;
import com.torrilia.faceanalysis.R;
import com.zhpan.idea.net.converter.GsonConverterFactory;
import com.zhpan.idea.net.interceptor.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 单例。服务器地址：baseUrl(可在调试时修改)，为空时取系统属性 app.server.url，
 * 再没有时取字符串资源 app_server_url。
 */
public class RetrofitHelper {

    public static final String KEY_SERVER_URL = "app.server.url";
    /**
     * Seconds, applied separately to connect, read and write.
     */
    private static final int TIME_OUT = 15;

    /** 服务器地址，为空时按系统属性 / 资源取 */
    public static String baseUrl;

    private static ApiService mApiService;
    /**
     * The address the cached service was built with, compared on each call to detect a change.
     */
    private static String mApiServiceUrl;

    /**
     * Synchronized so that the check, the rebuild and the update of both cached fields happen as
     * one step per caller.
     */
    public static synchronized ApiService getApiService() {
        String url = getBaseUrl();
        // baseUrl 改了之后按新地址重建
        if (mApiService == null || !TextUtils.equals(url, mApiServiceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new LoggingInterceptor())
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mApiService = retrofit.create(ApiService.class);
            mApiServiceUrl = url;
        }
        return mApiService;
    }

    public static String getBaseUrl() {
        String url = baseUrl;
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty(KEY_SERVER_URL);
        }
        if (TextUtils.isEmpty(url)) {
            Application app = ApplicationUtils.getApplication();
            if (app != null) {
                url = app.getString(R.string.app_server_url);
            }
        }
        if (TextUtils.isEmpty(url)) {
            // When no source gives an address, this throws on the calling thread, with the
            // property name in the message.
            throw new IllegalStateException("server url not set: " + KEY_SERVER_URL);
        }
        // Retrofit 要求以 / 结尾
        if (!url.endsWith("/")) {
            // Only a missing slash is added; an address already ending in / is used as is, so the
            // cache comparison sees the same string either way.
            url = url + "/";
        }
        return url;
    }
}
