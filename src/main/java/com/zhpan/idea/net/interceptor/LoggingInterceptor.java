/*
 * Logs each request's URL, connection and headers, then the response's body, headers and elapsed
 * time, and passes the response on unchanged.
 */
package com.zhpan.idea.net.interceptor;

import com.zhpan.idea.utils.HttpLogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    long t1 = System.nanoTime();
    HttpLogUtils.e(
        String.format("请求URL------%s on %s%n请求头------%s", request.url(), chain.connection(),
            request.headers()));
    Response response = chain.proceed(request);
    long t2 = System.nanoTime();
    // peekBody copies up to 1 MiB without consuming the body, so the caller can still read it;
    // longer bodies are logged truncated.
    ResponseBody responseBody = response.peekBody(1024 * 1024);
    HttpLogUtils.e(String.format(">>>ok响应URL-------: %s %n响应数据------%s 请求用时--------%.1fms%n%s",
        response.request().url(),
        responseBody.string(),
        (t2 - t1) / 1e6d,
        response.headers()));
    return response;
  }
}
