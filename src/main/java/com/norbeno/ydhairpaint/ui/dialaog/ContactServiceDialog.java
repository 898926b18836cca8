/*
 * Shows a centered dialog whose single button copies the value of NO_WX to the system clipboard,
 * shows a confirmation toast, and closes the dialog.
 */
package com.norbeno.ydhairpaint.ui.dialaog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.dialog.CenterDialog;
import com.norbeno.frameworklib.utils.ToastUtils;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.torrilia.faceanalysis.R;

/**
 * Dialog 联系客服
 */
public class ContactServiceDialog extends CenterDialog implements View.OnClickListener {
    private static final String NO_WX = "service_demo_01";

    /**
     * The dialog is shown before it is returned, so the caller gets an instance that is already
     * added to fragmentManager with no tag.
     */
    public static ContactServiceDialog getInstance(FragmentManager fragmentManager) {
        ContactServiceDialog dialog = new ContactServiceDialog();
        dialog.show(fragmentManager, null);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_dialog_contact_service;
    }

    @Override
    public MvpPresenter installPresenter() {
        // No presenter is used; the dialog has no data to load.
        return null;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_btn_copy).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is the screen width minus 60dp, with content height. For example, on a 1080px
        // screen at density 3, 60dp is 180px, so the window is 900px wide.
        int screenWidth = DisplayUtils.getScreenWidth();
        int padding = DisplayUtils.dp2px(60);
        getDialog().getWindow().setLayout(screenWidth - padding, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn_copy) {
            putTextIntoClip(NO_WX);
            ToastUtils.show("复制成功");
            dismiss();
        }
    }

    /**
     * 复制文本到剪切板
     */
    public void putTextIntoClip(String text) {
        // getContext() must be non-null, which holds while a click on the attached dialog is being
        // handled. The clip is labeled "simple text copy" and holds text only.
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text copy", text);
        clipboardManager.setPrimaryClip(clip);
    }

}
