/*
 * Lists the states an exception page can show, each carrying a fixed int code from 0 to 3,
 * returned by getValue.
 */
package com.norbeno.frameworklib.widget.exception;

/**
 * <pre>
 *     desc   : 异常页面
 * </pre>
 */

public enum ExceptionType {
    NETWORKERROR(0),//加载失败

    EMPTYMESSAGE(1),

    IMAGELOADFAIL(2),

    LOADING(3);

    private int value;

    ExceptionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
