/*
 * Shows a titled progress bar with a percentage label that moves along with the fill. setProgress
 * turns a fraction into a whole percent and places the label by setting its left margin from the
 * bar's current width. It then sets the value directly when it is 0 or below, or otherwise
 * animates the label text and the bar from 0 up to the target over two seconds. The bar width is
 * read at call time, so a call made before layout gives a width of 0 and a margin of 0 or less.
 */
package com.norbeno.frameworklib.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbeno.frameworklib.R;

/**
 * @description 自定义进度条
 */

public class FaceProgressView extends LinearLayout {
    private UpdateProgressBar mViewProgress;
    private TextView mTvTitle;
    private TextView mTvShowProgress;
    /**
     * The last percent the animation displayed, used to skip frames whose whole value has not
     * changed; it is kept across calls.
     */
    private int mLastValue = 0;
    /**
     * The label's text width, used to pull the label back from the end of the bar at high values.
     */
    private float mTextWidth = 0;

    public FaceProgressView(Context context) {
        super(context);
        initialize(null);
    }

    public FaceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        String title = null;
        if (null != attrs) {
            // The title attribute is optional; when it is absent, title stays null.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FaceProgressView);
            title = typedArray.getString(R.styleable.FaceProgressView_progress_title);
            typedArray.recycle();
        }
        View rootView = View.inflate(getContext(), R.layout.view_face_progress, this);
        mTvTitle = rootView.findViewById(R.id.tv_progress_title);
        mTvTitle.setText(title);
        mViewProgress = rootView.findViewById(R.id.progress_update_progress);
        mTvShowProgress = rootView.findViewById(R.id.tv_progress_value);
    }

    /**
     * 设置进度值
     *
     * @param title String 进度标题
     * @param progress double 进度值
     */
    public void setProgress(String title, double progress) {
        mTvTitle.setText(title);
        // progress is a fraction. It is scaled by 100 and truncated, so 0.856 shows "85%".
        int progressValue = (int) (progress * 100);
        String progressText = progressValue + "%";
        int totalProgressWidth = mViewProgress.getWidth();
        // Above 80 the label is shifted left by the width of the percent text plus the title, so
        // with a bar 500 wide at 90 the margin is 450 minus that width. At 80 or below it starts
        // exactly at the fill edge.
        if (progressValue > 80) {
            mTextWidth = mTvShowProgress.getPaint()
                    .measureText(progressText + title);
        } else {
            mTextWidth = 0;
        }
        float dx = (totalProgressWidth * ((float) progressValue / 100) - mTextWidth);
        // This cast requires the label's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvShowProgress.getLayoutParams();
        layoutParams.leftMargin = (int) dx;

        // A value that truncates to 0 or below, such as 0.004, is applied at once with no
        // animation.
        if (progressValue <= 0) {
            mTvShowProgress.setText(progressText);
            mViewProgress.setProgress(progressValue);
        } else {
            // With a single value, the animator runs from 0 to the target, so each call restarts
            // the display from 0.
            ValueAnimator animator = ValueAnimator.ofInt(progressValue);
            animator.setDuration(2000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                int newValue = (Integer) animation.getAnimatedValue();
                // Many animation frames share one integer value; updating only on change avoids
                // redundant text and bar updates.
                if (newValue != mLastValue) {
                    mTvShowProgress.setText(newValue + "%");
                    mViewProgress.setProgress(newValue);
                    mLastValue = newValue;
                }
            });
            animator.start();

        }

    }

}
