/*
 * Keeps an offset between a server clock and the device clock so callers can read an estimate of
 * server time. initServerTimeMs fetches the server's current time in milliseconds on an IO thread,
 * then on the main thread stores server time minus device time in a static field.
 * getCurrentTimeMillis adds that field to the device clock, so until a fetch succeeds it returns
 * plain device time.
 */
package com.norbeno.ydhairpaint.ui.utils;

import com.norbeno.frameworklib.utils.LogUtils;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServerTimeUtils {

    /**
     * Server time minus device time in ms; zero means no offset has been stored yet.
     */
    private static long serverTimeDiff;
    private static long mLastQueryMs;

    public static void initServerTimeMs() {
        initServerTimeMs(false, null);
    }

    public static void initServerTimeMs(boolean force, final HttpListener<Long> listener) {
        // A fetch runs when forced, when no offset is known, or when the device clock reads
        // earlier than the last fetch time; e.g. last fetch at 1,000,000 and device now 900,000
        // triggers one.
        if (force || serverTimeDiff == 0 || System.currentTimeMillis() < mLastQueryMs) {
            // Stamped before sending, so a failed fetch also counts as the last query.
            mLastQueryMs = System.currentTimeMillis();
            RetrofitHelper.getApiService()
                    .getNowTime()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpListener<Long>() {
                        @Override
                        public void onSuccess(Long aLong) {
                            // A null or non-positive reply keeps the old offset and does not
                            // notify the listener.
                            if (aLong != null && aLong > 0) {
                                // Example: server 1,000,500, device 1,000,000 gives 500, and
                                // getCurrentTimeMillis then returns device time + 500.
                                serverTimeDiff = aLong - System.currentTimeMillis();
                                if (serverTimeDiff == 0) {
                                    serverTimeDiff = 0;
                                }

                                if (listener != null) {
                                    // The listener gets the raw server time, not the offset.
                                    listener.onSuccess(aLong);

                                }

                                LogUtils.d("时间差是ms " + serverTimeDiff);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            // On failure the offset is unchanged and the caller's listener is not
                            // told.
                            super.onFailure(code, msg);
                        }
                    });
        }
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis() + serverTimeDiff;
    }
}
