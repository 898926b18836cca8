/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess, and any error
 * is mapped by its exception type to a code and a message for onFailure. The negative constants
 * are used for failures found on the device, while server and HTTP codes are passed through
 * unchanged. onSubscribe and onComplete do nothing, so nothing is disposed here.
 */
package com.zhpan.idea.net.common;

import com.google.gson.JsonParseException;
import com.zhpan.idea.net.exception.NoDataExceptionException;
import com.zhpan.idea.net.exception.RemoteLoginExpiredException;
import com.zhpan.idea.net.exception.ServerResponseException;
import com.zhpan.idea.utils.HttpLogUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求结果的观察者：成功交给 onSuccess，各种异常统一转换成 (code, message) 交给 onFailure。
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    /** 网络连接失败 */
    public static final int CODE_CONNECT_ERROR = -1001;
    /** 连接超时 */
    public static final int CODE_TIMEOUT = -1002;
    /** 解析数据失败 */
    public static final int CODE_PARSE_ERROR = -1003;
    /** 暂无数据 */
    public static final int CODE_NO_DATA = -1004;
    /** 未知错误 */
    public static final int CODE_UNKNOWN = -1000;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        HttpLogUtils.e("请求失败: " + e);
        // Checks run in order and the first match wins. The app's own exceptions come first, and
        // InterruptedIOException, which covers socket timeouts, is tested after the connection
        // failures. For example, an HTTP 404 reaches onFailure as (404, "网络错误(404)"), and an
        // IllegalStateException reaches it as (-1000, "未知错误").
        if (e instanceof ServerResponseException) {
            onFailure(((ServerResponseException) e).getErrorCode(), e.getMessage());
        } else if (e instanceof RemoteLoginExpiredException) {
            onFailure(((RemoteLoginExpiredException) e).getErrorCode(), e.getMessage());
        } else if (e instanceof NoDataExceptionException) {
            onFailure(CODE_NO_DATA, "暂无数据");
        } else if (e instanceof HttpException) {
            onFailure(((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onFailure(CODE_CONNECT_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof InterruptedIOException) {
            onFailure(CODE_TIMEOUT, "网络连接超时");
        } else if (e instanceof JsonParseException || e instanceof ParseException) {
            onFailure(CODE_PARSE_ERROR, "数据解析错误");
        } else {
            onFailure(CODE_UNKNOWN, "未知错误");
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T response);

    /**
     * 请求失败，默认什么都不做，子类按需处理（如 toast）
     */
    public void onFailure(int code, String message) {
        HttpLogUtils.e("onFailure code: " + code + " message: " + message);
    }
}
