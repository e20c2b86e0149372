/*
 * Binds a price row layout to typed fields for an info button, a price text, a normal price text
 * and the card that holds them. Both inflate methods inflate the layout and hand the root to bind,
 * which looks up each child id in order. It throws a NullPointerException naming the first one
 * absent. lineUncertainPriceCard alone is not looked up.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passenger.R;

public final class LinePriceViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView lineInfoButton;

  @NonNull
  public final TextView linePrice;

  @NonNull
  public final LinearLayout lineUncertainPriceCard;

  @NonNull
  public final TextView normalPrice;

  public LinePriceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView lineInfoButton,
      @NonNull TextView linePrice, @NonNull LinearLayout lineUncertainPriceCard,
      @NonNull TextView normalPrice) {
    this.rootView = rootView;
    this.lineInfoButton = lineInfoButton;
    this.linePrice = linePrice;
    this.lineUncertainPriceCard = lineUncertainPriceCard;
    this.normalPrice = normalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached root and places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching is done by addView below, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_line_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePriceViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.lineInfoButton;
      ImageView lineInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoButton == null) {
        break missingId;
      }

      id = R.id.linePrice;
      TextView linePrice = ViewBindings.findChildViewById(rootView, id);
      if (linePrice == null) {
        break missingId;
      }

      // The root itself serves as this card, so there is no lookup or null check. rootView and
      // lineUncertainPriceCard are one object, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout lineUncertainPriceCard = (LinearLayout) rootView;

      id = R.id.normalPrice;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      return new LinePriceViewBinding((LinearLayout) rootView, lineInfoButton, linePrice,
          lineUncertainPriceCard, normalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
