/*
 * Binds the R.layout.screen_urgent_ride_price tree: a FrameLayout root, a CardView, an ImageView,
 * five TextViews and two buttons, a MaterialButton and a PrimaryButton. Callers use inflate, which
 * builds the tree and hands it to bind, or call bind on an existing tree. bind first casts the
 * root, then checks nine child IDs in a fixed order and throws on the first one absent. A returned
 * binding therefore has every field non-null. The fields are final and set once in the
 * constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tapsi.passenger.R;

public final class UrgentRidePriceBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * This is the same FrameLayout as root. bind takes it from rootView by cast rather than by an ID
   * lookup.
   */
  public final FrameLayout layoutUrgentrideprice;

  public final CardView urgentRideInsideView;

  public final ImageView urgentRidePriceArrowIcon;

  public final TextView urgentRidePriceCostText;

  public final TextView urgentRidePriceDescriptionText;

  public final TextView urgentRidePriceNewPriceText;

  public final TextView urgentRidePriceOldPriceText;

  public final MaterialButton urgentRidePriceRejectButton;

  /**
   * The submit control is typed as PrimaryButton while the reject control is a MaterialButton, so
   * each lookup casts to its own type.
   */
  public final PrimaryButton urgentRidePriceSubmitButton;

  public final TextView urgentRidePriceTitleText;

  /**
   * Assigns the eleven references without checks. bind reaches this only after all nine lookups
   * have succeeded.
   */
  public UrgentRidePriceBinding(FrameLayout root, FrameLayout layoutUrgentrideprice,
      CardView urgentRideInsideView, ImageView urgentRidePriceArrowIcon,
      TextView urgentRidePriceCostText, TextView urgentRidePriceDescriptionText,
      TextView urgentRidePriceNewPriceText, TextView urgentRidePriceOldPriceText,
      MaterialButton urgentRidePriceRejectButton, PrimaryButton urgentRidePriceSubmitButton,
      TextView urgentRidePriceTitleText) {
    this.root = root;
    this.layoutUrgentrideprice = layoutUrgentrideprice;
    this.urgentRideInsideView = urgentRideInsideView;
    this.urgentRidePriceArrowIcon = urgentRidePriceArrowIcon;
    this.urgentRidePriceCostText = urgentRidePriceCostText;
    this.urgentRidePriceDescriptionText = urgentRidePriceDescriptionText;
    this.urgentRidePriceNewPriceText = urgentRidePriceNewPriceText;
    this.urgentRidePriceOldPriceText = urgentRidePriceOldPriceText;
    this.urgentRidePriceRejectButton = urgentRidePriceRejectButton;
    this.urgentRidePriceSubmitButton = urgentRidePriceSubmitButton;
    this.urgentRidePriceTitleText = urgentRidePriceTitleText;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * This overload yields a detached tree with no parent layout parameters. The false flag keeps
   * addView from being called on null.
   */
  public static UrgentRidePriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UrgentRidePriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the addView below
    // does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_urgent_ride_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order: urgentRideInsideView, urgentRidePriceArrowIcon, urgentRidePriceCostText,
   * urgentRidePriceDescriptionText, urgentRidePriceNewPriceText, urgentRidePriceOldPriceText,
   * urgentRidePriceRejectButton, urgentRidePriceSubmitButton, urgentRidePriceTitleText.
   */
  public static UrgentRidePriceBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException at once, even if children are also missing.
      FrameLayout layoutUrgentrideprice = (FrameLayout) rootView;
      id = R.id.urgentRideInsideView;
      // findChildViewById searches the root's descendants. The result is cast to the declared type
      // on assignment, so a view with this ID but another type throws ClassCastException here.
      CardView urgentRideInsideView = ViewBindings.findChildViewById(rootView, id);
      if (urgentRideInsideView == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceArrowIcon;
      ImageView urgentRidePriceArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceArrowIcon == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceCostText;
      TextView urgentRidePriceCostText = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceCostText == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceDescriptionText;
      TextView urgentRidePriceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceDescriptionText == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceNewPriceText;
      TextView urgentRidePriceNewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceNewPriceText == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceOldPriceText;
      TextView urgentRidePriceOldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceOldPriceText == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceRejectButton;
      MaterialButton urgentRidePriceRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceRejectButton == null) {
        break missingId;
      }

      id = R.id.urgentRidePriceSubmitButton;
      // A view with this ID that is not a PrimaryButton fails the implicit cast here, not the null
      // check.
      PrimaryButton urgentRidePriceSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceSubmitButton == null) {
        break missingId;
      }

      // This is the ninth and final check. Passing it is the only route to the constructor call.
      id = R.id.urgentRidePriceTitleText;
      TextView urgentRidePriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (urgentRidePriceTitleText == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as layoutUrgentrideprice, so both fields refer to
      // one view.
      return new UrgentRidePriceBinding((FrameLayout) rootView, layoutUrgentrideprice,
          urgentRideInsideView, urgentRidePriceArrowIcon, urgentRidePriceCostText,
          urgentRidePriceDescriptionText, urgentRidePriceNewPriceText, urgentRidePriceOldPriceText,
          urgentRidePriceRejectButton, urgentRidePriceSubmitButton, urgentRidePriceTitleText);
    }
    // Example: if urgentRidePriceNewPriceText and urgentRidePriceTitleText are both absent, the
    // fifth check breaks first. The message then names only urgentRidePriceNewPriceText, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
