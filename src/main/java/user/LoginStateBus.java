/*
 * Listens on the default EventBus for EventMessage codes and republishes 100 as true and 101 as
 * false under the LiveEventBus key login_status. observe then hands these values to observers
 * bound to a lifecycle.
 */
package user;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norbeno.frameworklib.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-in and sign-out for the ViewBinding screens: this version's EventMessage 100 (login) and
 * 101 (logout), handed on to each observer while its owner is active.
 */
public final class LoginStateBus {
    public static final LoginStateBus INSTANCE = new LoginStateBus();

    private static final String KEY = "login_status";

    /**
     * Registration happens when INSTANCE is created, on the first use of the class, and is never
     * undone; messages posted before that are not seen.
     */
    private LoginStateBus() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Every other code is ignored.
        if (message.getCode() == 100 || message.getCode() == 101) {
            LiveEventBus.get(KEY).post(message.getCode() == 100);
        }
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<Boolean> observer) {
        // The bus carries Object values; onEvent only ever posts Booleans under this key, so the
        // cast holds.
        Observer<Object> inner = it -> observer.onChanged((Boolean) it);
        LiveEventBus.get(KEY).observe(owner, inner);
    }
}
