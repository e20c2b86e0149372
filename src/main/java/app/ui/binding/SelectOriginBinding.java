/*
 * Binds the screen_select_origin layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree and calls bind. bind finds each child by id in field order. For three
 * included sections, it wraps the found view in that section's own binding by calling its bind, so
 * those fields hold bindings rather than views. The root is exposed twice, as rootView and
 * selectOriginRoot, which are the same object. Any missing id ends the lookups and surfaces as a
 * NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.core.ui.view.MapPinView;

import app.res.Layout;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectOriginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view found at this id, so the included section's views
   * are reached through this object rather than as fields here.
   */
  @NonNull
  public final AnnouncementBannerBinding announcementBannerRootCardView;

  @NonNull
  public final LoyaltyBannerBinding destinationLoyaltyBanner;

  @NonNull
  public final FrameLayout destinationMenuRow;

  @NonNull
  public final MyLocationComponentView myLocationComponentView;

  @NonNull
  public final MapPinView originPinImageView;

  @NonNull
  public final MaterialButton prebookReminderContainer;

  @NonNull
  public final MaterialButton selectOriginButton;

  /**
   * Same object as rootView. bind takes it from the cast root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout selectOriginRoot;

  @NonNull
  public final SelectOriginSafetyBinding selectOriginSafetyV3Section;

  @NonNull
  public final TooltipView selectOriginTooltip;

  @NonNull
  public final Guideline verticalCenterGuideline;

  public SelectOriginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnnouncementBannerBinding announcementBannerRootCardView,
      @NonNull LoyaltyBannerBinding destinationLoyaltyBanner,
      @NonNull FrameLayout destinationMenuRow,
      @NonNull MyLocationComponentView myLocationComponentView,
      @NonNull MapPinView originPinImageView,
      @NonNull MaterialButton prebookReminderContainer,
      @NonNull MaterialButton selectOriginButton, @NonNull ConstraintLayout selectOriginRoot,
      @NonNull SelectOriginSafetyBinding selectOriginSafetyV3Section,
      @NonNull TooltipView selectOriginTooltip, @NonNull Guideline verticalCenterGuideline) {
    this.rootView = rootView;
    this.announcementBannerRootCardView = announcementBannerRootCardView;
    this.destinationLoyaltyBanner = destinationLoyaltyBanner;
    this.destinationMenuRow = destinationMenuRow;
    this.myLocationComponentView = myLocationComponentView;
    this.originPinImageView = originPinImageView;
    this.prebookReminderContainer = prebookReminderContainer;
    this.selectOriginButton = selectOriginButton;
    this.selectOriginRoot = selectOriginRoot;
    this.selectOriginSafetyV3Section = selectOriginSafetyV3Section;
    this.selectOriginTooltip = selectOriginTooltip;
    this.verticalCenterGuideline = verticalCenterGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so addView below is the only place the root is attached.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(Layout.screen_select_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOriginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ResourceIds.announcementBannerRootCardView;
      // Fetched as a plain View because only its presence is checked here. The nested bind call
      // below turns it into a typed binding.
      View announcementBannerRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerRootCardView == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so it runs even if a later
      // child is missing and this method then throws.
      AnnouncementBannerBinding binding_announcementBannerRootCardView = AnnouncementBannerBinding.bind(announcementBannerRootCardView);

      id = ResourceIds.destinationLoyaltyBanner;
      View destinationLoyaltyBanner = ViewBindings.findChildViewById(rootView, id);
      if (destinationLoyaltyBanner == null) {
        break missingId;
      }
      LoyaltyBannerBinding binding_destinationLoyaltyBanner = LoyaltyBannerBinding.bind(destinationLoyaltyBanner);

      id = ResourceIds.destinationMenuRow;
      FrameLayout destinationMenuRow = ViewBindings.findChildViewById(rootView, id);
      if (destinationMenuRow == null) {
        break missingId;
      }

      id = ResourceIds.myLocationComponentView;
      MyLocationComponentView myLocationComponentView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationComponentView == null) {
        break missingId;
      }

      id = ResourceIds.originPinImageView;
      MapPinView originPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (originPinImageView == null) {
        break missingId;
      }

      id = ResourceIds.prebookReminderContainer;
      MaterialButton prebookReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (prebookReminderContainer == null) {
        break missingId;
      }

      id = ResourceIds.selectOriginButton;
      MaterialButton selectOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginButton == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself becomes selectOriginRoot. The cast throws
      // ClassCastException at this point if rootView is not a ConstraintLayout, after seven
      // lookups have already succeeded.
      ConstraintLayout selectOriginRoot = (ConstraintLayout) rootView;

      id = ResourceIds.selectOriginSafetyV3Section;
      View selectOriginSafetyV3Section = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginSafetyV3Section == null) {
        break missingId;
      }
      SelectOriginSafetyBinding binding_selectOriginSafetyV3Section = SelectOriginSafetyBinding.bind(selectOriginSafetyV3Section);

      id = ResourceIds.selectOriginTooltip;
      TooltipView selectOriginTooltip = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginTooltip == null) {
        break missingId;
      }

      id = ResourceIds.verticalCenterGuideline;
      // A Guideline is still a required child. A layout without this id makes bind throw just as
      // for any other missing view.
      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterGuideline == null) {
        break missingId;
      }

      // rootView is cast again here, but the same object already passed the cast at
      // selectOriginRoot, so this cast cannot fail.
      return new SelectOriginBinding((ConstraintLayout) rootView,
          binding_announcementBannerRootCardView, binding_destinationLoyaltyBanner,
          destinationMenuRow, myLocationComponentView, originPinImageView,
          prebookReminderContainer, selectOriginButton, selectOriginRoot,
          binding_selectOriginSafetyV3Section, selectOriginTooltip, verticalCenterGuideline);
    }
    // id holds the id assigned just before the failed lookup. The selectOriginRoot step assigns no
    // id, so it never appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
