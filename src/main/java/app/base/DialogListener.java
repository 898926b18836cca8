/*
 * A pair of callbacks for dialog show and dismiss, with static no-op defaults in
 * DialogListenerDefaults.
 */
package app.base;

public interface DialogListener {
    void onShow();

    void onDismiss();

    public final class DialogListenerDefaults {
        public static void onShow(DialogListener dialogListener) {
        }

        public static void onDismiss(DialogListener dialogListener) {
        }
    }

}
