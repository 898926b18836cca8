/*
 * Opens the sign-in dialog and wraps it in an AdDialog, so the caller can close it later through
 * dismiss.
 */
package app.feature.common.ui.dialog;

import androidx.fragment.app.FragmentManager;

import app.framework.core.base.dialog.AdDialog;

/**
 * Sign-in prompt under the other version's name; this version's rq LoginDialog.
 */
public class LoginDialog {

    public static AdDialog show(FragmentManager fm) {
        return new AdDialog(com.norbeno.ydhairpaint.ui.rq.dialog.LoginDialog.shows(fm));
    }
}
