/*
 * Exposes the screen_passenger_count layout's help chip, list and title as typed fields on a
 * LinearLayout root. inflate builds the tree, and bind looks up the three children in order. It
 * constructs the holder only when all three are present; otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import app.res.Layout;
import app.res.ResourceIds;

public final class PassengerCountScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Chip passengerCountHelpChip;

  @NonNull
  public final RecyclerView passengerCountListRecyclerView;

  @NonNull
  public final TextView passengerCountTitleTextView;

  public PassengerCountScreenBinding(@NonNull LinearLayout rootView,
      @NonNull Chip passengerCountHelpChip,
      @NonNull RecyclerView passengerCountListRecyclerView,
      @NonNull TextView passengerCountTitleTextView) {
    this.rootView = rootView;
    this.passengerCountHelpChip = passengerCountHelpChip;
    this.passengerCountListRecyclerView = passengerCountListRecyclerView;
    this.passengerCountTitleTextView = passengerCountTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached and with no parent, so a caller that later adds getRoot() to a
    // container is responsible for that step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.screen_passenger_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerCountScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so after a break id names exactly the view that
    // returned null.
    missingId: {
      id = ResourceIds.passengerCountHelpChip;
      Chip passengerCountHelpChip = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountHelpChip == null) {
        break missingId;
      }

      id = ResourceIds.passengerCountListRecyclerView;
      // A view that is found but is not a RecyclerView fails here with a ClassCastException rather
      // than the missing-id error.
      RecyclerView passengerCountListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountListRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.passengerCountTitleTextView;
      TextView passengerCountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCountTitleTextView == null) {
        break missingId;
      }

      // rootView is cast only now; the layout's top element must be a LinearLayout even though no
      // lookup checks it.
      return new PassengerCountScreenBinding((LinearLayout) rootView, passengerCountHelpChip,
          passengerCountListRecyclerView, passengerCountTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
