/*
 * Shows a popup menu of up to two text items, anchored below a view. The constructor inflates the
 * layout and wires both items to this class's onClick; setText then decides which items appear,
 * and showPopWindow opens the popup. A click reports index 0 or 1 to the listener passed in and
 * leaves closing the popup to the caller.
 */
package com.norbeno.frameworklib.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norbeno.frameworklib.R;

/**
 * <pre>
 *     desc   : 弹出对话框
 * </pre>
 */

public class SetPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener mItemClickListener;
    private TextView mMenu0;
    private TextView mMenu1;

    public SetPopupWindow(Activity context, OnItemClickListener listener) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_pop_level, null);
        setContentView(view);

        this.mItemClickListener = listener;

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popupWindow);
        setFocusable(true);
        // An empty background drawable, together with focus and outside-touch, lets a touch
        // outside the popup or the back key dismiss it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        setOutsideTouchable(true);

        initView(view);
    }

    public void setText(String text0, String text1) {
        // Null or empty text hides an item, so passing one empty string leaves a one-item menu.
        if (TextUtils.isEmpty(text0)) {
            mMenu0.setVisibility(View.GONE);
        } else {
            mMenu0.setVisibility(View.VISIBLE);
            mMenu0.setText(text0);
        }

        if (TextUtils.isEmpty(text1)) {
            mMenu1.setVisibility(View.GONE);
        } else {
            mMenu1.setVisibility(View.VISIBLE);
            mMenu1.setText(text1);
        }

    }

    @Override
    public void onClick(View v) {
        // A null listener makes both items inert.
        if (mItemClickListener != null) {
            int viewId = v.getId();
            if (viewId == R.id.tv_item0) {
                mItemClickListener.onPopItemClickListener(0);

            } else if (viewId == R.id.tv_item1) {
                mItemClickListener.onPopItemClickListener(1);

            }
        }
    }

    private void initView(View view) {
        mMenu0 = view.findViewById(R.id.tv_item0);
        mMenu0.setOnClickListener(this);

        mMenu1 = view.findViewById(R.id.tv_item1);
        mMenu1.setOnClickListener(this);
    }

    public void showPopWindow(View parent) {
        // Zero offsets put the popup's top-left corner right under the anchor's bottom-left
        // corner.
        showAsDropDown(parent, 0, 0);
    }

    public interface OnItemClickListener {
        void onPopItemClickListener(int index);
    }
}
