/*
 * Connects TestScanActivity's start and end buttons to its onClicks through debouncing listeners.
 * No fields are bound, only click handlers. unbind removes both listeners and can run only once.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

public class TestScanActivity_ViewBinding implements Unbinder {
  private TestScanActivity target;

  private View btnStartView;

  private View btnEndView;

  @UiThread
  public TestScanActivity_ViewBinding(TestScanActivity target) {
    // Without an explicit root view, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScanActivity_ViewBinding(final TestScanActivity target, View source) {
    this.target = target;

    View view;
    // A missing button fails here when binding, and the error names onClicks.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClicks'");
    btnStartView = view;
    // Debouncing keeps a rapid double tap from calling onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "method 'onClicks'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestScanActivity target = this.target;
    // Because target was cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
