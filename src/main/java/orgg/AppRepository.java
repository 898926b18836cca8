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
    public final Lazy<AppApi> api$delegate = LazyKt.lazy(new Function0<AppApi>() {
        @Override
        public final AppApi invoke() {
            return ServiceLocator.INSTANCE.getService(AppApi.class);
        }
    });

    public static LiveData getParamConfigDefault(AppRepository appRepository, String str, String str2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = "";
        }
        if ((i & 2) != 0) {
            str2 = "";
        }
        return appRepository.getParamConfig(str, str2);
    }

    public final LiveData<ResponseResult<UserInfo>> loginUser(String str) {
        Map hashMap = new HashMap(3);
        if (str != null) {
            String encrypt = CryptoUtils.encrypt(str);
            hashMap.put("appCode", encrypt);
        }
        String encrypt2 = CryptoUtils.encrypt(BuildUtils.INSTANCE.getWechatAppId());
        hashMap.put("appId", encrypt2);
        encrypt2 = CryptoUtils.encrypt(BuildUtils.INSTANCE.getWechatAppSecret());
        hashMap.put("appRand", encrypt2);
        String toJson = JsonUtils.toJson(hashMap);
        MediaType parse = MediaType.Companion.parse("application/json;charset=UTF-8");
        RequestBody.Companion companion2 = RequestBody.Companion;
        return getApi().registerLogin(companion2.create(parse, toJson));
    }

    public final LiveData<ResponseResult<Long>> getServerTime() {
        return getApi().getServerTime();
    }

    public final LiveData<ResponseResult<List<ConfigInfo>>> getParamConfig(String str, String str2) {
        return getApi().getParamConfig(str, str2);
    }
    public final LiveData<ResponseResult<List<MineBillInfo>>> getBillList() {
        Map hashMap = new HashMap(3);
        hashMap.put("page", Integer.valueOf(1));
        hashMap.put("pageSize", Integer.valueOf(100));
        hashMap.put("openId", UserManager.INSTANCE.getOpenId());
        String toJson = JsonUtils.toJson(hashMap);
        MediaType parse = MediaType.Companion.parse("application/json;charset=UTF-8");
        RequestBody.Companion companion = RequestBody.Companion;
        return getApi().getOrderList(companion.create(parse, toJson));
    }
    /** 创建微信支付订单 */
    public final LiveData<ResponseResult<RechargeInfo>> createRechargeOrder(int i, int i2) {
        Map hashMap = new HashMap();
        String openId = UserManager.INSTANCE.getOpenId();
        String string = AppContextHolder.getContext().getString(StringIds.stringIdD);
        ConfigKeys configKeys = ConfigKeys.INSTANCE;
        float price = configKeys.getPrice(true, i);
        String str = configKeys.getDurationNames()[i];
        int i3 = configKeys.getDurationDays()[i];
        hashMap.put("openId", openId);
        hashMap.put("price", Float.valueOf(price - ((float) i2)));
        hashMap.put("desc", string + "-\u5f00\u901a" + str + "-" + i3 + "\u5929");
        hashMap.put("appName_commodity", string + "-\u5f00\u901aVIP");
        String encrypt = CryptoUtils.encrypt(BuildUtils.INSTANCE.getWechatAppId());
        hashMap.put("appId", encrypt);
        String toJson = JsonUtils.toJson(hashMap);
        MediaType parse = MediaType.Companion.parse("application/json;charset=UTF-8");
        RequestBody.Companion companion = RequestBody.Companion;
        return getApi().createWxPayOrder(companion.create(parse, toJson));
    }

    public final AppApi getApi() {
        return this.api$delegate.getValue();
    }
}
