/*
 * Shows a bottom sheet where the user picks girl, boy or cancel. A pick is reported to an optional
 * listener, written to SpUtils under "key_gender" as a boolean, and then the dialog closes. Cancel
 * only closes it and leaves the stored value unchanged.
 */
package com.norbeno.ydhairpaint.ui.dialaog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.dialog.BottomDialog;
import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.torrilia.faceanalysis.R;

/**
 * file：性别选择
 */
public class GenderSelectDialog extends BottomDialog implements View.OnClickListener {

    /**
     * May stay null; every click checks it before calling.
     */
    private onGenderSelectListener mGenderSelectListener;

    public interface onGenderSelectListener {

        /**
         * 返回选择的性别
         *
         * @param isGirl true为女孩，false为男孩
         */
        void onGender(boolean isGirl);
    }

    /**
     * 显示 GenderSelectDialog
     */
    public static GenderSelectDialog shows(FragmentManager manager) {
        GenderSelectDialog fragment = new GenderSelectDialog();
        // The listener is read only when a button is clicked, so setting it with
        // setGenderSelectListener after this returns still takes effect.
        fragment.show(manager, "tag");
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initView(View rootView) {
        rootView.findViewById(R.id.tv_select_girl).setOnClickListener(this);
        rootView.findViewById(R.id.tv_select_boy).setOnClickListener(this);
        rootView.findViewById(R.id.tv_select_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_girl:
                // The listener runs before the preference is written, so code inside onGender that
                // reads "key_gender" still sees the previous value.
                if (mGenderSelectListener != null) {
                    mGenderSelectListener.onGender(true);
                }
                SpUtils.put("key_gender",true);
                dismiss();
                break;
            case R.id.tv_select_boy:
                if (mGenderSelectListener != null) {
                    mGenderSelectListener.onGender(false);
                }
                SpUtils.put("key_gender",false);
                dismiss();
                break;
            // Cancel stores nothing and does not call the listener.
            case R.id.tv_select_cancle:
                dismiss();
                break;
        }
    }

    public void setGenderSelectListener(onGenderSelectListener listener) {
        mGenderSelectListener = listener;
    }
}
