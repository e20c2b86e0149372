/*
 * Binds the content_in_ride_bottom_sheet_related layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id, wraps the included
 * sections in their own bindings, and calls the constructor only once every lookup has succeeded.
 * Otherwise it throws, naming the first id it could not find. After construction the object only
 * holds final references and never searches the tree again.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tapsi.passenger.R;

/**
 * Holds the views of content_in_ride_bottom_sheet_related. Three included sections are exposed as
 * their own bindings. Built through bind, every field is non-null, and
 * gallaRoBottomSheetRelatedContainer is the same object as rootView.
 */
public final class BottomSheetRelatedBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns. bind obtains it by casting the view it
   * receives, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView gallaRoAddTipContainer;

  @NonNull
  public final TextView gallaRoAttribution;

  @NonNull
  public final View gallaRoBottomSheetHandle;

  @NonNull
  public final ConstraintLayout gallaRoBottomSheetRelatedContainer;

  @NonNull
  public final View gallaRoBottomSheetShadow;

  @NonNull
  public final TextView gallaRoEditTipAmount;

  @NonNull
  public final CardView gallaRoEditTipContainer;

  @NonNull
  public final TextView gallaRoEditTipCurrency;

  @NonNull
  public final ImageView gallaRoEditTipImage;

  @NonNull
  public final TextView gallaRoEditTipTitle;

  @NonNull
  public final LinearLayout gallaRoFabLayout;

  @NonNull
  public final MyLocationComponentView gallaRoMyLocationComponentView;

  /**
   * Wraps the included section found under R.id.gallaRoSafetySection. Views inside that section
   * are reached through this nested binding, not through fields of this class.
   */
  @NonNull
  public final GallaroSafetyBinding gallaRoSafetySection;

  @NonNull
  public final SafetyV3Binding gallaRoSafetyV3Section;

  @NonNull
  public final CardView gallaRoShareRideCardContainer;

  @NonNull
  public final GallaroShareRideReminderBinding gallaRoShareRideReminderSection;

  /**
   * Stores the arguments without checks. Direct callers must supply views from one inflated
   * layout, with rootView and gallaRoBottomSheetRelatedContainer being the same root, as bind does.
   */
  public BottomSheetRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView gallaRoAddTipContainer, @NonNull TextView gallaRoAttribution,
      @NonNull View gallaRoBottomSheetHandle,
      @NonNull ConstraintLayout gallaRoBottomSheetRelatedContainer,
      @NonNull View gallaRoBottomSheetShadow, @NonNull TextView gallaRoEditTipAmount,
      @NonNull CardView gallaRoEditTipContainer, @NonNull TextView gallaRoEditTipCurrency,
      @NonNull ImageView gallaRoEditTipImage, @NonNull TextView gallaRoEditTipTitle,
      @NonNull LinearLayout gallaRoFabLayout,
      @NonNull MyLocationComponentView gallaRoMyLocationComponentView,
      @NonNull GallaroSafetyBinding gallaRoSafetySection,
      @NonNull SafetyV3Binding gallaRoSafetyV3Section,
      @NonNull CardView gallaRoShareRideCardContainer,
      @NonNull GallaroShareRideReminderBinding gallaRoShareRideReminderSection) {
    this.rootView = rootView;
    this.gallaRoAddTipContainer = gallaRoAddTipContainer;
    this.gallaRoAttribution = gallaRoAttribution;
    this.gallaRoBottomSheetHandle = gallaRoBottomSheetHandle;
    this.gallaRoBottomSheetRelatedContainer = gallaRoBottomSheetRelatedContainer;
    this.gallaRoBottomSheetShadow = gallaRoBottomSheetShadow;
    this.gallaRoEditTipAmount = gallaRoEditTipAmount;
    this.gallaRoEditTipContainer = gallaRoEditTipContainer;
    this.gallaRoEditTipCurrency = gallaRoEditTipCurrency;
    this.gallaRoEditTipImage = gallaRoEditTipImage;
    this.gallaRoEditTipTitle = gallaRoEditTipTitle;
    this.gallaRoFabLayout = gallaRoFabLayout;
    this.gallaRoMyLocationComponentView = gallaRoMyLocationComponentView;
    this.gallaRoSafetySection = gallaRoSafetySection;
    this.gallaRoSafetyV3Section = gallaRoSafetyV3Section;
    this.gallaRoShareRideCardContainer = gallaRoShareRideCardContainer;
    this.gallaRoShareRideReminderSection = gallaRoShareRideReminderSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build the root's layout params from, and
    // nothing is attached. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and the layout's own top view is returned instead of the parent, which is what bind
    // needs. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.content_in_ride_bottom_sheet_related, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRelatedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, so only a
    // complete set of views reaches the return inside. Lookups run in a fixed order, so when
    // several views are absent, only the first in that order is reported.
    missingId: {
      id = R.id.gallaRoAddTipContainer;
      // findChildViewById searches below rootView and takes its result type from the variable it
      // is assigned to. A view with this id but a different class therefore fails with a
      // ClassCastException at this assignment instead of yielding null.
      CardView gallaRoAddTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoAddTipContainer == null) {
        break missingId;
      }

      id = R.id.gallaRoAttribution;
      TextView gallaRoAttribution = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoAttribution == null) {
        break missingId;
      }

      id = R.id.gallaRoBottomSheetHandle;
      View gallaRoBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoBottomSheetHandle == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and id is left unchanged. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any later lookup
      // runs.
      ConstraintLayout gallaRoBottomSheetRelatedContainer = (ConstraintLayout) rootView;

      id = R.id.gallaRoBottomSheetShadow;
      View gallaRoBottomSheetShadow = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoBottomSheetShadow == null) {
        break missingId;
      }

      id = R.id.gallaRoEditTipAmount;
      TextView gallaRoEditTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoEditTipAmount == null) {
        break missingId;
      }

      id = R.id.gallaRoEditTipContainer;
      CardView gallaRoEditTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoEditTipContainer == null) {
        break missingId;
      }

      id = R.id.gallaRoEditTipCurrency;
      TextView gallaRoEditTipCurrency = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoEditTipCurrency == null) {
        break missingId;
      }

      id = R.id.gallaRoEditTipImage;
      ImageView gallaRoEditTipImage = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoEditTipImage == null) {
        break missingId;
      }

      id = R.id.gallaRoEditTipTitle;
      TextView gallaRoEditTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoEditTipTitle == null) {
        break missingId;
      }

      id = R.id.gallaRoFabLayout;
      LinearLayout gallaRoFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoFabLayout == null) {
        break missingId;
      }

      id = R.id.gallaRoMyLocationComponentView;
      MyLocationComponentView gallaRoMyLocationComponentView = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoMyLocationComponentView == null) {
        break missingId;
      }

      id = R.id.gallaRoSafetySection;
      View gallaRoSafetySection = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoSafetySection == null) {
        break missingId;
      }
      // The included view is bound only after its own lookup succeeded. Any exception from the
      // nested bind leaves this method unchanged, since nothing here catches it.
      GallaroSafetyBinding binding_gallaRoSafetySection = GallaroSafetyBinding.bind(gallaRoSafetySection);

      id = R.id.gallaRoSafetyV3Section;
      View gallaRoSafetyV3Section = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoSafetyV3Section == null) {
        break missingId;
      }
      // Same pattern as the safety section: look up the included root, then bind it. The raw View
      // is not stored, only the nested binding.
      SafetyV3Binding binding_gallaRoSafetyV3Section = SafetyV3Binding.bind(gallaRoSafetyV3Section);

      id = R.id.gallaRoShareRideCardContainer;
      CardView gallaRoShareRideCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoShareRideCardContainer == null) {
        break missingId;
      }

      id = R.id.gallaRoShareRideReminderSection;
      View gallaRoShareRideReminderSection = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoShareRideReminderSection == null) {
        break missingId;
      }
      GallaroShareRideReminderBinding binding_gallaRoShareRideReminderSection = GallaroShareRideReminderBinding.bind(gallaRoShareRideReminderSection);

      // rootView is cast again rather than reusing the container local, so the first and fifth
      // arguments are the same object, which the constructor's contract requires.
      return new BottomSheetRelatedBinding((ConstraintLayout) rootView, gallaRoAddTipContainer,
          gallaRoAttribution, gallaRoBottomSheetHandle, gallaRoBottomSheetRelatedContainer,
          gallaRoBottomSheetShadow, gallaRoEditTipAmount, gallaRoEditTipContainer, gallaRoEditTipCurrency,
          gallaRoEditTipImage, gallaRoEditTipTitle, gallaRoFabLayout, gallaRoMyLocationComponentView,
          binding_gallaRoSafetySection, binding_gallaRoSafetyV3Section, gallaRoShareRideCardContainer,
          binding_gallaRoShareRideReminderSection);
    }
    // Reached only through a break, so id names the lookup that returned null. getResourceName
    // yields the full package:id/entry form, for example ending in id/gallaRoAttribution when the
    // attribution text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
