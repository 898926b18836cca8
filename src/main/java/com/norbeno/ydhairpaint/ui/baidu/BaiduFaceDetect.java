/*
 * Sends one image file to the face detect endpoint and reports the parsed reply to an
 * HttpListener. upload runs detect on the io scheduler and delivers on the main thread. detect
 * reads the whole file, sends it base64-encoded in a JSON body with the requested attribute
 * fields, and returns the BaiduInfo or throws. An error_code of 110 or 111 also clears the cached
 * token in BaiduAuthService before onFailure is called.
 */
package com.norbeno.ydhairpaint.ui.baidu;

import android.util.Base64;

import com.google.gson.Gson;
import com.zhpan.idea.net.common.HttpListener;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * Baidu face detect (rest/2.0/face/v3/detect). The image file is sent as base64; the reply comes
 * back on the main thread: error_code 0 → listener.onSuccess(info), any other error_code →
 * listener.onFailure(error_code, error_msg), a failed request → listener.onError.
 */
public class BaiduFaceDetect {

    /**
     * The attributes asked for; each one matches a field of BaiduInfo.FaceListBean.
     */
    private static final String FACE_FIELD = "age,beauty,expression,face_shape,gender,glasses,race,emotion,eye_status";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * accessToken is sent as given, without the null or expiry check that getAccessToken does.
     */
    public static void upload(final String accessToken, final String imagePath, final HttpListener<BaiduInfo> listener) {
        // fromCallable routes a thrown IOException or parse exception to onError, so file, network
        // and HTTP failures all reach listener.onError rather than onFailure.
        Observable.fromCallable(() -> detect(accessToken, imagePath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaiduInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaiduInfo info) {
                        // onSuccess only sees error_code 0. A reply without an error_code also
                        // reads as 0, because Gson leaves the int at its default.
                        if (info.getError_code() != 0) {
                            if (info.isTokenExpired()) {
                                // This only drops the cached token; it does not start a new fetch.
                                BaiduAuthService.clearToken();
                            }
                            listener.onFailure(info.getError_code(), info.getError_msg());
                        } else {
                            listener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        listener.onComplete();
                    }
                });
    }

    private static BaiduInfo detect(String accessToken, String imagePath) throws IOException {
        byte[] bytes;
        // The whole file is loaded into memory, and base64 then grows it by about a third: a 3 MB
        // photo becomes about 4 MB of JSON text.
        try (BufferedSource source = Okio.buffer(Okio.source(new File(imagePath)))) {
            bytes = source.readByteArray();
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // NO_WRAP keeps the base64 on one line, without the line breaks that Base64.DEFAULT
        // inserts every 76 characters.
        params.put("image", Base64.encodeToString(bytes, Base64.NO_WRAP));
        params.put("image_type", "BASE64");
        params.put("face_field", FACE_FIELD);
        params.put("max_face_num", 1);
        Gson gson = new Gson();
        // The token goes in the query string; the JSON body carries only the image and the
        // options.
        HttpUrl url = HttpUrl.get(BaiduAuthService.getBaseUrl() + "rest/2.0/face/v3/detect").newBuilder()
                .addQueryParameter("access_token", accessToken)
                .build();
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(params), JSON))
                .build();
        try (Response response = BaiduAuthService.client().newCall(request).execute()) {
            // A non-2xx status or a missing body becomes an IOException, which goes to onError.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            BaiduInfo info = gson.fromJson(response.body().string(), BaiduInfo.class);
            // Gson returns null for an empty body. That is turned into an IOException with a
            // readable message, so a null never reaches onNext.
            if (info == null) {
                throw new IOException("empty reply");
            }
            return info;
        }
    }
}
