/*
 * Binds HomeActivity's header, scanner bar and three result views by id. Clicks on the hair, face
 * and photos tabs are routed to onCLicks through DebouncingOnClickListener. Each tab view is kept
 * in its own field so unbind can remove its listener. unbind nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.ui.rq.view.scan.FaceResultView;
import com.norbeno.ydhairpaint.ui.widget.scan.ScannerBarView;
import com.torrilia.faceanalysis.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * These three fields hold the hair, face and photos tab views, in that order, so unbind can
   * clear their click listeners.
   */
  private View view2131296658;

  private View view2131296657;

  private View view2131296659;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the fields keep the lasting references.
    View view;
    target.view_head = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'view_head'", NormalHeadView.class);
    target.home_camera_bar_view = Utils.findRequiredViewAsType(source, R.id.home_camera_bar_view, "field 'home_camera_bar_view'", ScannerBarView.class);
    target.view_home_result_1 = Utils.findRequiredViewAsType(source, R.id.view_home_result_1, "field 'view_home_result_1'", FaceResultView.class);
    target.view_home_result_2 = Utils.findRequiredViewAsType(source, R.id.view_home_result_2, "field 'view_home_result_2'", FaceResultView.class);
    target.view_home_result_3 = Utils.findRequiredViewAsType(source, R.id.view_home_result_3, "field 'view_home_result_3'", FaceResultView.class);
    view = Utils.findRequiredView(source, R.id.lay_tab_hair, "method 'onCLicks'");
    view2131296658 = view;
    // doClick forwards the clicked view itself, so onCLicks can tell the three tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tab_face, "method 'onCLicks'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_tab_photos, "method 'onCLicks'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_head = null;
    target.home_camera_bar_view = null;
    target.view_home_result_1 = null;
    target.view_home_result_2 = null;
    target.view_home_result_3 = null;

    // The listeners are detached so the tab views no longer call onCLicks on the released target.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
