/*
 * Plain holder that Gson fills by field name. Any key the body lacks leaves code at 0 and message
 * and data at null. T is fixed by the type the converter factory asks Gson for.
 */
package com.zhpan.idea.net.common;

/**
 * 服务器返回的统一外层结构 {code, message, data}，由 GsonResponseBodyConverter 拆开后只把 data 交给调用方。
 */
public class BasicResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
