/*
 * Keeps the VIP end date as a date string under "sp_key_vip_end_time" through SpUtils. setEndDate
 * is the only writer in this class, and RechargeDialog.paySuccess also calls it.
 * getVipEndTimeByServer rebuilds the date from the user's server orders by adding up the time each
 * unexpired order still has left, then saves it and reports it to a VipListener. isVip and
 * getLeftTimeMS read the stored date first and fall back to VipRechargeHelper when it is missing
 * or past. Every comparison uses ServerTimeUtils time, not the device clock.
 */
package com.norbeno.ydhairpaint.ui.rq.helper.vip;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.norbeno.frameworklib.user.UserManager;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.confighair.HairConfig;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.http.RetrofitHelper;
import com.norbeno.ydhairpaint.ui.rq.bean.MineBillInfo;
import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;
import com.zhpan.idea.net.common.HttpListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import isay.bmoblib.hair.VipRechargeHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @discription 服务器标记vip   每次充值成功的时候更新vip标记日期
 */
public class VipManager {

    private static final String TAG = ">vip ";

    // 从服务器订单累计会员剩余时间, 更新会员结束日期
    public static void getVipEndTimeByServer(VipListener vipListener) {
        String openId = UserManager.getInstance().getOpenId();
        // Without an openId the method returns silently, and the listener gets neither a success
        // nor a failure callback.
        if (TextUtils.isEmpty(openId)) return;

        // Only the first page of up to 100 orders is requested, so any orders beyond it are never
        // counted.
        Map map = new HashMap(3);
        map.put("page", 1);
        map.put("pageSize", 100);
        map.put("openId", openId);

        String json = new Gson().toJson(map);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse(
                "application/json;charset=UTF-8"), json);
        Observable<List<MineBillInfo>> observable =
                RetrofitHelper.getApiService().orderQuery(requestBody);

        // The request runs on the io scheduler and results come back on the main thread, so
        // listener callbacks and SpUtils writes happen on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListener<List<MineBillInfo>>() {
                    @Override
                    public void onSuccess(List<MineBillInfo> list) {
                        // An empty or null list returns without calling the listener and leaves
                        // the stored date unchanged.
                        if (list == null || list.size() == 0) return;
                        long vipLeftTimeMS = 0;
                        long currentTimeMillis = ServerTimeUtils.getCurrentTimeMillis();
                        long endTimeMS;
                        for (MineBillInfo info : list) {
                            if (info == null) continue;
                            String desc = info.getDesc();
                            String time = info.getTime();
                            if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(time)) {
                                int leftTimeDay = 0;
                                // The plan is matched by substring, tested in order 0, 1, 2, and
                                // the first match wins. A description that matches none gets 0
                                // days, so its end time equals the order time and it is normally
                                // dropped as expired.
                                if (desc.contains(HairConfig.VIP_PRICE_DESC[0])) {
                                    leftTimeDay = HairConfig.VIP_PRICE_TIME[0];
                                } else if (desc.contains(HairConfig.VIP_PRICE_DESC[1])) {
                                    leftTimeDay = HairConfig.VIP_PRICE_TIME[1];
                                } else if (desc.contains(HairConfig.VIP_PRICE_DESC[2])) {
                                    leftTimeDay = HairConfig.VIP_PRICE_TIME[2];
                                }
                                // Example: a 7-day order placed 3 days before now ends 4 days
                                // after now, so deltaLong is 4 days.
                                long endTimeLong = DateUtils.dateToLong(time) + DateUtils.dayToMs(leftTimeDay);
                                long deltaLong = endTimeLong - currentTimeMillis;
                                if (deltaLong <= 0) { // 过期的,不需要算
                                    continue;
                                }
                                // Remaining times are summed, not compared. Two 7-day orders
                                // placed one day ago each add 6 days, which gives 12 days left.
                                vipLeftTimeMS += deltaLong;
                            }
                        }

                        // When no order is still active, the stored date is left as it was and the
                        // listener is not called.
                        if (vipLeftTimeMS > 0) { // 还在vip期间
                            endTimeMS = currentTimeMillis + vipLeftTimeMS;
                            String endTime = DateUtils.longToDate(endTimeMS);
                            setEndDate(endTime);
                            if (vipListener != null) {
                                // lastPayData is the time of the first list entry, in whatever
                                // order the server returns the list.
                                vipListener.onGetVipInfoSuccess(true, list.get(0).getTime(), endTime);
                            }
                            Log.d(TAG, "getVipEndTimeByServer endTime : " + endTime);

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The base HttpListener handles the failure first, and then the listener's
                        // onGetVipFailure runs, which does nothing unless it is overridden.
                        super.onFailure(errorCode, errorMsg);
                        if (vipListener != null) {
                            vipListener.onGetVipFailure();
                        }
                    }
                });
    }

    public static boolean isPayEnable() {
        if (!HairParams.isCanLogin) return false;
        // Pay is enabled only when login is allowed and the stored string equals "1". When nothing
        // is stored, HairConfig.KEY_PAY_DEFAULT_VALUE decides.
        return TextUtils.equals(SpUtils.getString("sp_key_pay_enable",
                HairConfig.KEY_PAY_DEFAULT_VALUE), "1");
    }

    // 查询当前是否是会员
    public static boolean isVip() {
        String endTime = getEndDate();
        boolean isNull = TextUtils.isEmpty(endTime);
        boolean isVip = false;
        // The stored date counts only if it is later than server time; otherwise VipRechargeHelper
        // is asked with the same clock.
        if (!isNull && DateUtils.dateToLong(endTime) > ServerTimeUtils.getCurrentTimeMillis()) {
            isVip = true;
        }
        if (!isVip) {
            isVip = VipRechargeHelper.isVip(ServerTimeUtils.getCurrentTimeMillis());
        }
        return isVip;
    }

    // 查询剩余时间
    public static long getLeftTimeMS() {
        String endTime = getEndDate();
        if (!TextUtils.isEmpty(endTime)) {
            // A zero or negative difference means the stored date has passed, so the helper's
            // value is tried. The method returns 0 when neither source is positive, never a
            // negative number.
            long leftTimeMS = DateUtils.dateToLong(endTime) - ServerTimeUtils.getCurrentTimeMillis();
            if (leftTimeMS > 0) {
                return leftTimeMS;
            }
        }
        long leftTime = VipRechargeHelper.leftTimeMS(ServerTimeUtils.getCurrentTimeMillis());
        if (leftTime > 0) {
            return leftTime;
        }
        return 0;
    }

    /**
     * 充值成功 设置vip 有效时间
     *
     * @param date
     */
    public static void setEndDate(String date) {
        // An empty date is ignored, so this method can never clear a stored end date.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        SpUtils.put("sp_key_vip_end_time", date);
    }

    private static String getEndDate() {
        // Returns "" when nothing is stored, which is why both readers check isEmpty before
        // parsing.
        return SpUtils.getString("sp_key_vip_end_time", "");
    }

}
