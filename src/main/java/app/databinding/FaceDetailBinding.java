/*
 * Holds typed references to the views of the face_detail layout so callers reach them without
 * repeated id lookups. Either inflate overload turns the layout into a view tree and passes its
 * root to bind. bind looks up eleven required children by id in a fixed order and builds the
 * holder through the constructor. bind also works alone on a tree inflated elsewhere. The
 * references are final, and getRoot returns the same root that bind searched.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drameria.yee.common.ui.scan.ScannerBarView;
import com.drameria.yee.home.ui.face.comic.FaceResultView;

import res.Id;
import res.Layout;

public final class FaceDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScannerBarView scannerBar;

  public final ImageView photoImage;

  public final View divider;

  public final LinearLayout leftContainer;

  public final TextView titleText;

  public final LinearLayout rightContainer;

  public final TextView subtitleText;

  public final TextView noteText;

  public final FaceResultView resultOne;

  public final FaceResultView resultTwo;

  public final FaceResultView resultThree;

  /**
   * Only stores the references; it does no lookup and no null check, so a holder built here
   * directly carries whatever views the caller passes.
   */
  public FaceDetailBinding(ConstraintLayout rootView,
      ScannerBarView scannerBar, ImageView photoImage, View divider,
      LinearLayout leftContainer, TextView titleText,
      LinearLayout rightContainer, TextView subtitleText,
      TextView noteText, FaceResultView resultOne,
      FaceResultView resultTwo, FaceResultView resultThree) {
    this.rootView = rootView;
    this.scannerBar = scannerBar;
    this.photoImage = photoImage;
    this.divider = divider;
    this.leftContainer = leftContainer;
    this.titleText = titleText;
    this.rightContainer = rightContainer;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.resultOne = resultOne;
    this.resultTwo = resultTwo;
    this.resultThree = resultThree;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FaceDetailBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FaceDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(Layout.face_detail, parent, false);
    if (attachToParent) {
      // Attaching afterwards keeps the returned root the same in both cases; parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaceDetailBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the listed order and stop at the first missing view. For example, if the
    // divider is absent, scanner_bar and scan_image are found, id still holds Id.divider when the
    // block is left, and the remaining eight lookups never run.
    missingId: {
      id = Id.scanner_bar;
      ScannerBarView scannerBar = ViewBindings.findChildViewById(rootView, id);
      if (scannerBar == null) {
        break missingId;
      }

      // The photoImage field is filled from the scan_image id.
      id = Id.scan_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = Id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = Id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = Id.result_one;
      FaceResultView resultOne = ViewBindings.findChildViewById(rootView, id);
      if (resultOne == null) {
        break missingId;
      }

      id = Id.result_two;
      FaceResultView resultTwo = ViewBindings.findChildViewById(rootView, id);
      if (resultTwo == null) {
        break missingId;
      }

      id = Id.result_three;
      FaceResultView resultThree = ViewBindings.findChildViewById(rootView, id);
      if (resultThree == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FaceDetailBinding((ConstraintLayout) rootView, scannerBar, photoImage, divider,
          leftContainer, titleText, rightContainer, subtitleText, noteText, resultOne, resultTwo,
          resultThree);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
