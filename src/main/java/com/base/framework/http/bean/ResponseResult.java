/*
 * An immutable triple set once by the constructor and only read afterwards; callers check
 * isSuccessful before using bean, and message carries whatever text came with the answer.
 */
package com.base.framework.http.bean;

/**
 * A server answer: success or not, its data (bean) and message.
 */
public class ResponseResult<T> {
    private final boolean successful;
    private final T bean;
    private final String message;

    public ResponseResult(boolean successful, T bean, String message) {
        this.successful = successful;
        this.bean = bean;
        this.message = message;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getBean() {
        return bean;
    }

    public String getMessage() {
        return message;
    }
}
