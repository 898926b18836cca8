/*
 * Shows a single news item with an image, a title and text taken from the starting Intent, plus an
 * optional back button that closes the screen. launch writes the extras, and onCreate binds the
 * views and hands the extras to initDate.
 */
package com.norbeno.frameworklib.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.ui.BaseActivity;
import com.norbeno.frameworklib.utils.ClickUtils;
import com.norbeno.frameworklib.utils.glide.GlideUtils;

public class NewsActivity extends BaseActivity implements View.OnClickListener {

	private TextView mTvTitle;
	private TextView mTvDescribe;
	private ImageView mIvImage;


	public static void launch(Context context, final String url, final String title, final String content) {
		launch(context, true, url, title,content);
	}

	/**
	 * The context must be non-null, since startActivity is called on it without a check.
	 */
	public static void launch(Context context, boolean canBack, final String url, final String title, final String content) {
		Intent intent = new Intent();
		intent.setClass(context, NewsActivity.class);
		intent.putExtra("canBack", canBack);
		intent.putExtra("url", url);
		intent.putExtra("title",title);
		intent.putExtra("content",content);
		context.startActivity(intent);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.activity_news);

		mIvImage = findViewById (R.id.iv_news_img);
		mTvTitle = findViewById (R.id.tv_news_title);
		mTvDescribe = findViewById (R.id.tv_news_content);


		// The default of true keeps the back button for Intents started without this extra; false
		// hides the button, so no listener is attached.
		if (getIntent ().getBooleanExtra ("canBack", true)) {
			findViewById (R.id.iv_back).setOnClickListener (this);
		} else {
			findViewById (R.id.iv_back).setVisibility (View.GONE);
		}
		initDate(getIntent().getStringExtra("url"),getIntent().getStringExtra("title"),getIntent().getStringExtra("content"));
	}


	@Override
	public void onClick(View view) {
	    // The throttle state in ClickUtils is static and shared, so a tap within 300 ms of any
	    // accepted click elsewhere is dropped too.
	    if (ClickUtils.isFastClick()) {
	        return;
        }
		if (view.getId () == R.id.iv_back) {
			finish ();
		}
	}

	/**
	 * Null or empty values are skipped, so the layout's own text and image stay in place; url is
	 * an image address, not a page.
	 */
	private void initDate(String url,String title, String content){

		if (!TextUtils.isEmpty (title)){
			mTvTitle.setText (title);
		}
		if (!TextUtils.isEmpty (content)){
			mTvDescribe.setText (content);
		}
		if (!TextUtils.isEmpty (url)){
			GlideUtils.loadImage (this,mIvImage,url);
		}


	}
}
