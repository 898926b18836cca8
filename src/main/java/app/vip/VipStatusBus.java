/*
 * Publishes membership status on the "vip_status" LiveEventBus channel, wrapped in VipOb, and
 * observeStatus unwraps it for observers bound to the owner's lifecycle. bus and shared are the
 * same instance.
 */
package app.vip;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.drameria.yee.common.config.vip.VipOb;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 会员状态事件总线
 */
public final class VipStatusBus {
    public static final VipStatusBus shared = new VipStatusBus();
    public static final VipStatusBus bus = shared;

    public void postStatus(boolean success) {
        LiveEventBus.get("vip_status").post(new VipOb(success));
    }

    public void observeStatus(@NonNull LifecycleOwner owner, @NonNull Observer<Boolean> observer) {
        // Every event on this channel must be a VipOb, or this cast throws.
        Observer<Object> observerInner = it -> observer.onChanged(((VipOb) it).getSuccess());
        LiveEventBus.get("vip_status").observe(owner, observerInner);
    }
}
