/*
 * Holds the server's code next to the message, and ResponseObserver passes both to onFailure
 * unchanged.
 */
package com.zhpan.idea.net.exception;

/**
 * 远程登录过期 (code 91011)
 */
public class RemoteLoginExpiredException extends RuntimeException {

    private final int mErrorCode;

    public RemoteLoginExpiredException(int errorCode, String cause) {
        super(cause);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
