/*
 * Shows a centered, title-less dialog with a fixed layout and a transparent window background,
 * which touching outside it does not cancel. All setup runs in the constructor, so the dialog can
 * be shown as soon as it is built.
 */
package com.norbeno.frameworklib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norbeno.frameworklib.R;

/**
 * <pre>
 *     desc   : 加载提示dialog
 * </pre>
 */

public class LoadingDialog extends Dialog {
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        // Must come before setContentView in initView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_toast_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        removeShadow();
    }

    /**
     * 移除背景
     */
    public void removeShadow() {
        // Clears the window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
