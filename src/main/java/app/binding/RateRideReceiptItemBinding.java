/*
 * Inflates a layout with a LinearLayout root and binds that root and two text views into a holder.
 * The inflate overloads feed the root to bind, which resolves the two ids in order. It then builds
 * the holder, or throws naming the first id that is absent.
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

public final class RateRideReceiptItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rateReceiptItemFirst;

  @NonNull
  public final TextView rateReceiptItemSecond;

  public RateRideReceiptItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rateReceiptItemFirst, @NonNull TextView rateReceiptItemSecond) {
    this.rootView = rootView;
    this.rateReceiptItemFirst = rateReceiptItemFirst;
    this.rateReceiptItemSecond = rateReceiptItemSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateRideReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateRideReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row itself, which bind needs; passing the parent only lets it
    // shape the row's layout params.
    View root = inflater.inflate(LayoutIds.rate_ride_receipt_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateRideReceiptItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.rateReceiptItemFirst;
      TextView rateReceiptItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (rateReceiptItemFirst == null) {
        break missingId;
      }

      // Reached only when rateReceiptItemFirst was found; if both are missing, only the first id
      // appears in the message.
      id = ViewIds.rateReceiptItemSecond;
      TextView rateReceiptItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (rateReceiptItemSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after both lookups
      // have run.
      return new RateRideReceiptItemBinding((LinearLayout) rootView, rateReceiptItemFirst,
          rateReceiptItemSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
