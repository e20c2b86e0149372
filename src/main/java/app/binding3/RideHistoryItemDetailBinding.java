/*
 * Binds the item_ride_history_item_detail layout, with a LinearLayout root, to three required text
 * views for a title, a unit and a value. inflate builds the tree, optionally attaches it, and
 * calls bind. bind returns the binding or throws naming the first text view it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taxi.tapsi.passenger.R;

public final class RideHistoryItemDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rideHistoryItemTitle;

  @NonNull
  public final TextView rideHistoryItemUnit;

  @NonNull
  public final TextView rideHistoryItemValue;

  public RideHistoryItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rideHistoryItemTitle, @NonNull TextView rideHistoryItemUnit,
      @NonNull TextView rideHistoryItemValue) {
    this.rootView = rootView;
    this.rideHistoryItemTitle = rideHistoryItemTitle;
    this.rideHistoryItemUnit = rideHistoryItemUnit;
    this.rideHistoryItemValue = rideHistoryItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideHistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideHistoryItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off here and handled by the branch below, so the view is added to the
    // parent at most once.
    View root = inflater.inflate(R.layout.item_ride_history_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideHistoryItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null lookup. Title, unit and value are checked in that
    // order.
    missingId: {
      id = R.id.rideHistoryItemTitle;
      TextView rideHistoryItemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItemTitle == null) {
        break missingId;
      }

      id = R.id.rideHistoryItemUnit;
      TextView rideHistoryItemUnit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItemUnit == null) {
        break missingId;
      }

      id = R.id.rideHistoryItemValue;
      TextView rideHistoryItemValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rideHistoryItemValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new RideHistoryItemDetailBinding((LinearLayout) rootView, rideHistoryItemTitle,
          rideHistoryItemUnit, rideHistoryItemValue);
    }
    // id is the last one assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
