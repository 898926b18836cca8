package com.zhpan.idea.net.common;

/**
 * http请求回调类，其他HTTP请求Listener继承此类
 */
public abstract class HttpListener<T> extends ResponseObserver<T> {

}
