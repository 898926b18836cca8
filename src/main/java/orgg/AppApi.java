package orgg;

import androidx.lifecycle.LiveData;

import com.base.framework.http.bean.ResponseResult;
import com.drameria.yee.common.bean.MineBillInfo;
import com.norbeno.frameworklib.user.UserInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.ConfigInfo;
import com.norbeno.ydhairpaint.ui.rq.bean.RechargeInfo;

import java.util.List;

import okhttp3.RequestBody;

import qogopq.ooq_2;
import qogopq.pq_2;
import qogopq.qgooopo_2;
import qogopq.qpq_2;
import qogopq.qpqpo_2;

/**
 * 应用后台接口。
 */
public interface AppApi {
    @ooq_2("application/user/registerlogin")
    @qpqpo_2("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<UserInfo>> registerLogin(@qgooopo_2 RequestBody requestBody);

    @pq_2("application/user/getNowTime")
    @qpqpo_2("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<Long>> getServerTime();
    @pq_2("/application/param/getParamCode")
    @qpqpo_2("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<List<ConfigInfo>>> getParamConfig(@qpq_2("code") String code, @qpq_2("openId") String openId);
    @ooq_2("application/order/getOrderInfo")
    @qpqpo_2("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<List<MineBillInfo>>> getOrderList(@qgooopo_2 RequestBody requestBody);
    /** 创建微信支付订单 */
    @ooq_2("application/weixin/payNew")
    @qpqpo_2("Content-type:application/json;charset=UTF-8")
    LiveData<ResponseResult<RechargeInfo>> createWxPayOrder(@qgooopo_2 RequestBody requestBody);
}
