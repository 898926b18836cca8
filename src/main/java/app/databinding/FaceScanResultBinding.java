/*
 * Holds typed references to the views of the face_scan_result layout. Both inflate overloads
 * inflate the layout and hand its root to bind, which must find thirteen required children by id
 * before the constructor stores them. The lookups stop at the first child that is absent, and the
 * id of that child is reported in a NullPointerException. getRoot gives back the root that bind
 * searched, typed as ConstraintLayout so callers can place the whole tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drameria.yee.common.ui.scan.ScannerBarView;
import com.drameria.yee.common.ui.text.jump.TextJumpView;
import com.drameria.yee.home.ui.face.comic.FaceResultView;

import res.Id;
import res.Layout;

public final class FaceScanResultBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScannerBarView scannerBar;

  public final ImageView scanImage;

  public final View divider;

  public final ImageView faceImage;

  public final TextView title;

  public final TextJumpView jumpText;

  /**
   * Filled in bind from the note_text id.
   */
  public final TextView subtitle;

  public final View bottomLine;

  public final Button actionButton;

  /**
   * The three result views map in order to result_one, result_two and result_three, so left means
   * result_one.
   */
  public final FaceResultView resultLeft;

  public final FaceResultView resultMiddle;

  public final FaceResultView resultRight;

  public final LinearLayout footer;

  /**
   * Plain assignment with no checks; only bind guarantees that every reference is non-null.
   */
  public FaceScanResultBinding(ConstraintLayout rootView,
      ScannerBarView scannerBar, ImageView scanImage, View divider,
      ImageView faceImage, TextView title, TextJumpView jumpText,
      TextView subtitle, View bottomLine, Button actionButton,
      FaceResultView resultLeft, FaceResultView resultMiddle,
      FaceResultView resultRight, LinearLayout footer) {
    this.rootView = rootView;
    this.scannerBar = scannerBar;
    this.scanImage = scanImage;
    this.divider = divider;
    this.faceImage = faceImage;
    this.title = title;
    this.jumpText = jumpText;
    this.subtitle = subtitle;
    this.bottomLine = bottomLine;
    this.actionButton = actionButton;
    this.resultLeft = resultLeft;
    this.resultMiddle = resultMiddle;
    this.resultRight = resultRight;
    this.footer = footer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FaceScanResultBinding inflate(LayoutInflater inflater) {
    // No parent means no layout params come from a container, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  public static FaceScanResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root itself, whose type bind
    // relies on, while the parent still supplies layout params.
    View root = inflater.inflate(Layout.face_scan_result, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater so the return value is the same root in
      // both cases; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaceScanResultBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step records its id before searching, so a break carries the id of the first failure.
    // For example, if only the footer is missing, the twelve earlier lookups succeed and the error
    // names the footer.
    missingId: {
      id = Id.scanner_bar;
      ScannerBarView scannerBar = ViewBindings.findChildViewById(rootView, id);
      if (scannerBar == null) {
        break missingId;
      }

      id = Id.scan_image;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Id.face_image;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = Id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Id.jump_text;
      TextJumpView jumpText = ViewBindings.findChildViewById(rootView, id);
      if (jumpText == null) {
        break missingId;
      }

      id = Id.note_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = Id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Id.result_one;
      FaceResultView resultLeft = ViewBindings.findChildViewById(rootView, id);
      if (resultLeft == null) {
        break missingId;
      }

      id = Id.result_two;
      FaceResultView resultMiddle = ViewBindings.findChildViewById(rootView, id);
      if (resultMiddle == null) {
        break missingId;
      }

      id = Id.result_three;
      FaceResultView resultRight = ViewBindings.findChildViewById(rootView, id);
      if (resultRight == null) {
        break missingId;
      }

      id = Id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded; the root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FaceScanResultBinding((ConstraintLayout) rootView, scannerBar, scanImage, divider,
          faceImage, title, jumpText, subtitle, bottomLine, actionButton, resultLeft, resultMiddle,
          resultRight, footer);
    }
    // getResourceName converts the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
