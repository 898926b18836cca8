/*
 * Plugged into Retrofit, it answers every response type by wrapping it. A method returning
 * Observable<User> gets a Gson adapter for BasicResponse<User>, which GsonResponseBodyConverter
 * receives. Request bodies are not handled here, because requestBodyConverter keeps
 * Converter.Factory's null default.
 */
package com.zhpan.idea.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.zhpan.idea.net.common.BasicResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析 {code, message, data} 外层结构的 Gson 转换工厂：接口声明的返回类型是 data 的类型，
 * 这里按 BasicResponse&lt;type&gt; 解析后交给 GsonResponseBodyConverter 拆出 data。
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // Rejected here so that a null Gson fails when the factory is set up rather than on the
        // first response.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.getParameterized(BasicResponse.class, type));
        return new GsonResponseBodyConverter<>(adapter);
    }
}
