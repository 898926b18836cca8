/*
 * Shows one article as an image banner, a title and an indented body. The article is passed
 * through a static field that start sets just before launching, not through the Intent. init reads
 * whatever start stored last. Banner autoplay runs only between onResume and onPause.
 */
package com.torrilia.hairlib.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.framework.core.base.BasePresenter;
import app.framework.core.base.BaseActivity;
import app.feature.hair.R;

import com.norbeno.frameworklib.utils.glide.GlideImageLoader;
import com.youth.banner.Banner;

import isay.bmoblib.hair.Information;

import java.util.List;

public class InformationActivity extends BaseActivity {
    public static void start(Activity context, Information information) {
        Intent intent = new Intent(context, InformationActivity.class);
        // Set before startActivity so the value is in place by the time init runs on the new
        // screen.
        InformationActivity.information = information;
        context.startActivity(intent);
    }

    private Banner banner;
    private TextView titleView;
    private TextView detailView;

    /**
     * Static, so it stays set after the screen closes and is replaced on the next start.
     */
    private static Information information;

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_information;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        banner = findViewById(R.id.information_banner);
        titleView = findViewById(R.id.information_title);
        detailView = findViewById(R.id.information_detail);

        // With no article, the banner, title and detail views are left empty.
        if (information != null) {
            List<String> imageList = information.getImageList();
            banner.setImageLoader(new GlideImageLoader(0));
            banner.setImages(imageList);
            banner.start();

            titleView.setText(information.getTitle());
            String content = information.getContent();
            if (content != null) {
                // indent the first line and every following paragraph
                content = "        " + content;
                // Every line break gets the same eight-space prefix as the start. For example,
                // "A\nB" becomes "        A\n        B". A null body skips this and clears the
                // text view.
                content = content.replaceAll("\n", "\n" + "        ");
            }
            detailView.setText(content);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }
}
