/*
 * Connects AboutActivity to its layout: it fills the tv_version field and routes clicks on the
 * agreement, privacy and logout views to onClicks. unbind undoes all of this.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    private View view7f090290;
    private View view7f0902f3;
    private View view7f0902cc;

    public AboutActivity_ViewBinding(AboutActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing, and the quoted text names the field or
        // method in the message.
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClicks'");
        view7f090290 = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not run
        // onClicks twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClicks'");
        view7f0902f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClicks'");
        view7f0902cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version = null;

        view7f090290.setOnClickListener(null);
        view7f090290 = null;
        view7f0902f3.setOnClickListener(null);
        view7f0902f3 = null;
        view7f0902cc.setOnClickListener(null);
        view7f0902cc = null;
    }
}
