/*
 * Builds a title bar from the view_head_normal layout with a back area, a title and a right-hand
 * text slot, configured once from XML attributes. Both constructors funnel into initialize, which
 * inflates the layout into this LinearLayout and caches the title and right TextViews that the
 * setters later change. A back tap goes to the registered NormalHeadViewListener if one is set,
 * and otherwise finishes the hosting Activity. The setRight methods return this so calls can be
 * chained.
 */
package com.norbeno.frameworklib.widget.head;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.norbeno.frameworklib.R;
import com.norbeno.frameworklib.widget.text.htext.base.DisplayUtils;

public class NormalHeadView extends LinearLayout implements View.OnClickListener {

    private TextView mTvRight, mTvTitle;

    private NormalHeadViewListener mListener;


    public NormalHeadView(Context context) {
        super(context);
        initialize(null);
    }

    public NormalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    /**
     * With null attrs, as from the code-only constructor, the defaults below hold: no title, back
     * area and divider shown, black back icon, top margin kept and no white tint. The TypedArray
     * is recycled before inflation because every value has already been copied into a local.
     */
    private void initialize(AttributeSet attrs) {
        String head_title = null;
        boolean head_back = true, head_line = true, head_color_black = true, head_white = false;
        boolean head_margin_top = true;
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NormalHeadView);
            head_title = array.getString(R.styleable.NormalHeadView_head_title);
            head_back = array.getBoolean(R.styleable.NormalHeadView_head_back, true);
            head_line = array.getBoolean(R.styleable.NormalHeadView_head_line, true);
            head_color_black = array.getBoolean(R.styleable.NormalHeadView_head_color_black, true);
            head_margin_top = array.getBoolean(R.styleable.NormalHeadView_head_margin_top, true);
            head_white = array.getBoolean(R.styleable.NormalHeadView_head_white, false);
            array.recycle();
        }
        View.inflate(getContext(), R.layout.view_head_normal, this);
        if (!head_margin_top) {
            // The parent hands the layout params over only after this constructor, so the margin
            // is dropped once the view is in place.
            post(() -> {
                // Assumes the parent is a RelativeLayout; any other LayoutParams type makes this
                // cast throw when the posted task runs.
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                mLayoutParams.topMargin = 0;
                setLayoutParams(mLayoutParams);
            });
        }
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mTvTitle.setText(head_title);
        View layBack = findViewById(R.id.lay_back);
        layBack.setOnClickListener(this);
        if (!head_back) {
            layBack.setVisibility(GONE);
        }
        if (head_color_black) {
            findViewById(R.id.iv_back).setBackgroundResource(R.drawable.h_ic_go_back);
        }
        if (!head_line) {
            findViewById(R.id.view_head_line).setVisibility(GONE);
        }
        if (head_white) {
            mTvTitle.setTextColor(Color.WHITE);
            mTvRight.setTextColor(Color.WHITE);
            ((ImageView) findViewById(R.id.iv_back)).setColorFilter(Color.WHITE);
        }
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setTitle(Activity activity, CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setListener(NormalHeadViewListener listener) {
        mListener = listener;
    }

    /**
     * A drawableId of -1 means text only and clears any icon left from an earlier call; otherwise
     * the icon is drawn to the left of the text. setBounds is needed because setCompoundDrawables
     * draws with the drawable's own bounds, here a square of DisplayUtils.dp2px(15) pixels.
     */
    public NormalHeadView setRight(int drawableId, String text, OnClickListener listener) {
        mTvRight.setText(text);
        if (drawableId != -1) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), drawableId);
            int size = DisplayUtils.dp2px(15.0F);
            drawable.setBounds(0, 0, size, size);
            mTvRight.setCompoundDrawables(drawable, null, null, null);
        } else {
            mTvRight.setCompoundDrawables(null, null, null, null);
        }
        mTvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * The other version's name for setRight.
     */
    public NormalHeadView setRightMenu(int drawableId, String text, OnClickListener listener) {
        return setRight(drawableId, text, listener);
    }

    public NormalHeadView setRightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the back area registers this class as its click listener, so other ids are ignored.
        // Without a listener the Context must be an Activity, or the cast throws.
        if (v.getId() == R.id.lay_back) {
            if (mListener != null)
                mListener.onBack();
            else
                ((Activity) getContext()).finish();
        }
    }

    public interface NormalHeadViewListener {

        public void onBack();
    }
}
