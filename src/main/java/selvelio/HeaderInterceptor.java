/*
 * OkHttp interceptor that copies each outgoing request and adds identity, version, channel and
 * signature headers before passing it on. intercept hands the copied builder to addHeaders, which
 * reads the clock once and builds its encrypted values from that single timestamp. getSign
 * supplies another encrypted value that is computed lazily and cached on the instance for reuse
 * across requests.
 */
package selvelio;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.text.StringsKt;

import log.Logger;

import crypto.CryptoUtils;

import user.UserManager;

import goqpoqgo.AppConfig;

import log.AppVersion;

import app.config.ConfigKeys;

import tag.TagInfo;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Filled on the first getSign call and kept for later requests; this class never clears it.
     */
    public String cachedSign;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so these headers are added alongside any the
        // original request already carried.
        Request.Builder builder = chain.request().newBuilder();
        addHeaders(builder, chain.request().url().toString());
        return chain.proceed(builder.build());
    }

    public final String getSign() {
        // isEmpty covers both null and empty, so a null or empty encryption result is retried on
        // the next call. The null check below returns an empty string instead of null.
        if (TextUtils.isEmpty(cachedSign)) {
            cachedSign = CryptoUtils.encrypt("true");
        }
        return cachedSign == null ? "" : cachedSign;
    }

    public final void addHeaders(Request.Builder builder, String url) {
        // Read once and reused for appMs, key1 and key, so all three headers carry the same
        // timestamp.
        long ms = System.currentTimeMillis();
        String userId;
        // Case-sensitive substring match: only the user-page query URL sends the real user id, and
        // every other URL, including a null one, sends the guest id.
        if (url != null && StringsKt.contains(url, "draw/picture/queryUserPage", false)) {
            userId = UserManager.instance.getUserId();
        } else {
            userId = UserManager.instance.getGuestId();
        }

        // 基础标识符
        builder.addHeader("app_key", "appId");
        builder.addHeader("appUnique", AppConfig.instance.getChannel());
        builder.addHeader("version", String.valueOf(AppVersion.getVersionCode()));
        builder.addHeader("channel", ConfigKeys.instance.getChannel());

        // 授权和内容类型信息
        builder.addHeader("Authorization", "tokenType token");
        builder.addHeader("Content-Type", "application/json");

        // 连接和编码信息
        builder.addHeader("Connection", "close");
        builder.addHeader("Accept-Encoding", "identity");

        // 客户端信息
        builder.addHeader("appCode", String.valueOf(1L));
        builder.addHeader("appMs", String.valueOf(ms));

        // 加密的 userId 与时间戳
        String sign = CryptoUtils.encrypt(userId + "_" + ms);
        builder.addHeader("key1", sign);

        builder.addHeader("Accept-Encoding", "identity");
        builder.addHeader("sign", getSign());

        // OAID 与首次时间信息处理
        TagInfo tagInfo = TagInfo.instance;
        // The values are logged only when the config flag is on; the headers below are added
        // either way.
        if (AppConfig.instance.isEnabled()) {
            Logger.log(">>>tagId1  oaid = " + tagInfo.getOaid());
            Logger.log(">>>tagId2 firstMs = " + tagInfo.getFirstMs());
        }
        String oaidTagId = tagInfo.getOaid();
        String firstMsTagId = tagInfo.getFirstMs();

        builder.addHeader("tagId1", oaidTagId);
        builder.addHeader("tagId2", firstMsTagId);

        // 加密的版本号与时间戳
        String key = CryptoUtils.encrypt("1_" + ms);
        builder.addHeader("key", key);
    }
}
