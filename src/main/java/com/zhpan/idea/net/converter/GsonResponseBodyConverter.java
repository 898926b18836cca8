/*
 * Turns a Retrofit response body into the payload of a BasicResponse envelope. The JSON is parsed
 * with a Gson TypeAdapter; a code of 200 with data yields the data, and other codes become
 * exceptions for the caller's observer to handle.
 */
package com.zhpan.idea.net.converter;

import com.google.gson.TypeAdapter;
import com.zhpan.idea.net.common.BasicResponse;
import com.zhpan.idea.net.exception.NoDataExceptionException;
import com.zhpan.idea.net.exception.RemoteLoginExpiredException;
import com.zhpan.idea.net.exception.ServerResponseException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        try {
            // The adapter's result is cast to BasicResponse, so T must be that envelope type or a
            // subtype.
            BasicResponse httpResponse = (BasicResponse) adapter.fromJson(value.charStream());
            if (httpResponse.getCode() == 200) {
                if (httpResponse.getData() == null) {
                    throw new NoDataExceptionException();
                }
                return httpResponse.getData();
            } else if (httpResponse.getCode() == 91011) {
                //远程登录过期
                throw new RemoteLoginExpiredException(httpResponse.getCode(), httpResponse.getMessage());
            } else if (httpResponse.getCode() != 200) {
                //状态异常
                throw new ServerResponseException(httpResponse.getCode(), httpResponse.getMessage());
            }
            return null;
        } finally {
            // Closing in finally releases the body whether parsing succeeds or throws.
            value.close();
        }
    }
}
