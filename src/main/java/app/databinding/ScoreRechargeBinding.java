/*
 * Holds typed references to the views of the score_recharge layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind. bind needs three children
 * found by id and throws, naming the first one missing, if any lookup fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbeno.frameworklib.widget.head.NormalHeadView;
import com.drameria.yee.home.ui.face.score.view.ScaningFaceView;
import com.norbeno.ydhairpaint.ui.rq.view.recharge.RechargeView;

import res.Id;
import res.Layout;

public final class ScoreRechargeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final NormalHeadView headView;

  public final ScaningFaceView scaningFace;

  public final RechargeView rechargeView;

  /**
   * Stores references only; no lookup or null check is done here.
   */
  public ScoreRechargeBinding(RelativeLayout rootView, NormalHeadView headView,
      ScaningFaceView scaningFace, RechargeView rechargeView) {
    this.rootView = rootView;
    this.headView = headView;
    this.scaningFace = scaningFace;
    this.rechargeView = rechargeView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ScoreRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScoreRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, while the parent supplies
    // layout params.
    View root = inflater.inflate(Layout.score_recharge, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScoreRechargeBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If scaning_face is missing, head_view is found, id holds Id.scaning_face at the break, and
    // recharge_view is never searched.
    missingId: {
      id = Id.head_view;
      NormalHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = Id.scaning_face;
      ScaningFaceView scaningFace = ViewBindings.findChildViewById(rootView, id);
      if (scaningFace == null) {
        break missingId;
      }

      id = Id.recharge_view;
      RechargeView rechargeView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ScoreRechargeBinding((RelativeLayout) rootView, headView, scaningFace,
          rechargeView);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
