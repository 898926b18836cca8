package com.norbeno.ydhairpaint.http;

import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.ConfigInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBalanceInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBillInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.PaySuccessInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeInfo;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 应用后台接口，返回 {code, message, data}，由 GsonConverterFactory 拆出 data
 */
public interface ApiService {

    /** 注册/登录 {username, userpwd, openId, nickname, avatar} */
    @POST("application/user/registerlogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<UserInfo> register(@Body RequestBody requestBody);

    /** 订单列表 {page, pageSize, openId}，只有已支付的订单 */
    @POST("application/order/getOrderInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<List<MineBillInfo>> orderQuery(@Body RequestBody requestBody);

    /** 余额 */
    @GET("application/user/getMyMoney")
    Observable<MineBalanceInfo> getMyMoney(@Query("openId") String openId);

    /** 创建微信支付订单 {openId, price, desc, appName_commodity, appId} */
    @POST("application/weixin/payNew")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<RechargeInfo> recharge(@Body RequestBody requestBody);

    /** 用余额购买商品 {type, price, desc, openId} */
    @POST("application/commodity/buy")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<PaySuccessInfo> buyCommodity(@Body RequestBody requestBody);

    /** 服务器当前时间 ms */
    @GET("application/user/getNowTime")
    Observable<Long> getNowTime();

    /** 按类型取一项配置 */
    @GET("application/param/getParamCode")
    Observable<ConfigInfo> getConfigByType(@Query("code") String type, @Query("openId") String openId);

    /** 全部配置 */
    @GET("application/param/getParamAll")
    Observable<List<ConfigInfo>> getConfigAll(@Query("openId") String openId);
}
