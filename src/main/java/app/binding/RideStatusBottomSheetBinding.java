/*
 * Gives typed access to the dialog_ride_status_bottom_sheet layout: a RelativeLayout root with a
 * header image, header text, title text, description and a PrimaryButton for submitting. The
 * inflate overloads build the view tree, and bind checks the five children by id in declaration
 * order, building the holder only when none is missing. A missing child ends the search at once,
 * and the exception names that child's resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import taxi.tap30.core.ui.PrimaryButton;

public final class RideStatusBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView rideStatusBottomSheetHeaderImage;

  @NonNull
  public final TextView rideStatusBottomSheetHeaderText;

  /**
   * PrimaryButton is not a platform widget; if the view under this id is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PrimaryButton rideStatusBottomSheetSubmitButton;

  @NonNull
  public final TextView rideStatusBottomSheetTitleDescription;

  @NonNull
  public final TextView rideStatusBottomSheetTitleText;

  /**
   * Stores the five views without checks; callers that skip bind must supply views from the same
   * tree themselves.
   */
  public RideStatusBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull ImageView rideStatusBottomSheetHeaderImage,
      @NonNull TextView rideStatusBottomSheetHeaderText,
      @NonNull PrimaryButton rideStatusBottomSheetSubmitButton,
      @NonNull TextView rideStatusBottomSheetTitleDescription,
      @NonNull TextView rideStatusBottomSheetTitleText) {
    this.root = root;
    this.rideStatusBottomSheetHeaderImage = rideStatusBottomSheetHeaderImage;
    this.rideStatusBottomSheetHeaderText = rideStatusBottomSheetHeaderText;
    this.rideStatusBottomSheetSubmitButton = rideStatusBottomSheetSubmitButton;
    this.rideStatusBottomSheetTitleDescription = rideStatusBottomSheetTitleDescription;
    this.rideStatusBottomSheetTitleText = rideStatusBottomSheetTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RideStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true also requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_ride_status_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideStatusBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: with the description and the title both absent, the
    // description is checked first and its name goes into the message.
    missingId: {
      id = ViewIds.rideStatusBottomSheetHeaderImage;
      ImageView rideStatusBottomSheetHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetHeaderImage == null) {
        break missingId;
      }

      id = ViewIds.rideStatusBottomSheetHeaderText;
      TextView rideStatusBottomSheetHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetHeaderText == null) {
        break missingId;
      }

      id = ViewIds.rideStatusBottomSheetSubmitButton;
      PrimaryButton rideStatusBottomSheetSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.rideStatusBottomSheetTitleDescription;
      TextView rideStatusBottomSheetTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetTitleDescription == null) {
        break missingId;
      }

      id = ViewIds.rideStatusBottomSheetTitleText;
      TextView rideStatusBottomSheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusBottomSheetTitleText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the layout root is a RelativeLayout.
      return new RideStatusBottomSheetBinding((RelativeLayout) rootView,
          rideStatusBottomSheetHeaderImage, rideStatusBottomSheetHeaderText,
          rideStatusBottomSheetSubmitButton, rideStatusBottomSheetTitleDescription,
          rideStatusBottomSheetTitleText);
    }
    // getResourceName turns the leftover numeric id into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
