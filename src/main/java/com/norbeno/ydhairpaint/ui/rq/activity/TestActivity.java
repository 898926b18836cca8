/*
 * Test screen for the configuration requests. One button asks the presenter for all configuration
 * and the other for type "ad". The presenter returns its result as text through onSuccess, which
 * writes it into mTvInfo. TestActivity_ViewBinding wires the views and clicks, so init has nothing
 * to do.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.ydhairpaint.ui.rq.contract.TestContract;
import com.norbeno.ydhairpaint.ui.rq.contract.TestPresenterImpl;
import com.torrilia.faceanalysis.R;

public class TestActivity extends MvpBaseActivity<TestPresenterImpl> implements TestContract.IView {
    @Override
    public TestPresenterImpl installPresenter() {
        return new TestPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.btn_config_all, R.id.btn_config_type})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_config_all:
                mPresenter.getConfigAll();
                break;
            case R.id.btn_config_type:
                // The type string is passed to the presenter unchanged.
                mPresenter.getConfigByType("ad");
                break;
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TestActivity.class);
        context.startActivity(intent);
    }


    /**
     * Set by TestActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_info)
    TextView mTvInfo;


    @Override
    public void onSuccess(String data) {
        mTvInfo.setText(data);
    }
}
