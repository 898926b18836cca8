/*
 * Bottom sheet that prompts the user to register or log in, shown only while HairParams.isCanLogin
 * is true. The confirm view opens RegisterActivity and then dismisses the sheet, cancel only
 * dismisses it, and no presenter is used.
 */
package com.norbeno.ydhairpaint.ui.rq.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.mvp.dialog.BottomDialog;
import com.norbeno.ydhairpaint.confighair.HairParams;
import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.torrilia.faceanalysis.R;

public class LoginDialog extends BottomDialog implements  View.OnClickListener {

    public static LoginDialog shows(FragmentManager fm) {
        // Returns null when login is disabled, so callers must null-check the result.
        if (!HairParams.isCanLogin) return null;
        LoginDialog dialog = new LoginDialog();
        try {
            dialog.show(fm, "tag");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_pay_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_pay_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pay_cancel) {
            dismiss();

        }  else if (id == R.id.tv_pay_sure) {
            // 注册\登录
            RegisterActivity.launch(getActivity());
            dismiss();
        }
    }

}
