/*
 * Reuses CenterDialog's layout and presenter handling and changes only where the window sits and
 * how wide it is.
 */
package com.norbeno.frameworklib.mvp.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.norbeno.frameworklib.mvp.MvpPresenter;

/**
 * Dialog docked to the bottom of the screen at full width.
 */
public abstract class BottomDialog<P extends MvpPresenter> extends CenterDialog<P> {

    @Override
    public void onStart() {
        // super sets CENTER gravity first; the lines below run after it, so BOTTOM and full width
        // are what take effect.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
