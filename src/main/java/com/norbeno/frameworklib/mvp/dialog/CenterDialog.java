/*
 * DialogFragment base that inflates getLayoutId and creates the presenter before initView runs, so
 * view setup can use it. It centres the window in onStart and detaches the presenter in onDestroy.
 */
package com.norbeno.frameworklib.mvp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norbeno.frameworklib.mvp.MvpPresenter;

/**
 * Dialog shown in the middle of the screen. Subclasses give the layout, wire it in initView and
 * may set the width in onStart after calling super.
 */
public abstract class CenterDialog<P extends MvpPresenter> extends DialogFragment {

    protected P mPresenter;

    protected abstract int getLayoutId();

    public abstract P installPresenter();

    protected abstract void initView(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which happens after onCreate; theme
        // 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mPresenter = installPresenter();
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and the window is only
        // changed after super.onStart has shown it.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
