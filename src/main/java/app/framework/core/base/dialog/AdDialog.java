/*
 * Closable handle to a login or pay dialog.
 */
package app.framework.core.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog a screen opens in place of an ad (login or pay); wraps the shown DialogFragment so
 * the screen can close it.
 */
public class AdDialog {

    private final DialogFragment dialog;

    public AdDialog(DialogFragment dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        // A dialog that was never attached, or was already removed, has no fragment manager, so
        // dismiss does nothing then.
        if (dialog != null && dialog.getFragmentManager() != null) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
