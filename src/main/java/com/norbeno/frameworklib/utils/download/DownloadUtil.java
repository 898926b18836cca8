/*
 * Downloads a URL to a file with OkHttp and reports progress, success or failure through a
 * listener. get() returns one lazily created shared instance, though the public constructor allows
 * others, each with its own client. download queues the request asynchronously, so the listener
 * runs on OkHttp's callback thread rather than the caller's; for an accepted URL it gets any
 * progress updates and then a success or failure call.
 */
package com.norbeno.frameworklib.utils.download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        okHttpClient = builder.build();
    }
    /**
     * @param url 下载连接
     * @param destFileDir 下载的目录
     * @param destFileName 下载的文件名
     * @param listener 下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        // Empty URLs and ones not starting with "http" (which still admits "https") return without
        // any listener call.
        if(TextUtils.isEmpty(url) || !url.startsWith("http")){
            return;
        }
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) { // an error page is no image
                    response.close();
                    // The status code stays readable after close, so the failure message carries
                    // it, for example "HTTP 404".
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File file = new File(destFileDir);
                if (!file.exists())
                {
                    // The mkdirs result is not checked; a directory that still doesn't exist
                    // surfaces as an exception from FileOutputStream, reported as a failure.
                    file.mkdirs();
                }
                File destFile = new File(file, destFileName);
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; progress is then not
                    // reported.
                    long total = response.body().contentLength();
                    // FileOutputStream truncates an existing file of the same name.
                    fos = new FileOutputStream(destFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in float after each read of up to 2048 bytes, so 1024 of
                            // 4096 bytes gives 25 and the same percentage can be reported several
                            // times.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(destFile);
                } catch (Exception e) {
                    // Also catches exceptions thrown by the listener's own callbacks, so a
                    // throwing onDownloadSuccess is followed by onDownloadFailed.
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are swallowed, so they never reach the listener after success
                    // has been reported.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Callbacks arrive on OkHttp's background thread, so UI work has to be posted to the main
     * thread; progress runs from 0 to 100.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);
        void onDownloading(int progress);
        void onDownloadFailed(Exception e);
    }
}
