/*
 * Reports connectivity from the application's ConnectivityManager. A missing application, a
 * missing service or no active network all count as not connected, so none of those cases throws.
 */
package com.zhpan.idea.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norbeno.frameworklib.application.ApplicationUtils;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnected() {
        Context context = ApplicationUtils.getApplication();
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
