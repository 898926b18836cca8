/*
 * Keeps a user's VIP recharge record in three places: the Bmob server, a JSON copy in
 * SharedPreferences under SPKEY_VIP, and the static mVipRecharge in memory. isVip loads the memory
 * copy lazily from the local JSON. query prefers the local copy and otherwise fetches the newest
 * server record. add writes the local copy before saving to the server. A local record counts only
 * if it has a non-empty openId.
 */
package isay.bmoblib.hair;

import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.google.gson.Gson;
import com.norbeno.frameworklib.utils.DateUtils;
import com.norbeno.frameworklib.utils.sp.SpUtils;

import isay.bmoblib.bmob.BCommonListener;

import java.util.List;

/**
 * vip充值
 */

public class VipRechargeHelper {

    private static final String SPKEY_VIP = "sp_key_vip";//本地vip

    /**
     * Shared in-memory copy, set by isVip's lazy load and by the query callback but not by add.
     * Once it is non-null, isVip never reads local storage again.
     */
    private static VipRecharge mVipRecharge=null;

    public static boolean isVip(long nowMillis){
        if(mVipRecharge==null){
            mVipRecharge = readFromLocal();
        }
        if(mVipRecharge!=null){
            // The expiry check is left to VipRecharge.isVip, using the time the caller passes in.
            return mVipRecharge.isVip(nowMillis);
        }
        return false;
    }

    /**
     * 查询是否展示支付功能
     * @param appId
     * @return
     */
    public static boolean isPayEnable(String appId){
        String payEnable = SpUtils.getString("sp_key_pay_enable", appId);
        // Only the exact stored string "1" enables payment.
        return TextUtils.equals(payEnable,"1");
    }

    /**
     * 查询剩余vip的毫秒数
     * @return
     */
    public static long leftTimeMS(long nowMillis){
        // Reads local storage on every call instead of using mVipRecharge. Example: an end time
        // 10,000 ms after nowMillis returns 10000, while a past end time or a missing record
        // returns 0.
        VipRecharge vipRecharge = readFromLocal();
        if(vipRecharge!=null){
            long vipEndMills = DateUtils.dateToLong(vipRecharge.getEndTime());
            long left = vipEndMills - nowMillis;
            if(left<0){
                return 0;
            }else{
                return left;
            }
        }
        return 0;
    }


    public static void query(String openId, final BCommonListener listener){
        // The local copy is checked only when a listener is given. With a null listener, the
        // server is always queried, which refreshes mVipRecharge.
        if(listener!=null){
            VipRecharge vipRecharge = readFromLocal();
            if(vipRecharge!=null){
                listener.onSuccess(vipRecharge);
                return;
            }
        }
        BmobQuery<VipRecharge> query = new BmobQuery<>();
        query.addWhereEqualTo("openId",openId);
        // Sorting by createdAt descending makes list.get(0) the most recent recharge for this
        // openId.
        query.order("-createdAt");
        query.findObjects(new FindListener<VipRecharge>() {
            @Override
            public void done(List<VipRecharge> list, BmobException e) {
                VipRecharge vipRecharge=null;
                // A server error and an empty result both fall back to the local copy. If that is
                // missing too, onFailed gets getErrorMsg(e), which gives the generic message when
                // e is null.
                if(e==null && list!=null && list.size()>0){
                    vipRecharge = list.get(0);
                    mVipRecharge = vipRecharge;
                }else{//失败读缓存
                    vipRecharge = readFromLocal();
                    mVipRecharge = vipRecharge;
                }
                if(listener!=null){
                    if(vipRecharge!=null){
                        listener.onSuccess(vipRecharge);
                    }else{
                        listener.onFailed(TryHairHelper.getErrorMsg(e));
                    }
                }
            }
        });
    }

    public static void add(VipRecharge vipRecharge, final BCommonListener listener){
        if(vipRecharge!=null){
            // The local copy is written before the server save, so readFromLocal reflects the new
            // record even if the upload later fails.
            saveToLocal(vipRecharge);
        }
        vipRecharge.save(new SaveListener<String>() {
            @Override
            public void done(String s, BmobException e) {
                if(listener!=null){
                    if(e==null){
                        listener.onSuccess(s);
                    }else{
                        listener.onFailed(TryHairHelper.getErrorMsg(e));
                    }
                }
            }
        });
    }

    private static VipRecharge readFromLocal() {
        // An absent key yields "", which counts as no record and returns null.
        String vipStr = SpUtils.getString(SPKEY_VIP, "");
        if(!TextUtils.isEmpty(vipStr)){
            Gson gson = new Gson();
            VipRecharge vipRecharge = gson.fromJson(vipStr, VipRecharge.class);
            if(vipRecharge!=null){
                // A parsed record without an openId is treated as missing.
                if(!TextUtils.isEmpty(vipRecharge.getOpenId())){
                    return vipRecharge;
                }
            }
        }
        return null;
    }

    private static void saveToLocal(VipRecharge vip) {
        if(vip!=null){
            Gson gson = new Gson();
            // If Gson serialization throws, the exception is printed and nothing is stored,
            // leaving any earlier local record in place.
            try {
                String vipStr = gson.toJson(vip);
                SpUtils.put(SPKEY_VIP, vipStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
