/*
 * Collects a user report: the user picks one of six preset reasons, may add a phone number and
 * extra info, and submits. onClicks, reached through ReportActivity_ViewBinding and guarded
 * against fast double taps, sends reason taps to showReason, the close icon to resetReasonView and
 * the commit button to submitReport. showReason and resetReasonView switch between the reason list
 * and the commit panel. submitReport reads that state and sends only when a chosen reason is
 * visible and non-empty and the network is connected, then shows the success layout.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zhpan.idea.utils.NetworkUtils;

import com.norbeno.frameworklib.user.UserManager;
import com.luck.picture.lib.R;

import isay.bmoblib.appmm.report.ReportBmobHelper;

import lib.framework.core.base.BaseActivity;
import lib.framework.core.base.BasePresenter;
import lib.framework.core.util.DoubleClickUtils;
import lib.framework.core.util.KeyboardUtils;
import com.norbeno.frameworklib.utils.ToastUtils;

public class ReportActivity extends BaseActivity {

    /**
     * All view fields here are set by ReportActivity_ViewBinding and cleared again by its unbind.
     */
    EditText mEdtPhone;
    EditText mEdtOtherInfo;
    TextView mTvUserReason;
    TextView mTvReasonTip;
    View mLayReason;
    View mLayCommit;
    View mIvCloseReason;
    View mLaySuccess;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.torrilia.faceanalysis.R.layout.activity_report;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
    }

    public void onClicks(View view) {
        if (!DoubleClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                // The six preset reason views share one path, and each view's own text becomes the
                // reason.
                case com.torrilia.faceanalysis.R.id.tv_reason_0:
                case com.torrilia.faceanalysis.R.id.tv_reason_1:
                case com.torrilia.faceanalysis.R.id.tv_reason_2:
                case com.torrilia.faceanalysis.R.id.tv_reason_3:
                case com.torrilia.faceanalysis.R.id.tv_reason_4:
                case com.torrilia.faceanalysis.R.id.tv_reason_5:
                    showReason(view);
                    break;
                case com.torrilia.faceanalysis.R.id.tv_commit:
                    submitReport();
                    break;
                case com.torrilia.faceanalysis.R.id.iv_reason_user_close:
                    resetReasonView();
                    break;
                default: {
                    break;
                }
            }
        }
    }

    private void showReason(View view) {
        // Only a TextView carries reason text; any other view leaves the panels unchanged.
        if (view instanceof TextView) {
            String reason = ((TextView) view).getText().toString();
            // Hides the list and shows the commit panel, the close icon and the chosen reason;
            // resetReasonView undoes each of these changes.
            mLayReason.setVisibility(View.GONE);
            mLayCommit.setVisibility(View.VISIBLE);
            mIvCloseReason.setVisibility(View.VISIBLE);
            mTvUserReason.setVisibility(View.VISIBLE);
            mTvReasonTip.setText(getString(R.string.str_reason_input_tips));
            mTvUserReason.setText(reason);
        }
    }

    private void submitReport() {
        // getText can be null, so the reason falls back to null, which TextUtils.isEmpty treats as
        // empty.
        String reason = mTvUserReason.getText() != null ? mTvUserReason.getText().toString() : null;
        // Visibility is checked because resetReasonView hides mTvUserReason but keeps its old
        // text, and hidden text must not count as a selection.
        if (mTvUserReason.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(reason)) {
            String phone = mEdtPhone.getText() != null ? mEdtPhone.getText().toString() : null;
            String otherInfo = mEdtOtherInfo.getText() != null ? mEdtOtherInfo.getText().toString() : null;
            // Offline, the panels stay as they are and only a toast is shown, so the user can
            // submit again later.
            if (NetworkUtils.isConnected()) {
                // The success layout is shown before the report call is made; phone and otherInfo
                // may be empty strings.
                mLaySuccess.setVisibility(View.VISIBLE);
                mLayCommit.setVisibility(View.GONE);
                mLayReason.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this);
                ReportBmobHelper.report(UserManager.getInstance().getOpenId(), phone, reason, otherInfo, null);
            } else {
                ToastUtils.show("请检查网络连接~");
            }
        } else {
            // Reached when no reason is visible or the reason text is empty.
            ToastUtils.show(getString(R.string.str_report_select_tip_reason));
        }
    }

    /**
     * 重置状态
     */
    private void resetReasonView() {
        // Restores the list and swaps the tip text; mTvUserReason keeps its previous text while
        // hidden, and submitReport treats that as no selection.
        mLayReason.setVisibility(View.VISIBLE);
        mLayCommit.setVisibility(View.GONE);
        mIvCloseReason.setVisibility(View.GONE);
        mTvUserReason.setVisibility(View.GONE);
        mTvReasonTip.setText(getString(R.string.str_reason_input_has_tips));
    }
}
