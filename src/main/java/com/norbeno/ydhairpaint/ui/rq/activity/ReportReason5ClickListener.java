/*
 * Forwards debounced taps on this reason control to the shared ReportActivity.onClicks, passing
 * the view so the activity can tell this reason apart from the others.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ReportActivity_ViewBinding's click on the view bound as method 'onClicks'.
 */
class ReportReason5ClickListener extends DebouncingOnClickListener {

  private final ReportActivity target;

  ReportReason5ClickListener(ReportActivity_ViewBinding binding, ReportActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClicks(p0);
  }
}
