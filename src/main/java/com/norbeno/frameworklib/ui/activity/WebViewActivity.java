/*
 * Opens a page in an in-app web view: launch packs a URL and a title into the Intent, and init,
 * called by the base class, reads them back, sets the header title and loads the URL.
 */
package com.norbeno.frameworklib.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.frameworklib.widget.webview.TbsWebView;

public class WebViewActivity extends MvpBaseActivity {

    private TbsWebView mWebView;
    private NormalHeadView mHeadView;

    private String mUrl;
    private String mTitle;

    /**
     * A null context makes this a silent no-op. The extra keys must stay in step with the ones
     * init reads.
     */
    public static void launch(Context context,String url,String title) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context,WebViewActivity.class);
            intent.putExtra("key_url",url);
            intent.putExtra("key_title",title);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("key_url");
            mTitle = getIntent().getStringExtra("key_title");
        }
        mHeadView = findViewById(R.id.tv_web_title);
        mWebView = findViewById(R.id.web_view);

        // Each extra is optional: a missing title keeps the layout's header text, and a missing
        // URL leaves the page blank.
        if (mTitle != null) {
            mHeadView.setTitle(this,mTitle);
        }
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

}
