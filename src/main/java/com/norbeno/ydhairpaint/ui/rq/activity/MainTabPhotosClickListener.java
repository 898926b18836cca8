/*
 * Passes each click that the ButterKnife debouncing base class lets through to
 * MainActivity.onCLicks, together with the clicked view, so the activity can tell which control
 * fired.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MainActivity_ViewBinding's click on the view bound as method 'onCLicks'.
 */
class MainTabPhotosClickListener extends DebouncingOnClickListener {

  private final MainActivity target;

  MainTabPhotosClickListener(MainActivity_ViewBinding binding, MainActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onCLicks(p0);
  }
}
