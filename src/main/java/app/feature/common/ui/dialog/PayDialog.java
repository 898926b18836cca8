/*
 * Opens the recharge dialog with the given title on the activity. The dialog comes back wrapped in
 * an AdDialog, whose dismiss closes it even after the activity's state is saved.
 */
package app.feature.common.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.norbeno.ydhairpaint.ui.rq.dialog.RechargeDialog;

import app.framework.core.base.dialog.AdDialog;

/**
 * VIP pay prompt under the other version's name; this version's RechargeDialog (billing answers
 * unpaid).
 */
public class PayDialog {

    public static AdDialog show(FragmentActivity activity, String title) {
        return new AdDialog(RechargeDialog.shows(activity, title));
    }
}
