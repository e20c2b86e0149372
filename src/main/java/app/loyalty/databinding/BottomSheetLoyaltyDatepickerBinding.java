/*
 * Binds the children of the loyalty date-picker bottom sheet layout to typed final fields. inflate
 * builds the view tree, optionally adds it to a parent, then hands the root to bind. bind finds
 * each required child by id and either constructs the binding or throws, naming the first id it
 * could not find. The root ConstraintLayout is exposed twice, as rootView and as
 * DatePickerDialogEnableViewGroup.
 */
package app.loyalty.databinding;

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
import taxi.tap30.passenger.feature.loyalty.ui.widget.datepicker.LocaleBasedDatePicker;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class BottomSheetLoyaltyDatepickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView BirthDateTextView;

  @NonNull
  public final PrimaryButton ConfirmBirthDateButton;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout DatePickerDialogEnableViewGroup;

  @NonNull
  public final LocaleBasedDatePicker localeBasedDatePicker;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final View view5;

  /**
   * Assigns the references as given without checks; bind is the path that ensures each one is
   * non-null.
   */
  public BottomSheetLoyaltyDatepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BirthDateTextView, @NonNull PrimaryButton ConfirmBirthDateButton,
      @NonNull ConstraintLayout DatePickerDialogEnableViewGroup,
      @NonNull LocaleBasedDatePicker localeBasedDatePicker, @NonNull TextView textView11,
      @NonNull View view5) {
    this.rootView = rootView;
    this.BirthDateTextView = BirthDateTextView;
    this.ConfirmBirthDateButton = ConfirmBirthDateButton;
    this.DatePickerDialogEnableViewGroup = DatePickerDialogEnableViewGroup;
    this.localeBasedDatePicker = localeBasedDatePicker;
    this.textView11 = textView11;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoyaltyDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoyaltyDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching is left to addView so it happens only on request. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.bottomsheet_loyalty_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoyaltyDatepickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error below.
    int id;
    // Lookups run in field order and the block is left at the first null, with id still holding
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = ViewIds.BirthDateTextView;
      TextView BirthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (BirthDateTextView == null) {
        break missingId;
      }

      id = ViewIds.ConfirmBirthDateButton;
      PrimaryButton ConfirmBirthDateButton = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmBirthDateButton == null) {
        break missingId;
      }

      // The root view itself is this group.
      ConstraintLayout DatePickerDialogEnableViewGroup = (ConstraintLayout) rootView;

      id = ViewIds.localeBasedDatePicker;
      LocaleBasedDatePicker localeBasedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (localeBasedDatePicker == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new BottomSheetLoyaltyDatepickerBinding((ConstraintLayout) rootView,
          BirthDateTextView, ConfirmBirthDateButton, DatePickerDialogEnableViewGroup,
          localeBasedDatePicker, textView11, view5);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
