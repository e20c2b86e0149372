/*
 * Binds the controller_cancel_ride tree: a LinearLayout root with a PrimaryButton, a
 * SecondaryButton, a RecyclerView and a LinearLayout held as toolbarCancelRide. bind looks up
 * those four children by id and also takes the root itself as linearlayoutCancelrideRootlayout,
 * then builds the binding. inflate feeds bind a freshly inflated tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for controller_cancel_ride
 */
public final class CancelRideBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PrimaryButton buttonCancelrideCancel;

  @NonNull
  public final SecondaryButton buttonCancelrideReturn;

  @NonNull
  public final LinearLayout linearlayoutCancelrideRootlayout;

  @NonNull
  public final RecyclerView recyclerviewCancelrideQAndA;

  /**
   * Typed as LinearLayout, so only LinearLayout members are reachable on it without a further
   * cast.
   */
  @NonNull
  public final LinearLayout toolbarCancelRide;

  public CancelRideBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton buttonCancelrideCancel,
      @NonNull SecondaryButton buttonCancelrideReturn,
      @NonNull LinearLayout linearlayoutCancelrideRootlayout,
      @NonNull RecyclerView recyclerviewCancelrideQAndA,
      @NonNull LinearLayout toolbarCancelRide) {
    this.rootView = rootView;
    this.buttonCancelrideCancel = buttonCancelrideCancel;
    this.buttonCancelrideReturn = buttonCancelrideReturn;
    this.linearlayoutCancelrideRootlayout = linearlayoutCancelrideRootlayout;
    this.recyclerviewCancelrideQAndA = recyclerviewCancelrideQAndA;
    this.toolbarCancelRide = toolbarCancelRide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView. When the flag is false, a
   * non-null parent only shapes the root's layout parameters.
   */
  @NonNull
  public static CancelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_cancel_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelRideBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order: PrimaryButton, SecondaryButton, RecyclerView, then toolbar
    // layout. id always holds the id of the most recent lookup, which is the one reported if that
    // lookup returned null.
    missingId: {
      id = R.id.button_cancelride_cancel;
      PrimaryButton buttonCancelrideCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelrideCancel == null) {
        break missingId;
      }

      id = R.id.button_cancelride_return;
      SecondaryButton buttonCancelrideReturn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelrideReturn == null) {
        break missingId;
      }

      // Not a lookup: the root is reused for this field, so linearlayoutCancelrideRootlayout and
      // rootView are the same object, and no id is set for it.
      LinearLayout linearlayoutCancelrideRootlayout = (LinearLayout) rootView;

      id = R.id.recyclerview_cancelride_q_and_a;
      RecyclerView recyclerviewCancelrideQAndA = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCancelrideQAndA == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel_ride;
      LinearLayout toolbarCancelRide = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelRide == null) {
        break missingId;
      }

      return new CancelRideBinding((LinearLayout) rootView, buttonCancelrideCancel,
          buttonCancelrideReturn, linearlayoutCancelrideRootlayout, recyclerviewCancelrideQAndA,
          toolbarCancelRide);
    }
    // Example: with both buttons present and the RecyclerView absent, id is
    // R.id.recyclerview_cancelride_q_and_a, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
