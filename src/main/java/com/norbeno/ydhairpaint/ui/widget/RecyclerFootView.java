package com.norbeno.ydhairpaint.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

public class RecyclerFootView extends LinearLayout {

    private TextView mTvFoot;

    public RecyclerFootView(Context context) {
        this(context, null);
    }

    public RecyclerFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        TextView tvFoot = new TextView(getContext());

        tvFoot.setTextSize(12);
        // Alpha 0x4d is about 30% opaque black.
        tvFoot.setTextColor(0x4d000000);
        tvFoot.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dp2px(50));
        lp.gravity = Gravity.CENTER;
        tvFoot.setLayoutParams(lp);

        mTvFoot = tvFoot;
        addView(mTvFoot);

        setGravity(Gravity.CENTER);
        // Set here so setHeight always finds layout params to change.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    public RecyclerFootView setHeight(int dp) {
        // Changes the footer's height, not the 50 dp text; no relayout is requested here, so it
        // shows at the next layout pass.
        getLayoutParams().height = DisplayUtils.dp2px(dp);
        return this;
    }

    public void shoNoMore(boolean isShow) {
        if (isShow) {
            mTvFoot.setText("当前没有更多了~");
            setVisibility(VISIBLE);
        } else {
            // GONE takes no space in the list; the text is left as it was.
            setVisibility(GONE);
        }
    }

}
