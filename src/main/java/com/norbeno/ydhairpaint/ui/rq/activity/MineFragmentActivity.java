/*
 * Opens a screen whose content comes only from the activity_mine_fragment layout; it has no
 * presenter, init does nothing, and start launches it from any Context.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.content.Context;
import android.content.Intent;

import com.torrilia.faceanalysis.R;

import lib.framework.core.base.BaseActivity;
import lib.framework.core.base.BasePresenter;

public class MineFragmentActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MineFragmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {

    }
}
