/*
 * Binds FaceActivity's view_scanning to the R.id.view_scanning view of a root, which defaults to
 * the decor view, and clears it on unbind.
 */
package com.norbeno.ydhairpaint.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbeno.ydhairpaint.ui.rq.view.scan.ScaningFaceView;
import com.torrilia.faceanalysis.R;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  public FaceActivity_ViewBinding(FaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceActivity_ViewBinding(FaceActivity target, View source) {
    this.target = target;

    target.view_scanning = Utils.findRequiredViewAsType(source, R.id.view_scanning, "field 'view_scanning'", ScaningFaceView.class);
  }

  @Override
  public void unbind() {
    FaceActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_scanning = null;
  }
}
