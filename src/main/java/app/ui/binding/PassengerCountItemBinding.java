/*
 * Binds the item_passenger_count row: its title, price, discount text and icon, plus the root
 * ConstraintLayout exposed a second time as passengerCountItemContainerConstraintLayout. inflate
 * creates the view tree, and bind resolves the four text and image children by id. A missing child
 * aborts binding with a NullPointerException that names the first one not found. The container
 * needs no lookup because it is the root itself, so a returned holder has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class PassengerCountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout passengerCountItemContainerConstraintLayout;

  @NonNull
  public final TextView passengerCountItemDiscount;

  @NonNull
  public final ImageView passengerCountItemIcon;

  @NonNull
  public final TextView passengerCountItemPrice;

  @NonNull
  public final TextView passengerCountItemTitle;

  /**
   * Does no checking of its own; bind is the path that verifies each view exists before calling
   * it.
   */
  public PassengerCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout passengerCountItemContainerConstraintLayout,
      @NonNull TextView passengerCountItemDiscount, @NonNull ImageView passengerCountItemIcon,
      @NonNull TextView passengerCountItemPrice, @NonNull TextView passengerCountItemTitle) {
    this.rootView = rootView;
    this.passengerCountItemContainerConstraintLayout = passengerCountItemContainerConstraintLayout;
    this.passengerCountItemDiscount = passengerCountItemDiscount;
    this.passengerCountItemIcon = passengerCountItemIcon;
    this.passengerCountItemPrice = passengerCountItemPrice;
    this.passengerCountItemTitle = passengerCountItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward means bind always receives
    // the layout's own root, not the parent it was added to.
    View root = inflater.inflate(Layout.item_passenger_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerCountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // here before any missing-id check runs.
      ConstraintLayout passengerCountItemContainerConstraintLayout = (ConstraintLayout) rootView;

      id = ResourceIds.passengerCountItemDiscount;
      TextView passengerCountItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemDiscount == null) {
        break missingId;
      }

      id = ResourceIds.passengerCountItemIcon;
      ImageView passengerCountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.passengerCountItemPrice;
      TextView passengerCountItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemPrice == null) {
        break missingId;
      }

      id = ResourceIds.passengerCountItemTitle;
      TextView passengerCountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountItemTitle == null) {
        break missingId;
      }

      return new PassengerCountItemBinding((ConstraintLayout) rootView,
          passengerCountItemContainerConstraintLayout, passengerCountItemDiscount,
          passengerCountItemIcon, passengerCountItemPrice, passengerCountItemTitle);
    }
    // Reached only through a break, with id holding the lookup that failed; for instance, if the
    // price view is absent but the discount and icon exist, id is passengerCountItemPrice and the
    // title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
