/*
 * Inflates the screen_prebook_finding_driver_cancel_ride layout, or wraps one that is already
 * inflated, and exposes its ConstraintLayout root with six required children. These are a
 * SecondaryButton, a PrimaryButton, an inner container, two text views and a plain background
 * view. Both inflate overloads end in bind, which finds the children in a fixed order and builds
 * the binding only once all six are present; otherwise it throws with the first missing id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

import app.res.Layout;
import app.res.ResourceIds;

public final class PrebookBrateNorCancelRideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SecondaryButton cancelDialogButton;

  @NonNull
  public final PrimaryButton cancelRideRequestButton;

  /**
   * Field names are camelCase, but two of the id constants that bind reads are snake_case (this
   * one and the background view), so renaming either side means updating the lookup in bind as
   * well.
   */
  @NonNull
  public final ConstraintLayout layoutCancelRideBottomupContainer;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View viewCancelRideBottomupBackground;

  /**
   * Assigns without checks; bind is the path that guarantees non-null arguments taken from one
   * layout.
   */
  public PrebookBrateNorCancelRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButton cancelDialogButton,
      @NonNull PrimaryButton cancelRideRequestButton,
      @NonNull ConstraintLayout layoutCancelRideBottomupContainer, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull View viewCancelRideBottomupBackground) {
    this.rootView = rootView;
    this.cancelDialogButton = cancelDialogButton;
    this.cancelRideRequestButton = cancelRideRequestButton;
    this.layoutCancelRideBottomupContainer = layoutCancelRideBottomupContainer;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.viewCancelRideBottomupBackground = viewCancelRideBottomupBackground;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrebookBrateNorCancelRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrebookBrateNorCancelRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater hands back the layout's root rather than parent, which
    // is what bind needs. Attaching follows by hand, and parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(Layout.screen_prebook_finding_driver_cancel_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrebookBrateNorCancelRideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each break leaves id at the constant of the failed lookup. For example, if textView7 is
    // missing, id equals ResourceIds.textView7 when control reaches the throw, and the background
    // lookup is skipped.
    missingId: {
      id = ResourceIds.cancelDialogButton;
      SecondaryButton cancelDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialogButton == null) {
        break missingId;
      }

      id = ResourceIds.cancelRideRequestButton;
      PrimaryButton cancelRideRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideRequestButton == null) {
        break missingId;
      }

      id = ResourceIds.layout_cancel_ride_bottomup_container;
      ConstraintLayout layoutCancelRideBottomupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelRideBottomupContainer == null) {
        break missingId;
      }

      id = ResourceIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ResourceIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ResourceIds.view_cancel_ride_bottomup_background;
      View viewCancelRideBottomupBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelRideBottomupBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has passed.
      return new PrebookBrateNorCancelRideBinding((ConstraintLayout) rootView,
          cancelDialogButton, cancelRideRequestButton, layoutCancelRideBottomupContainer,
          textView6, textView7, viewCancelRideBottomupBackground);
    }
    // Resolves the failed id to its resource name, so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
