/*
 * A placeholder panel that shows one of two prompts in the same pair of titles and sends a tap on
 * the panel to a matching screen. showEmptyLogin leads to registration and showEmptyBill to the
 * VIP screen. Each call replaces the previous click listener, so the last one called decides where
 * a tap goes.
 */
package com.norbeno.ydhairpaint.ui.rq.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norbeno.ydhairpaint.ui.rq.activity.RegisterActivity;
import com.norbeno.ydhairpaint.ui.rq.activity.VipActivity;
import com.torrilia.faceanalysis.R;

/**
 * 没有登陆的提示之类的view
 */
public class EmptyLoginView extends BaseView {

    private View mEmptyView;
    private TextView mTvTitle;
    private TextView mTvThumbTitle;

    public EmptyLoginView(Context context) {
        super(context);
    }

    public EmptyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_empty_login;
    }

    @Override
    protected void initView() {
        // initView runs from BaseView's constructor after inflation, so these lookups resolve
        // against view_empty_login.
        mEmptyView = findViewById(R.id.lay_empty_sure);
        mTvTitle = (TextView) findViewById(R.id.tv_empty_title);
         mTvThumbTitle= (TextView) findViewById(R.id.tv_empty_thumb_title);
    }

    public void showEmptyLogin() {
        mTvTitle.setText(getResources().getString(R.string.str_login_no_tips));
        mTvThumbTitle.setText(getResources().getString(R.string.str_login_thumb_tips));
        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires this view to be created with an Activity context; any other
                // context type throws ClassCastException on tap.
                RegisterActivity.launch((Activity) getContext());
            }
        });
    }

    public void showEmptyBill() {
        mTvTitle.setText(getResources().getString(R.string.str_bill_no_tips));
        mTvThumbTitle.setText(getResources().getString(R.string.str_bill_thumb_tips));

        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.launch(getContext());
            }
        });
    }
}
