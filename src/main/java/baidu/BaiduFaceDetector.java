/*
 * Runs Baidu face detection on a photo path, getting an access token first when none is cached.
 * With a token, the upload starts at once. Without one, an io-thread task requests auth and polls
 * for the token, then the main thread either uploads or reports null. The upload listener turns
 * failures into null, except an expired-token reply.
 */
package baidu;

import android.text.TextUtils;

import com.norbeno.ydhairpaint.ui.baidu.BaiduAuthService;
import com.norbeno.ydhairpaint.ui.baidu.BaiduFaceDetect;
import com.norbeno.ydhairpaint.ui.baidu.BaiduInfo;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Face detection of a photo through this version's Baidu client. The callback runs on the main
 * thread with the reply, the expired-token reply (its error_code tells it), or null for any other
 * failure.
 */
public final class BaiduFaceDetector {

    public interface Callback {
        void onResult(BaiduInfo info);
    }

    public static void detect(final String path, final Callback callback) {
        String token = BaiduAuthService.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            upload(token, path, callback);
            return;
        }
        // No token yet: fetch one first.
        Observable.fromCallable(() -> {
                    BaiduAuthService.getAuth();
                    // Polls every 100 ms for at most 100 rounds, about ten seconds, and stops as
                    // soon as getAccessToken is non-null.
                    for (int i = 0; i < 100 && BaiduAuthService.getAccessToken() == null; i++) {
                        Thread.sleep(100);
                    }
                    String t = BaiduAuthService.getAccessToken();
                    // Null becomes an empty string because RxJava 2 does not allow fromCallable to
                    // return null.
                    return t == null ? "" : t;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // Empty covers both a timeout and an auth that gave no token; either way the
                    // caller gets null.
                    if (TextUtils.isEmpty(t)) {
                        callback.onResult(null);
                    } else {
                        upload(t, path, callback);
                    }
                }, e -> callback.onResult(null));
    }

    private static void upload(String token, String path, final Callback callback) {
        BaiduFaceDetect.upload(token, path, new HttpListener<BaiduInfo>() {
            @Override
            public void onSuccess(BaiduInfo info) {
                callback.onResult(info);
            }

            @Override
            public void onFailure(int code, String msg) {
                BaiduInfo info = new BaiduInfo();
                info.setError_code(code);
                info.setError_msg(msg);
                // Only an expired token goes on as a reply (the caller retries it); any other error is no result.
                callback.onResult(info.isTokenExpired() ? info : null);
            }
        });
    }
}
