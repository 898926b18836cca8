/*
 * Keeps one-shot result callbacks keyed by string id. dispatchCallback removes the entry before
 * invoking it, so each registered callback runs at most once per registration.
 */
package app.callbacks;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import report.ErrorReporter;

public final class CallbackRegistry {

    public interface Callback {
        void onResult(int code, String message, Bundle data);
    }

    public static long lastCallbackId = -1L;
    public static final Map<String, Callback> callbacks = new ConcurrentHashMap<>();

    public static void dispatchCallback(String callbackId, int code, String message, Bundle data) {
        Callback callback;
        // ConcurrentHashMap.remove is atomic, so concurrent dispatches for one id run the callback
        // once. An unknown id does nothing, and a null id throws.
        callback = callbacks.remove(callbackId);

        if (callback != null) {
            try {
                callback.onResult(code, message, data);
            } catch (Throwable e) {
                ErrorReporter.report(e);
            }
        }
    }
}
