/*
 * Shares static service-binding state; appContext is weakly held, so its referent may already be
 * gone.
 */
package app.callbacks;

import android.content.Context;
import android.content.ServiceConnection;

import java.lang.ref.WeakReference;

public class ServiceHolder {
    public static WeakReference<Context> appContext;
    public static ServiceConnection serviceConnection;
    public static boolean bound = false;
}
