/*
 * Connects ReportActivity to its layout. The constructor looks up views by id into the activity's
 * fields and attaches click listeners to eight views: the close icon, six reason views and the
 * commit button, keeping each in its own field. The close icon is both a field and a click target,
 * so one lookup fills both mIvCloseReason and viewCloseReason. unbind clears those fields and
 * listeners once, and throws if it is called again.
 */
package com.norbeno.ydhairpaint.ui.rq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilia.faceanalysis.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private ReportActivity target;

  /**
   * This is the same view as target.mIvCloseReason, held separately so unbind can detach its
   * listener after the activity's field is nulled.
   */
  private View viewCloseReason;

  /**
   * viewReason0 through viewReason5 hold the six preset reason views registered for onClicks.
   */
  private View viewReason0;

  private View viewReason1;

  private View viewReason2;

  private View viewReason3;

  private View viewReason4;

  private View viewReason5;

  private View viewCommit;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field or method in that error.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_reason_contact, "field 'mEdtPhone'", EditText.class);
    target.mEdtOtherInfo = Utils.findRequiredViewAsType(source, R.id.edt_reason_other_info, "field 'mEdtOtherInfo'", EditText.class);
    target.mTvUserReason = Utils.findRequiredViewAsType(source, R.id.tv_reason_user, "field 'mTvUserReason'", TextView.class);
    target.mTvReasonTip = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip, "field 'mTvReasonTip'", TextView.class);
    // Plain View lookups have no type check, since these layouts only have their visibility
    // toggled.
    target.mLayReason = Utils.findRequiredView(source, R.id.lay_reason, "field 'mLayReason'");
    target.mLayCommit = Utils.findRequiredView(source, R.id.lay_commit, "field 'mLayCommit'");
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.iv_reason_user_close, "field 'mIvCloseReason' and method 'onClicks'");
    target.mIvCloseReason = view;
    viewCloseReason = view;
    view.setOnClickListener(new ReportCloseClickListener(this, target));
    target.mLaySuccess = Utils.findRequiredView(source, R.id.lay_success, "field 'mLaySuccess'");
    view = Utils.findRequiredView(source, R.id.tv_reason_0, "method 'onClicks'");
    viewReason0 = view;
    view.setOnClickListener(new ReportReason0ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reason_1, "method 'onClicks'");
    viewReason1 = view;
    view.setOnClickListener(new ReportReason1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reason_2, "method 'onClicks'");
    viewReason2 = view;
    view.setOnClickListener(new ReportReason2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reason_3, "method 'onClicks'");
    viewReason3 = view;
    view.setOnClickListener(new ReportReason3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reason_4, "method 'onClicks'");
    viewReason4 = view;
    view.setOnClickListener(new ReportReason4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reason_5, "method 'onClicks'");
    viewReason5 = view;
    view.setOnClickListener(new ReportReason5ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClicks'");
    viewCommit = view;
    view.setOnClickListener(new ReportCommitClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws; the local copy keeps the activity reachable while its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtOtherInfo = null;
    target.mTvUserReason = null;
    target.mTvReasonTip = null;
    target.mLayReason = null;
    target.mLayCommit = null;
    target.mIvCloseReason = null;
    target.mLaySuccess = null;

    // Each listener is detached before its reference is dropped, so no tap reaches the activity
    // after unbind.
    viewCloseReason.setOnClickListener(null);
    viewCloseReason = null;
    viewReason0.setOnClickListener(null);
    viewReason0 = null;
    viewReason1.setOnClickListener(null);
    viewReason1 = null;
    viewReason2.setOnClickListener(null);
    viewReason2 = null;
    viewReason3.setOnClickListener(null);
    viewReason3 = null;
    viewReason4.setOnClickListener(null);
    viewReason4 = null;
    viewReason5.setOnClickListener(null);
    viewReason5 = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
