/*
 * Butter Knife binding for VipActivity. It finds the five views listed in onClicks' @OnClick
 * annotation and routes their clicks through debouncing listeners to target.onClicks. It keeps
 * each view so unbind can detach the listeners and drop the references.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View layVipPrice1;

  private View layVipPrice2;

  private View layVipPrice3;

  private View tvPay;

  private View tvCardName;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from the layout; the text names the bound method for that
    // failure message.
    view = Utils.findRequiredView(source, R.id.lay_vip_price1, "method 'onClicks'");
    layVipPrice1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_vip_price2, "method 'onClicks'");
    layVipPrice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_vip_price3, "method 'onClicks'");
    layVipPrice3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClicks'");
    tvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_name, "method 'onClicks'");
    tvCardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is cleared, so the views no longer point back
    // at the activity.
    layVipPrice1.setOnClickListener(null);
    layVipPrice1 = null;
    layVipPrice2.setOnClickListener(null);
    layVipPrice2 = null;
    layVipPrice3.setOnClickListener(null);
    layVipPrice3 = null;
    tvPay.setOnClickListener(null);
    tvPay = null;
    tvCardName.setOnClickListener(null);
    tvCardName = null;
  }
}
