/*
 * Shows a centred consent dialog whose state lives in the persisted boolean "sp_show_agreement".
 * isNeedShow reports true until the user taps the confirm view, which stores true and dismisses.
 * The two link views open the agreement and privacy pages from AssetPathUtils in WebViewActivity.
 * The cancel view only sends the user to the launcher and leaves the flag unset, so the dialog is
 * still needed on the next check. Callers check isNeedShow first, because getInstance shows a new
 * dialog immediately.
 */
package com.norbeno.ydhairpaint.ui.rq.dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.dialog.CenterDialog;
import com.norbeno.frameworklib.ui.activity.WebViewActivity;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;
import com.norbeno.ydhairpaint.ui.rq.utils.AssetPathUtils;
import com.torrilia.faceanalysis.R;

/**
 * @discription 协议
 */
public class AgreementDialog extends CenterDialog implements View.OnClickListener {

    /**
     * The default false means that a fresh install, or any install where the flag was never
     * written, always needs the dialog.
     */
    public static boolean isNeedShow() {
        return !SpUtils.getBoolean("sp_show_agreement", false);
    }

    public static AgreementDialog getInstance(FragmentManager fragmentManager) {
        AgreementDialog dialog = new AgreementDialog();
        // The tag is null, so the dialog cannot be looked up by tag later, and each call creates
        // and shows a separate instance.
        dialog.show(fragmentManager, null);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_dialog_agreement_tips;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_need_agreement).setOnClickListener(this);
        view.findViewById(R.id.tv_need_private).setOnClickListener(this);
        view.findViewById(R.id.tv_need_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_need_cancel).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 60dp, which leaves 30dp on each side. For example, a
        // 1080px screen at density 3 gives 1080 - 180 = 900px. It is applied after super.onStart,
        // when getDialog() returns the dialog being shown.
        int width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(60.0F);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_need_agreement: {
                String agreement = AssetPathUtils.getAgreement();
                WebViewActivity.launch(getActivity(), agreement, "服务协议");
                break;
            }
            case R.id.tv_need_private: {
                String privacyUrl = AssetPathUtils.getPrivate();
                WebViewActivity.launch(getActivity(), privacyUrl, "隐私政策");
                break;
            }
            case R.id.tv_need_sure: {
                // This is the only place that writes the flag, so isNeedShow turns false only
                // after the user confirms.
                SpUtils.put("sp_show_agreement", Boolean.valueOf(true));
                dismiss();
                break;
            }
            case R.id.tv_need_cancel: {
                // Cancel neither dismisses the dialog nor writes the flag; the app is just moved
                // behind the launcher.
                goHome();
                break;
            }
        }
    }

    private void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // ACTION_MAIN with CATEGORY_HOME resolves to the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
