/*
 * Binds the uncertain price layout to eight children split into a max group and a min group,
 * reusing its LinearLayout root as unCertainPriceLayout. Each group holds two LinearLayouts, a
 * TextView price and a FancyTextView discount price. bind resolves the max group first, then the
 * min group. A missing child stops it with a NullPointerException naming that ID. inflate only
 * creates the tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import taxi.tap30.core.ui.FancyTextView;

public final class UncertainPriceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Mirrors minDiscountLayout: the two groups have the same four field types in the same order.
   */
  @NonNull
  public final LinearLayout maxDiscountLayout;

  @NonNull
  public final FancyTextView maxDiscountPrice;

  @NonNull
  public final TextView maxPrice;

  @NonNull
  public final LinearLayout maxPriceLayout;

  @NonNull
  public final LinearLayout minDiscountLayout;

  @NonNull
  public final FancyTextView minDiscountPrice;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final LinearLayout minPriceLayout;

  /**
   * The same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout unCertainPriceLayout;

  public UncertainPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout maxDiscountLayout, @NonNull FancyTextView maxDiscountPrice,
      @NonNull TextView maxPrice, @NonNull LinearLayout maxPriceLayout,
      @NonNull LinearLayout minDiscountLayout, @NonNull FancyTextView minDiscountPrice,
      @NonNull TextView minPrice, @NonNull LinearLayout minPriceLayout,
      @NonNull LinearLayout unCertainPriceLayout) {
    this.rootView = rootView;
    this.maxDiscountLayout = maxDiscountLayout;
    this.maxDiscountPrice = maxDiscountPrice;
    this.maxPrice = maxPrice;
    this.maxPriceLayout = maxPriceLayout;
    this.minDiscountLayout = minDiscountLayout;
    this.minDiscountPrice = minDiscountPrice;
    this.minPrice = minPrice;
    this.minPriceLayout = minPriceLayout;
    this.unCertainPriceLayout = unCertainPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UncertainPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params from the XML are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UncertainPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the view passed to bind is the inflated
    // root, not parent.
    View root = inflater.inflate(LayoutIds.uncertain_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UncertainPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the max group, so if both a max and a min child are missing, only the
      // max one is reported.
      id = ViewIds.maxDiscountLayout;
      LinearLayout maxDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountLayout == null) {
        break missingId;
      }

      id = ViewIds.maxDiscountPrice;
      FancyTextView maxDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscountPrice == null) {
        break missingId;
      }

      id = ViewIds.maxPrice;
      TextView maxPrice = ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = ViewIds.maxPriceLayout;
      LinearLayout maxPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceLayout == null) {
        break missingId;
      }

      id = ViewIds.minDiscountLayout;
      LinearLayout minDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (minDiscountLayout == null) {
        break missingId;
      }

      id = ViewIds.minDiscountPrice;
      FancyTextView minDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (minDiscountPrice == null) {
        break missingId;
      }

      id = ViewIds.minPrice;
      TextView minPrice = ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = ViewIds.minPriceLayout;
      LinearLayout minPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLayout == null) {
        break missingId;
      }

      // Cast after all eight lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      LinearLayout unCertainPriceLayout = (LinearLayout) rootView;

      return new UncertainPriceLayoutBinding((LinearLayout) rootView, maxDiscountLayout,
          maxDiscountPrice, maxPrice, maxPriceLayout, minDiscountLayout, minDiscountPrice, minPrice,
          minPriceLayout, unCertainPriceLayout);
    }
    // For instance, a layout lacking minPrice passes the first six lookups and breaks with id set
    // to ViewIds.minPrice. getResourceName turns that into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
