/*
 * Holds typed references to the views of the refresh_list layout, with a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind finds four required children by id in
 * a fixed order and then stores them through the constructor. The first absent child ends the
 * search with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drameria.yee.common.ui.empty.EmptyErrorView;

import res.Id;
import res.Layout;
import refresh.RefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final RefreshLayout refreshLayout;

  public final TextView hintText;

  public final EmptyErrorView emptyView;

  /**
   * Only assigns; the non-null guarantee comes from bind alone.
   */
  public RefreshListBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, RefreshLayout refreshLayout,
      TextView hintText, EmptyErrorView emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.hintText = hintText;
    this.emptyView = emptyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RefreshListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RefreshListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false returns the layout's root, which
    // bind needs.
    View root = inflater.inflate(Layout.refresh_list, parent, false);
    if (attachToParent) {
      // Parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshListBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, if hint_text is missing, recycler_view and refresh_layout are found, id holds
    // Id.hint_text at the break, and empty_view is never searched.
    missingId: {
      id = Id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = Id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = Id.empty_view;
      EmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a ConstraintLayout makes the cast throw
      // ClassCastException.
      return new RefreshListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          hintText, emptyView);
    }
    // getResourceName gives the id's package:type/entry name so the error points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
