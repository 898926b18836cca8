/*
 * Binds MainActivity to views under the given root. The constructor looks up each view by id,
 * writes the header, scan bar and three result views into the activity's fields, and attaches a
 * listener to each of the four tab views while keeping those views in its own fields. unbind
 * reverses this once, clearing the activity's fields and detaching the listeners; a second call
 * throws.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.norbeno.ydhairpaint.ui.rq.view.scan.FaceResultView;
import com.luck.picture.lib.R;
import com.norbeno.ydhairpaint.ui.widget.scan.ScannerBarView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * The tab views are kept only so unbind can detach their listeners.
   */
  private View viewTabHair;

  private View viewTabFace;

  private View viewTabPhotos;

  private View viewReport;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.view_head = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'view_head'", NormalHeadView.class);
    target.home_camera_bar_view = Utils.findRequiredViewAsType(source, com.torrilia.faceanalysis.R.id.home_camera_bar_view, "field 'home_camera_bar_view'", ScannerBarView.class);
    target.view_home_result_1 = Utils.findRequiredViewAsType(source, com.torrilia.faceanalysis.R.id.view_home_result_1, "field 'view_home_result_1'", FaceResultView.class);
    target.view_home_result_2 = Utils.findRequiredViewAsType(source, com.torrilia.faceanalysis.R.id.view_home_result_2, "field 'view_home_result_2'", FaceResultView.class);
    target.view_home_result_3 = Utils.findRequiredViewAsType(source, com.torrilia.faceanalysis.R.id.view_home_result_3, "field 'view_home_result_3'", FaceResultView.class);
    view = Utils.findRequiredView(source, com.torrilia.faceanalysis.R.id.lay_tab_hair, "method 'onCLicks'");
    viewTabHair = view;
    // Each listener receives this binding and the activity; each lookup description names onCLicks
    // as the handler.
    view.setOnClickListener(new MainTabHairClickListener(this, target));
    view = Utils.findRequiredView(source, com.torrilia.faceanalysis.R.id.lay_tab_face, "method 'onCLicks'");
    viewTabFace = view;
    view.setOnClickListener(new MainTabFaceClickListener(this, target));
    view = Utils.findRequiredView(source, com.torrilia.faceanalysis.R.id.lay_tab_photos, "method 'onCLicks'");
    viewTabPhotos = view;
    view.setOnClickListener(new MainTabPhotosClickListener(this, target));
    view = Utils.findRequiredView(source, com.torrilia.faceanalysis.R.id.lay_report, "method 'onCLicks'");
    viewReport = view;
    view.setOnClickListener(new MainReportClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind; the local copy keeps the activity reachable while its fields
    // are cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_head = null;
    target.home_camera_bar_view = null;
    target.view_home_result_1 = null;
    target.view_home_result_2 = null;
    target.view_home_result_3 = null;

    // Listeners are removed before the references are dropped, so the tab views stop calling into
    // the activity.
    viewTabHair.setOnClickListener(null);
    viewTabHair = null;
    viewTabFace.setOnClickListener(null);
    viewTabFace = null;
    viewTabPhotos.setOnClickListener(null);
    viewTabPhotos = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
