/*
 * Holds typed references to the views of the head_profile layout, whose root is a FrameLayout.
 * inflate builds the tree and calls bind. bind finds five required children by id, in order, and
 * either returns a holder or throws naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.ui.head.NormalHeadView;
import com.luck.picture.lib.widget.MarqueeTextView;

import res.Id;
import res.Layout;

public final class HeadProfileBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView avatarImage;

  public final RelativeLayout headerLayout;

  public final MarqueeTextView marqueeText;

  /**
   * A separate FrameLayout found by id inside the tree, distinct from rootView.
   */
  public final FrameLayout frameContainer;

  public final NormalHeadView headView;

  /**
   * Stores references only; it does no lookup or null check.
   */
  public HeadProfileBinding(FrameLayout rootView, ImageView avatarImage,
      RelativeLayout headerLayout, MarqueeTextView marqueeText,
      FrameLayout frameContainer, NormalHeadView headView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.marqueeText = marqueeText;
    this.frameContainer = frameContainer;
    this.headView = headView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HeadProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeadProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the return value the
    // layout's own root.
    View root = inflater.inflate(Layout.head_profile, parent, false);
    if (attachToParent) {
      // Attaching here leaves the returned root unchanged; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeadProfileBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If, say, marquee_text is missing, avatar_image and header_layout are found, id holds
    // Id.marquee_text at the break, and frame_container and head_view are never searched.
    missingId: {
      id = Id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = Id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = Id.marquee_text;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = Id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = Id.head_view;
      NormalHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // All five lookups succeeded; a root that is not a FrameLayout makes the cast throw
      // ClassCastException.
      return new HeadProfileBinding((FrameLayout) rootView, avatarImage, headerLayout, marqueeText,
          frameContainer, headView);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
