/*
 * Both show and showTip pass the message to frameworklib's ToastUtils.show, so they look the same.
 */
package log;

/**
 * Toasts of the ViewBinding screens: this version's toast.
 */
public final class ToastUtils {

    public static void show(String msg) {
        com.norbeno.frameworklib.utils.ToastUtils.show(msg);
    }

    public static void showTip(String msg) {
        show(msg);
    }
}
