/*
 * The helpers here call exactly one of these per request and pass the exception's message on
 * failure.
 */
package com.common.bmob;

/**
 * Outcome of a Bmob call.
 */
public interface BmobListener<T> {
    void onSuccess(T result);

    void onFailed(String error);
}
