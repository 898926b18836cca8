/*
 * Retrofit endpoints for the app backend. Each returns LiveData, so the Retrofit instance behind
 * ServiceLocator needs a matching call adapter. JSON bodies arrive already built as RequestBody
 * from AppRepository.
 */
package orgg;

import androidx.lifecycle.LiveData;

import com.base.framework.http.bean.ResponseResult;
import com.drameria.yee.common.bean.MineBillInfo;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.ConfigInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 应用后台接口。
 */
public interface AppApi {
    @POST("application/user/registerlogin")
    @Headers("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<UserInfo>> registerLogin(@Body RequestBody requestBody);

    @GET("application/user/getNowTime")
    @Headers("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<Long>> getServerTime();
    /**
     * The leading slash resolves this path from the host root and drops any path segment in the
     * base URL. The other endpoints use relative paths.
     */
    @GET("/application/param/getParamCode")
    @Headers("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<List<ConfigInfo>>> getParamConfig(@Query("code") String code, @Query("openId") String openId);
    /**
     * Receives the paging JSON that AppRepository.getBillList builds.
     */
    @POST("application/order/getOrderInfo")
    @Headers("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<List<MineBillInfo>>> getOrderList(@Body RequestBody requestBody);
    /** 创建微信支付订单 */
    @POST("application/weixin/payNew")
    @Headers("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<RechargeInfo>> createWxPayOrder(@Body RequestBody requestBody);
}
