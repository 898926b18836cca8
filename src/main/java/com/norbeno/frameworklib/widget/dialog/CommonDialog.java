/*
 * Shows a centered two-button confirm dialog with an optional title and a message. The constructor
 * builds the view once; callers then set the text with setShowText, register a listener, and open
 * it with show(tag). The tag given to show is kept and handed back with each sure or cancel click,
 * so one listener can tell several prompts apart.
 */
package com.norbeno.frameworklib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.utils.ClickUtils;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvContent;

    private Context mContext;
    private OnDialogClickListener mListener;
    /**
     * Stays 0 until show(int) is called, and a plain show() reuses whatever tag the last show(int)
     * stored.
     */
    private int mTag = 0;

    public CommonDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        // The no-title feature must be requested before initView calls setContentView, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    public void setListener(OnDialogClickListener listener) {
        this.mListener = listener;
    }

    public void setShowText(String titleText, String messageText) {
        // A null title hides the title view; an empty string still shows it, blank.
        if (titleText == null)
            mTvTitle.setVisibility(View.GONE);
        else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(titleText);
        }

        mTvContent.setText(messageText);

    }

    public void show(int tag) {
        this.mTag = tag;
        show();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_common_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
    }

    @Override
    public void onClick(View v) {
        // Clicks never dismiss the dialog and do nothing without a listener; rapid repeats are
        // dropped whenever ClickUtils.isFastClick reports true.
        if (null != mListener && !ClickUtils.isFastClick()) {
            int viewId = v.getId();
            if (viewId == R.id.tv_sure) {
                mListener.onDialogSure(mTag);
            } else if (viewId == R.id.tv_cancel) {
                mListener.onDialogCancel(mTag);
            }
        }
    }

    /**
     * Dialog按钮接口
     */
    public interface OnDialogClickListener {
        void onDialogSure(int tag);

        void onDialogCancel(int tag);
    }
}
