/*
 * Holds typed references to the views of the indicator_pager layout. inflate builds the tree and
 * passes its root to bind. bind searches by id for the indicator and the pager and reuses the root
 * itself as the container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

import res.Id;
import res.Layout;

public final class IndicatorPagerBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final MagicIndicator indicator;

  public final ViewPager viewPager;

  /**
   * Same object as rootView, so only two lookups in bind can fail.
   */
  public final LinearLayoutCompat container;

  public IndicatorPagerBinding(LinearLayoutCompat rootView,
      MagicIndicator indicator, ViewPager viewPager,
      LinearLayoutCompat container) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
    this.container = container;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static IndicatorPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IndicatorPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind casts; the
    // parent only supplies layout params.
    View root = inflater.inflate(Layout.indicator_pager, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static IndicatorPagerBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // If the indicator is missing, the break leaves with Id.indicator and view_pager is never
    // searched.
    missingId: {
      id = Id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = Id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Both casts need the root to be a LinearLayoutCompat, or ClassCastException is thrown
      // before any holder exists.
      return new IndicatorPagerBinding((LinearLayoutCompat) rootView, indicator, viewPager,
          container);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
