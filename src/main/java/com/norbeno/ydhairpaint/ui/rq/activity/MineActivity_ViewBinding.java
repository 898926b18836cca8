/*
 * Connects MineActivity's fields and click handlers to its layout. Four view fields are looked up
 * from the decor view, and seven views, including the lay_login_no header, send their clicks to
 * onClicks. Each view that receives a listener is kept in a field so that unbind can clear the
 * listener and drop the reference. unbind also nulls the activity's four view fields and may run
 * only once.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

/**
 * 个人中心
 */

public class MineActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to detect a second call.
     */
    private MineActivity target;
    /**
     * These views are held only to remove their listeners in unbind.
     */
    private View view7f090090;
    private View view7f090091;
    private View view7f090092;
    private View view7f090094;
    private View view7f090093;
    private View view7f090135;
    private View view7f090182;

    public MineActivity_ViewBinding(MineActivity target) {
        // The decor view is the lookup root, so every id must exist somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MineActivity_ViewBinding(final MineActivity target, View source) {
        this.target = target;
        // mLoginHas gets a field only, with no listener.
        target.mLoginHas = Utils.findRequiredView(source, R.id.lay_login_has, "field 'mLoginHas'");
        // lay_login_no is both a field and a click source, so the same view is stored in mLoginNo
        // and in view7f090182.
        target.mLoginNo = Utils.findRequiredView(source, R.id.lay_login_no, "field 'mLoginNo' and method 'onClicks'");
        view7f090182 = target.mLoginNo;
        view7f090182.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });

        // Typed lookups cast to the given class and throw if the view has another type.
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvUserName'", TextView.class);
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvUserAvatar'", ImageView.class);
        View view;
        // Each following block repeats one pattern: find a required view, keep it for unbind, and
        // forward debounced clicks to onClicks, which switches on the id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicks'");
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_diamond, "method 'onClicks'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_bill, "method 'onClicks'");
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_about, "method 'onClicks'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_contact, "method 'onClicks'");
        view7f090092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_debug_test, "method 'onClicks'");
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineActivity target = this.target;
        // Throws on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls the four bound fields so the activity no longer holds these views.
        target.mLoginHas = null;
        target.mLoginNo = null;
        target.mTvUserName = null;
        target.mIvUserAvatar = null;
        // Each anonymous listener captures the activity, so removing the listeners before dropping
        // the view references cuts the views' link to it.
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
    }
}
