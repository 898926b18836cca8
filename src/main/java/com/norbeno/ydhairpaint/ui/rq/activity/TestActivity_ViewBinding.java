/*
 * Binds TestActivity's info text view and sends clicks on both config buttons to the same
 * onClicks, which tells them apart by view id. Each button is kept in its own field so unbind can
 * remove its listener; unbind may run only once.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View btnConfigAllView;

  private View btnConfigTypeView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // When only the activity is given, lookups search its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if tv_info is missing or is not a TextView, and the error names the field.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_config_all, "method 'onClicks'");
    btnConfigAllView = view;
    // Debounced, so a quick double tap sends one config request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config_type, "method 'onClicks'");
    btnConfigTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInfo = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    btnConfigAllView.setOnClickListener(null);
    btnConfigAllView = null;
    btnConfigTypeView.setOnClickListener(null);
    btnConfigTypeView = null;
  }
}
