/*
 * Binds InformationActivity's banner, title and detail views from a root view and sets all three
 * to null on unbind.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;
import com.youth.banner.Banner;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.information_banner, "field 'mBannerView'", Banner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.information_detail, "field 'mTvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mTvTitle = null;
    target.mTvDetail = null;
  }
}
