/*
 * Shows one Information item: its images in an auto-playing banner, its title, and its content
 * with each paragraph indented. launch passes the item through the static mInformation rather than
 * the intent, so init shows whichever item was set last. The banner auto-plays only between
 * onResume and onPause.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.norbeno.frameworklib.mvp.MvpBaseActivity;
import com.norbeno.frameworklib.mvp.MvpPresenter;
import com.norbeno.frameworklib.utils.glide.GlideImageLoader;
import com.torrilia.faceanalysis.R;
import com.youth.banner.Banner;

import isay.bmoblib.hair.Information;

import java.util.List;

public class InformationActivity extends MvpBaseActivity {

    /**
     * Static, so it outlives the activity and is shared by every instance; when it is null, init
     * leaves the views unfilled.
     */
    private static Information mInformation;

    public static void launch(Activity activity, Information information) {
        Intent intent = new Intent(activity, InformationActivity.class);
        mInformation = information;
        activity.startActivity(intent);
    }

    @BindView(R.id.information_banner)
    Banner mBannerView;
    @BindView(R.id.information_title)
    TextView mTvTitle;
    @BindView(R.id.information_detail)
    TextView mTvDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.h_activity_information;
    }

    @Override
    public MvpPresenter installPresenter() {
        return null;
    }

    @Override
    protected void init() {
        if (mInformation != null){
            List<String> list = mInformation.getImageList();
            mBannerView.setImageLoader(new GlideImageLoader(0));
            mBannerView.setImages(list);
            mBannerView.start();

            mTvTitle.setText(mInformation.getTitle());
            String content = mInformation.getContent();
            if (content != null){
                // Eight spaces go before the text and after every newline, so "a\nb" becomes eight
                // spaces, a, newline, eight spaces, b.
                final String appendBlank = "        ";
                StringBuilder stringBuilder = new StringBuilder(appendBlank);
                stringBuilder.append(content);
                String replace = stringBuilder.toString();
                content = replace.replaceAll("\n", "\n" + appendBlank);
            }
            mTvDetail.setText(content);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play resumes with the activity and stops in onPause, so the banner does not advance
        // while it is hidden.
        mBannerView.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBannerView.stopAutoPlay();
    }

}
