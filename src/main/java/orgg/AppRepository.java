/*
 * Builds JSON bodies for login, bill paging and payment orders, and forwards them and the time and
 * parameter queries to AppApi. Each body is a map serialized by JsonUtils and sent with a UTF-8
 * JSON media type. The API is created lazily on first use, so no setup call is needed.
 */
package orgg;

import androidx.lifecycle.LiveData;

import com.base.framework.http.bean.ResponseResult;
import com.drameria.yee.common.bean.MineBillInfo;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.ConfigInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeInfo;

import build.BuildUtils;

import appcontext.AppContextHolder;

import app.config.ConfigKeys;
import app.resources3.StringIds;

import log.JsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import network.ServiceLocator;

import crypto.CryptoUtils;

import user.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * 登录、支付下单、账单及参数查询的接口仓库。
 */
public final class AppRepository {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first calls still share
     * one service instance.
     */
    public final Lazy<AppApi> api$delegate = LazyKt.lazy(new Function0<AppApi>() {
        @Override
        public final AppApi invoke() {
            return ServiceLocator.INSTANCE.getService(AppApi.class);
        }
    });

    /**
     * Bit 1 of mask resets code to an empty string and bit 2 resets openId. For example, mask 3
     * sends both empty, and mask 0 passes both through unchanged.
     */
    public static LiveData getParamConfigDefault(AppRepository appRepository, String code, String openId, int mask, Object marker) {
        if ((mask & 1) != 0) {
            code = "";
        }
        if ((mask & 2) != 0) {
            openId = "";
        }
        return appRepository.getParamConfig(code, openId);
    }

    public final LiveData<ResponseResult<UserInfo>> loginUser(String code) {
        Map hashMap = new HashMap(3);
        // A null code leaves appCode out of the body entirely instead of sending a null value.
        if (code != null) {
            hashMap.put("appCode", CryptoUtils.encrypt(code));
        }
        hashMap.put("appId", CryptoUtils.encrypt(BuildUtils.INSTANCE.getWechatAppId()));
        hashMap.put("appRand", CryptoUtils.encrypt(BuildUtils.INSTANCE.getWechatAppSecret()));
        String json = JsonUtils.toJson(hashMap);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=UTF-8");
        return getApi().registerLogin(RequestBody.Companion.create(mediaType, json));
    }

    public final LiveData<ResponseResult<Long>> getServerTime() {
        return getApi().getServerTime();
    }

    public final LiveData<ResponseResult<List<ConfigInfo>>> getParamConfig(String code, String openId) {
        return getApi().getParamConfig(code, openId);
    }
    /**
     * Requests page 1 with pageSize 100, so this one call asks for at most 100 entries. openId is
     * sent without CryptoUtils, unlike the login fields.
     */
    public final LiveData<ResponseResult<List<MineBillInfo>>> getBillList() {
        Map hashMap = new HashMap(3);
        hashMap.put("page", Integer.valueOf(1));
        hashMap.put("pageSize", Integer.valueOf(100));
        hashMap.put("openId", UserManager.INSTANCE.getOpenId());
        String json = JsonUtils.toJson(hashMap);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=UTF-8");
        return getApi().getOrderList(RequestBody.Companion.create(mediaType, json));
    }
    /** 创建微信支付订单 */
    public final LiveData<ResponseResult<RechargeInfo>> createRechargeOrder(int index, int discount) {
        Map hashMap = new HashMap();
        String openId = UserManager.INSTANCE.getOpenId();
        // The app name from stringIdD feeds both desc and appName_commodity.
        String appName = AppContextHolder.getContext().getString(StringIds.stringIdD);
        ConfigKeys configKeys = ConfigKeys.INSTANCE;
        float price = configKeys.getPrice(true, index);
        // index must be a valid slot in both duration arrays; an out-of-range index throws
        // ArrayIndexOutOfBoundsException here or on the next line.
        String durationName = configKeys.getDurationNames()[index];
        int days = configKeys.getDurationDays()[index];
        hashMap.put("openId", openId);
        // The discount is subtracted in float arithmetic: a price of 30.0 with discount 5 sends
        // 25.0.
        hashMap.put("price", Float.valueOf(price - discount));
        // desc joins the app name, a fixed escaped text, the duration name, a dash, the day count
        // and a fixed suffix. With days 30, "-30" appears just before that suffix.
        hashMap.put("desc", appName + "-\u5f00\u901a" + durationName + "-" + days + "\u5929");
        hashMap.put("appName_commodity", appName + "-\u5f00\u901aVIP");
        hashMap.put("appId", CryptoUtils.encrypt(BuildUtils.INSTANCE.getWechatAppId()));
        String json = JsonUtils.toJson(hashMap);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=UTF-8");
        return getApi().createWxPayOrder(RequestBody.Companion.create(mediaType, json));
    }

    /**
     * The first call triggers the lazy delegate; later calls return the same AppApi.
     */
    public final AppApi getApi() {
        return this.api$delegate.getValue();
    }
}
