/*
 * Wires MineDiamondActivity's views: it assigns tv_diamond, and it routes clicks on lay_diamond_cz
 * to onClicks through a debouncing listener. unbind reverses this and may run only once.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

public class MineDiamondActivity_ViewBinding implements Unbinder {
  private MineDiamondActivity target;

  private View layDiamondCzView;

  @UiThread
  public MineDiamondActivity_ViewBinding(MineDiamondActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDiamondActivity_ViewBinding(final MineDiamondActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing or wrongly typed view fails here, and the error names the field.
    target.tv_diamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond_value, "field 'tv_diamond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_diamond_cz, "method 'onClicks'");
    layDiamondCzView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClicks
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDiamondActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_diamond = null;

    layDiamondCzView.setOnClickListener(null);
    layDiamondCzView = null;
  }
}
