/*
 * Starts a recharge. requestRecharge asks the repository for an order LiveData and observes it. A
 * successful response with a bean goes to PayHelper with the stored context; any other response
 * shows a failure toast. setContext supplies that context, and onCleared drops it.
 */
package app.recharge;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.base.framework.http.bean.ResponseResult;
import com.drameria.yee.common.bean.RechargeInfo;

import pay.PayHelper;

import base.BaseDialog2;

import orgg.AppRepository;

import log.ToastUtils;

public final class RechargeViewModel extends BaseDialog2 {
    public final AppRepository repository = new AppRepository();

    @SuppressLint("StaticFieldLeak")
    @Nullable
    public Context context;

    public boolean loading;

    public void setContext(Context ac) {
        context = ac;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Once the reference is cleared, the cleared model no longer holds a Context. A response
        // arriving afterwards passes null to startPay.
        context = null;
    }

    public void requestRecharge(int productId, int payType) {
        // loading stays true until the observer receives its first response, whatever the outcome.
        loading = true;
        RechargeViewModel self = this;
        Observer<ResponseResult<RechargeInfo>> observer = it -> {
            self.loading = false;

            if (it.isSuccessful() && it.getBean() != null) {
                PayHelper payHelper = PayHelper.shared;
                Context ctx = self.context;
                payHelper.startPay(ctx, it.getBean());
            } else {
                ToastUtils.show("支付失败，请联系微信客服解决~");
            }
        };
        AppRepository repository = self.repository;
        LiveData<ResponseResult<RechargeInfo>> it = repository.createRechargeOrder(productId, payType);
        it.observeForever(observer);
    }

    // Uses pay type 0 when bit 2 of mask is set
    public static void requestRechargeWithDefaults(RechargeViewModel self, int productId, int payType, int mask, Object obj) {
        // Example: mask 3 forces payType 0, while mask 1 keeps the caller's payType.
        if ((mask & 2) != 0) {
            payType = 0;
        }
        self.requestRecharge(productId, payType);
    }
}
