/*
 * Shows a lock mask layout with a tip label: getLayoutId names the layout, initView binds its
 * TextView, and setTvButtonText writes caller text into that label.
 */
package com.norbeno.ydhairpaint.ui.rq.view.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norbeno.ydhairpaint.ui.rq.view.BaseView;
import com.torrilia.faceanalysis.R;

public class UnLockMaskView extends BaseView {

    private TextView tipsText;

    public UnLockMaskView(Context context) {
        super(context);
    }

    public UnLockMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_view_lock_mask;
    }

    // Binds the child views of the inflated layout
    @Override
    protected void initView() {
        tipsText = findViewById(R.id.tv_lock_mask_tips);
    }

    /**
     * Sets the tip label, not a button; tipsText is assigned only in initView, so calling this
     * before binding throws NullPointerException.
     */
    public void setTvButtonText(String text) {
        tipsText.setText(text);
    }

}
