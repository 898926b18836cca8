/*
 * Fetches the logged-in user's bill list, lets VipManager derive VIP state from it, reports the
 * outcome through loadSuccess, and hands the first bill to BillUploader. MineFragment calls
 * fetchBillInfo on every resume, and a logged-out user gets false with no request.
 */
package app.mine;

import androidx.lifecycle.MediatorLiveData;

import com.base.framework.http.bean.ResponseResult;
import com.drameria.yee.common.bean.MineBillInfo;

import java.util.List;

import app.base.BaseViewModel;

import orgg.AppRepository;

import app.recharge.BillUploader;

import app.vip.VipManager;

import kotlin.collections.CollectionsKt;

import user.UserManager;

public final class MineViewModel extends BaseViewModel
{
    public final AppRepository repository;
    public final MediatorLiveData<Boolean> loadSuccess;

    public MineViewModel() {
        this.repository = new AppRepository();
        this.loadSuccess = new MediatorLiveData<>();
    }

    /**
     * On success the order is: sync VIP state from the bean, publish true, then upload the first
     * bill only if the list is non-empty. Any failed response publishes false.
     */
    public static final void onBillListLoaded(final MineViewModel viewModel, final ResponseResult it) {
        if (it.isSuccessful()) {
            VipManager.syncVipFromBills((List) it.getBean());
            viewModel.loadSuccess.setValue(Boolean.TRUE);
            if (it.getBean() != null && ((List) it.getBean()).size() > 0) {
                final BillUploader shared = BillUploader.shared;
                final Object bean = it.getBean();
                // getOrNull at index 0 cannot miss here, because the size check above guarantees
                // at least one element.
                shared.upload((MineBillInfo) CollectionsKt.getOrNull((List) bean, 0));
            }
        }
        else {
            viewModel.loadSuccess.setValue(Boolean.FALSE);
        }
    }

    public final void fetchBillInfo() {
        if (UserManager.INSTANCE.isLogin()) {
            // observeForever is not bound to any lifecycle, so this callback runs whenever the
            // returned LiveData emits, whatever the fragment's state. A new observer is registered
            // on every call.
            this.repository.getBillList().observeForever(result -> onBillListLoaded(this, result));
        }
        else {
            // Logged out: no request is made and false is published at once, which LiveData
            // requires on the main thread.
            this.loadSuccess.setValue(Boolean.FALSE);
        }
    }

    public final MediatorLiveData<Boolean> getLoadSuccess() {
        return this.loadSuccess;
    }
}
