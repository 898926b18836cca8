/*
 * Base for compound views: each constructor inflates the subclass layout into this LinearLayout,
 * then calls initView to look up its children.
 */
package com.norbeno.ydhairpaint.ui.rq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseView extends LinearLayout {

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(getContext(), getLayoutId(), this);
        // It is called from the constructor, before subclass field initializers run.
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
