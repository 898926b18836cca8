/*
 * Keeps the server's code alongside its message, so ResponseObserver can hand both to onFailure as
 * they came.
 */
package com.zhpan.idea.net.exception;

/**
 * 服务器返回的状态码不是 200 时抛出，带着服务器的 code 和 message
 */
public class ServerResponseException extends RuntimeException {

    private final int mErrorCode;

    public ServerResponseException(int errorCode, String cause) {
        super(cause);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
