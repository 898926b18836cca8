/*
 * A compound view whose content is the h_view_pay_view layout, inflated into the LinearLayout by
 * BaseView's constructor.
 */
package com.norbeno.ydhairpaint.ui.rq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torrilia.faceanalysis.R;

/**
 * 充值界面对应的view
 */
public class RechargeView extends BaseView implements View.OnClickListener {

    public RechargeView(Context context) {
        super(context);
    }

    public RechargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // BaseView inflates this resource once, during construction, before initView runs.
        return R.layout.h_view_pay_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {

    }
}
