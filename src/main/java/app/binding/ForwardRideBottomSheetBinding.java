/*
 * Binds the forward-ride bottom sheet layout to typed fields, one of which is a nested binding
 * rather than a view. inflate builds the view tree and hands its root to bind. bind looks up six
 * children in a fixed order and wraps one with CalleVelEtaBinding.bind. It throws a
 * NullPointerException naming the first required ID it cannot find. The resulting object only
 * holds references set in the constructor.
 */
package app.binding;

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

import app.di2.LayoutIds;
import app.di2.ViewIds;

import taxi.tap30.core.ui.PrimaryButton;

public final class ForwardRideBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardBannerImage;

  @NonNull
  public final View calleVelBottomSheetHandlerView;

  /**
   * Holds a binding object built from the child found under ViewIds.forwardRideBottomSheetView,
   * not that view itself.
   */
  @NonNull
  public final CalleVelEtaBinding forwardRideBottomSheetView;

  @NonNull
  public final PrimaryButton forwardRideStatusBottomSheetSubmitButton;

  @NonNull
  public final TextView forwardRideStatusBottomSheetTitleDescription;

  @NonNull
  public final TextView forwardRideStatusBottomSheetTitleText;

  public ForwardRideBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardBannerImage,
      @NonNull View calleVelBottomSheetHandlerView,
      @NonNull CalleVelEtaBinding forwardRideBottomSheetView,
      @NonNull PrimaryButton forwardRideStatusBottomSheetSubmitButton,
      @NonNull TextView forwardRideStatusBottomSheetTitleDescription,
      @NonNull TextView forwardRideStatusBottomSheetTitleText) {
    this.rootView = rootView;
    this.forwardBannerImage = forwardBannerImage;
    this.calleVelBottomSheetHandlerView = calleVelBottomSheetHandlerView;
    this.forwardRideBottomSheetView = forwardRideBottomSheetView;
    this.forwardRideStatusBottomSheetSubmitButton = forwardRideStatusBottomSheetSubmitButton;
    this.forwardRideStatusBottomSheetTitleDescription = forwardRideStatusBottomSheetTitleDescription;
    this.forwardRideStatusBottomSheetTitleText = forwardRideStatusBottomSheetTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardRideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attachToParent only decides whether addView runs
    // afterwards. A true value with a null parent fails on parent.addView.
    View root = inflater.inflate(LayoutIds.dialog_forward_ride_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardRideBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the ID that failed. The order only
      // matters for which ID gets reported when several are absent.
      id = ViewIds.forwardBannerImage;
      ImageView forwardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardBannerImage == null) {
        break missingId;
      }

      id = ViewIds.calleVelBottomSheetHandlerView;
      View calleVelBottomSheetHandlerView = ViewBindings.findChildViewById(rootView, id);
      if (calleVelBottomSheetHandlerView == null) {
        break missingId;
      }

      id = ViewIds.forwardRideBottomSheetView;
      // The raw view is checked for null before it is wrapped, so an absent child under this ID is
      // reported through the shared error path below, not inside CalleVelEtaBinding.bind.
      View forwardRideBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideBottomSheetView == null) {
        break missingId;
      }
      CalleVelEtaBinding binding_forwardRideBottomSheetView = CalleVelEtaBinding.bind(forwardRideBottomSheetView);

      id = ViewIds.forwardRideStatusBottomSheetSubmitButton;
      PrimaryButton forwardRideStatusBottomSheetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.forwardRideStatusBottomSheetTitleDescription;
      TextView forwardRideStatusBottomSheetTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetTitleDescription == null) {
        break missingId;
      }

      id = ViewIds.forwardRideStatusBottomSheetTitleText;
      TextView forwardRideStatusBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (forwardRideStatusBottomSheetTitleText == null) {
        break missingId;
      }

      // rootView is cast only after every child is found. A root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-ID error.
      return new ForwardRideBottomSheetBinding((ConstraintLayout) rootView, forwardBannerImage,
          calleVelBottomSheetHandlerView, binding_forwardRideBottomSheetView,
          forwardRideStatusBottomSheetSubmitButton, forwardRideStatusBottomSheetTitleDescription,
          forwardRideStatusBottomSheetTitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
