/*
 * Binds the ride safety bottom-up layout, a FrameLayout root, to typed fields for its two buttons,
 * its container, four text views and five plain views. Callers either inflate it through one of
 * the two inflate methods or hand an already inflated root to bind. bind resolves the twelve
 * children one by one in the fixed order of the fields and constructs the holder only after all
 * are found, so a holder built by bind has no null field. A missing child ends the lookup at once
 * with a NullPointerException whose message carries that child's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

public final class RideSafetyBottomUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonRidesafetybottomupSos;

  @NonNull
  public final SecondaryButton buttonRidesafetybottomupSupport;

  /**
   * This container is a child found by id, not the root; the root is the FrameLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRidesafetybottomupContainer;

  /**
   * These are plain TextView fields, while the two title fields below are AppCompatTextView. The
   * field type decides which cast the lookup in bind performs.
   */
  @NonNull
  public final TextView textViewRidesafetybottomupDescription;

  @NonNull
  public final TextView textViewRidesafetybottomupEducationdescription;

  @NonNull
  public final AppCompatTextView textViewRidesafetybottomupEducationtitle;

  @NonNull
  public final AppCompatTextView textViewRidesafetybottomupTitle;

  /**
   * The five fields typed as plain View need no cast beyond View, so bind accepts any view type
   * under these ids.
   */
  @NonNull
  public final View viewRidesafetybottomupBackground;

  @NonNull
  public final View viewRidesafetybottomupDivider1;

  @NonNull
  public final View viewRidesafetybottomupDivider2;

  @NonNull
  public final View viewRidesafetybottomupEducationoverlay;

  @NonNull
  public final View viewRidesafetybottomupSharerideoverlay;

  /**
   * Takes the root and the twelve children in the same order as the fields. bind passes them
   * positionally, so any reordering here must be matched there.
   */
  public RideSafetyBottomUpBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonRidesafetybottomupSos,
      @NonNull SecondaryButton buttonRidesafetybottomupSupport,
      @NonNull ConstraintLayout layoutRidesafetybottomupContainer,
      @NonNull TextView textViewRidesafetybottomupDescription,
      @NonNull TextView textViewRidesafetybottomupEducationdescription,
      @NonNull AppCompatTextView textViewRidesafetybottomupEducationtitle,
      @NonNull AppCompatTextView textViewRidesafetybottomupTitle,
      @NonNull View viewRidesafetybottomupBackground, @NonNull View viewRidesafetybottomupDivider1,
      @NonNull View viewRidesafetybottomupDivider2,
      @NonNull View viewRidesafetybottomupEducationoverlay,
      @NonNull View viewRidesafetybottomupSharerideoverlay) {
    this.rootView = rootView;
    this.buttonRidesafetybottomupSos = buttonRidesafetybottomupSos;
    this.buttonRidesafetybottomupSupport = buttonRidesafetybottomupSupport;
    this.layoutRidesafetybottomupContainer = layoutRidesafetybottomupContainer;
    this.textViewRidesafetybottomupDescription = textViewRidesafetybottomupDescription;
    this.textViewRidesafetybottomupEducationdescription = textViewRidesafetybottomupEducationdescription;
    this.textViewRidesafetybottomupEducationtitle = textViewRidesafetybottomupEducationtitle;
    this.textViewRidesafetybottomupTitle = textViewRidesafetybottomupTitle;
    this.viewRidesafetybottomupBackground = viewRidesafetybottomupBackground;
    this.viewRidesafetybottomupDivider1 = viewRidesafetybottomupDivider1;
    this.viewRidesafetybottomupDivider2 = viewRidesafetybottomupDivider2;
    this.viewRidesafetybottomupEducationoverlay = viewRidesafetybottomupEducationoverlay;
    this.viewRidesafetybottomupSharerideoverlay = viewRidesafetybottomupSharerideoverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideSafetyBottomUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, and the caller adds getRoot() wherever it should
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideSafetyBottomUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater create matching layout parameters for the root. Attaching
    // is left to the addView below so it happens only when asked, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.controller_ride_safety_bottom_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideSafetyBottomUpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, each searching the root's descendants by id. The first null
      // breaks out, so later children are not searched at all.
      id = R.id.button_ridesafetybottomup_sos;
      MaterialButton buttonRidesafetybottomupSos = ViewBindings.findChildViewById(rootView, id);
      if (buttonRidesafetybottomupSos == null) {
        break missingId;
      }

      id = R.id.button_ridesafetybottomup_support;
      SecondaryButton buttonRidesafetybottomupSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonRidesafetybottomupSupport == null) {
        break missingId;
      }

      id = R.id.layout_ridesafetybottomup_container;
      ConstraintLayout layoutRidesafetybottomupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidesafetybottomupContainer == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_description;
      TextView textViewRidesafetybottomupDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupDescription == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_educationdescription;
      TextView textViewRidesafetybottomupEducationdescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupEducationdescription == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_educationtitle;
      // findChildViewById is generic, so the result is cast to AppCompatTextView at this
      // assignment. A view of another type under this id throws ClassCastException here, not the
      // NullPointerException below.
      AppCompatTextView textViewRidesafetybottomupEducationtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupEducationtitle == null) {
        break missingId;
      }

      id = R.id.textView_ridesafetybottomup_title;
      AppCompatTextView textViewRidesafetybottomupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRidesafetybottomupTitle == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_background;
      View viewRidesafetybottomupBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupBackground == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_divider1;
      View viewRidesafetybottomupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupDivider1 == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_divider2;
      View viewRidesafetybottomupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupDivider2 == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_educationoverlay;
      View viewRidesafetybottomupEducationoverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupEducationoverlay == null) {
        break missingId;
      }

      id = R.id.view_ridesafetybottomup_sharerideoverlay;
      View viewRidesafetybottomupSharerideoverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewRidesafetybottomupSharerideoverlay == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout. It is cast only after all twelve lookups succeed,
      // so a wrong root type surfaces after, not before, any missing-child error.
      return new RideSafetyBottomUpBinding((FrameLayout) rootView, buttonRidesafetybottomupSos,
          buttonRidesafetybottomupSupport, layoutRidesafetybottomupContainer,
          textViewRidesafetybottomupDescription, textViewRidesafetybottomupEducationdescription,
          textViewRidesafetybottomupEducationtitle, textViewRidesafetybottomupTitle,
          viewRidesafetybottomupBackground, viewRidesafetybottomupDivider1,
          viewRidesafetybottomupDivider2, viewRidesafetybottomupEducationoverlay,
          viewRidesafetybottomupSharerideoverlay);
    }
    // Example: if only view_ridesafetybottomup_divider2 is absent, the first nine lookups succeed
    // and the tenth breaks. The message then ends with the resource name of divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
