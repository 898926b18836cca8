/*
 * A code plus an optional payload. The one-argument constructor leaves data null, so receivers of
 * such codes must not read it. There are no setters, so a message is fixed once built.
 */
package com.norbeno.frameworklib.event;

/**
 * Message posted on EventBus. Codes in use: 1 WeChat auth code, 5 pay success, 100 login,
 * 101 logout, 10001 third-party user info, 10002 login error, 10003 login cancelled.
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
