/*
 * Shows a centered dialog with a caller-supplied message. Its confirm button opens the system
 * app-details settings screen for this package; both buttons close the dialog. The tip text must
 * be set before the view is built, because initView copies it into the content TextView once.
 */
package com.norbeno.ydhairpaint.ui.dialaog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.dialog.CenterDialog;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.torrilia.faceanalysis.R;

/**
 * Dialog 开通权限
 */
public class PermissionOpenDialog extends CenterDialog implements View.OnClickListener {
    /**
     * Read only in initView; calling setTips after the view exists does not change the shown text.
     */
    private String mTips;

    public static PermissionOpenDialog getInstance(FragmentManager fragmentManager,String tips) {
        // With no manager the dialog is neither created nor shown, so callers must accept a null
        // return.
        if (fragmentManager == null) {
            return null;
        }
        PermissionOpenDialog dialog = new PermissionOpenDialog();
        // The text is set before show() so that it is in place when initView runs.
        dialog.setTips(tips);
        dialog.show(fragmentManager, null);
        return dialog;
    }

    public void setTips(String tips) {
        mTips = tips;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_dialog_open_dialog;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.permission_tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.permission_tv_sure).setOnClickListener(this);
        TextView tips = (TextView) view.findViewById(R.id.permission_tv_content);
        tips.setText(mTips);
    }

    @Override
    public void onStart() {
        super.onStart();
        int screenWidth = DisplayUtils.getScreenWidth();
        int padding = DisplayUtils.dp2px(60);
        // This is the same sizing as ContactServiceDialog: the screen width minus 60dp, with
        // content height.
        getDialog().getWindow().setLayout(screenWidth - padding, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.permission_tv_cancel:
                dismiss();
                break;
            case R.id.permission_tv_sure:
                // The settings screen is requested before dismiss(), while getActivity() is still
                // available.
                openPhonePermission();
                dismiss();
                break;
        }
    }

    private void openPhonePermission() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The URI has the form "package:" followed by this app's package name, which tells the
            // settings screen which app to show.
            Uri uri = Uri.parse("package:" + getActivity().getPackageName());
            intent.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity can handle the intent, nothing opens, and the dialog still closes.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(intent);
            }
        }
    }

}
