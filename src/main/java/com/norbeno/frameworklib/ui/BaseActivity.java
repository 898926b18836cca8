/*
 * Activity base whose only work is styling the status bar after the normal onCreate.
 */
package com.norbeno.frameworklib.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Plain base activity (no presenter) for screens that set their own content view, such as
 * NewsActivity. It gives them the same status bar as MvpBaseActivity.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A white bar with dark icons keeps the icons readable, and fitsSystemWindows pads the
        // content so it starts below the bar.
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }
}
