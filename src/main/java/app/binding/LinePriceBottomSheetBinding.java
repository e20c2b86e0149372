/*
 * Binds the line price bottom sheet layout, whose root is a LinearLayout, to seven typed child
 * views. These cover a close button, a title, a description and two price rows. inflate produces
 * the view tree and always delegates to bind. bind resolves every child by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find. No field is assigned outside
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import taxi.tap30.core.ui.FancyTextView;

public final class LinePriceBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeLineInfoButton;

  @NonNull
  public final LinearLayout finalPriceLayout;

  @NonNull
  public final TextView finalizedPrice;

  @NonNull
  public final TextView priceInfoDescriptionTextView;

  @NonNull
  public final TextView priceInfoTitleTextView;

  /**
   * Declared as FancyTextView while finalizedPrice is a plain TextView, so the view under each ID
   * must be of a compatible class for bind to succeed.
   */
  @NonNull
  public final FancyTextView totalPrice;

  @NonNull
  public final LinearLayout totalPriceLayout;

  public LinePriceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeLineInfoButton, @NonNull LinearLayout finalPriceLayout,
      @NonNull TextView finalizedPrice, @NonNull TextView priceInfoDescriptionTextView,
      @NonNull TextView priceInfoTitleTextView, @NonNull FancyTextView totalPrice,
      @NonNull LinearLayout totalPriceLayout) {
    this.rootView = rootView;
    this.closeLineInfoButton = closeLineInfoButton;
    this.finalPriceLayout = finalPriceLayout;
    this.finalizedPrice = finalizedPrice;
    this.priceInfoDescriptionTextView = priceInfoDescriptionTextView;
    this.priceInfoTitleTextView = priceInfoTitleTextView;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed to match the layout's root.
    return rootView;
  }

  @NonNull
  public static LinePriceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePriceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed and attachment is done below, so bind always receives the inflated layout's
    // own root rather than the parent.
    View root = inflater.inflate(LayoutIds.dialog_line_price_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePriceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; when several IDs are missing, only the
      // first one in this order is reported.
      id = ViewIds.closeLineInfoButton;
      MaterialButton closeLineInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLineInfoButton == null) {
        break missingId;
      }

      id = ViewIds.finalPriceLayout;
      LinearLayout finalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceLayout == null) {
        break missingId;
      }

      id = ViewIds.finalizedPrice;
      TextView finalizedPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalizedPrice == null) {
        break missingId;
      }

      id = ViewIds.priceInfoDescriptionTextView;
      TextView priceInfoDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.priceInfoTitleTextView;
      TextView priceInfoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTitleTextView == null) {
        break missingId;
      }

      // The lookup returns null only when no descendant carries this ID; a wrong class fails on
      // assignment instead.
      id = ViewIds.totalPrice;
      FancyTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = ViewIds.totalPriceLayout;
      LinearLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new LinePriceBottomSheetBinding((LinearLayout) rootView, closeLineInfoButton,
          finalPriceLayout, finalizedPrice, priceInfoDescriptionTextView, priceInfoTitleTextView,
          totalPrice, totalPriceLayout);
    }
    // getResourceName throws Resources.NotFoundException when id has no resource name, in which
    // case that exception is raised instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
