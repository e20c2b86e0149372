/*
 * Binds the tier-upgrade screen layout to typed fields under a ConstraintLayout root: a tier state
 * view, a scroll container, two images, three texts and a next button. Callers either inflate the
 * layout, which builds and optionally attaches the tree before binding, or call bind on an
 * existing root. bind checks all eight children in declaration order and fails on the first one
 * missing, so a successful binding always has every field set.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.feature.loyalty.ui.widget.LoyaltyTiersStateView;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

/**
 * Fields are final and set once by the constructor; getRoot returns the same root that bind
 * received.
 */
public final class ScreenLoyaltyTierUpgradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field and the id are both LoyaltyTierStateView, while the class is LoyaltyTiersStateView.
   */
  @NonNull
  public final LoyaltyTiersStateView LoyaltyTierStateView;

  @NonNull
  public final ScrollView loyaltyTierChangesScrollContainer;

  @NonNull
  public final ImageView loyaltyTierUpgradeBackgroundImageView;

  @NonNull
  public final TextView loyaltyTierUpgradeDescriptionTextView;

  @NonNull
  public final ImageView loyaltyTierUpgradeHeaderImageView;

  @NonNull
  public final PrimaryButton loyaltyTierUpgradeNextButton;

  @NonNull
  public final TextView loyaltyTierUpgradeTitleTextView;

  @NonNull
  public final TextView loyaltyTierUpgradeWelcomeTextView;

  /**
   * Takes already-resolved views and stores them unchanged; bind is the path that checks each one
   * exists.
   */
  public ScreenLoyaltyTierUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoyaltyTiersStateView LoyaltyTierStateView,
      @NonNull ScrollView loyaltyTierChangesScrollContainer,
      @NonNull ImageView loyaltyTierUpgradeBackgroundImageView,
      @NonNull TextView loyaltyTierUpgradeDescriptionTextView,
      @NonNull ImageView loyaltyTierUpgradeHeaderImageView,
      @NonNull PrimaryButton loyaltyTierUpgradeNextButton,
      @NonNull TextView loyaltyTierUpgradeTitleTextView,
      @NonNull TextView loyaltyTierUpgradeWelcomeTextView) {
    this.rootView = rootView;
    this.LoyaltyTierStateView = LoyaltyTierStateView;
    this.loyaltyTierChangesScrollContainer = loyaltyTierChangesScrollContainer;
    this.loyaltyTierUpgradeBackgroundImageView = loyaltyTierUpgradeBackgroundImageView;
    this.loyaltyTierUpgradeDescriptionTextView = loyaltyTierUpgradeDescriptionTextView;
    this.loyaltyTierUpgradeHeaderImageView = loyaltyTierUpgradeHeaderImageView;
    this.loyaltyTierUpgradeNextButton = loyaltyTierUpgradeNextButton;
    this.loyaltyTierUpgradeTitleTextView = loyaltyTierUpgradeTitleTextView;
    this.loyaltyTierUpgradeWelcomeTextView = loyaltyTierUpgradeWelcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyTierUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyTierUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflater from attaching, while parent, when
    // given, still supplies layout params. A true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(LayoutIds.screen_loyalty_tier_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end means rootView must be a ConstraintLayout, otherwise a ClassCastException
   * follows once every child is found.
   */
  @NonNull
  public static ScreenLoyaltyTierUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the error below.
    int id;
    // Each step sets id before its lookup, so on a break id names the failed view. For example, if
    // loyaltyTierUpgradeHeaderImageView is absent, the first four lookups succeed and the fifth
    // breaks. The last three are never searched, and the message names the header image id.
    missingId: {
      id = ViewIds.LoyaltyTierStateView;
      LoyaltyTiersStateView LoyaltyTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyTierStateView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierChangesScrollContainer;
      ScrollView loyaltyTierChangesScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierChangesScrollContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierUpgradeBackgroundImageView;
      ImageView loyaltyTierUpgradeBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeBackgroundImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierUpgradeDescriptionTextView;
      TextView loyaltyTierUpgradeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierUpgradeHeaderImageView;
      ImageView loyaltyTierUpgradeHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeHeaderImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierUpgradeNextButton;
      PrimaryButton loyaltyTierUpgradeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeNextButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierUpgradeTitleTextView;
      TextView loyaltyTierUpgradeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTierUpgradeWelcomeTextView;
      TextView loyaltyTierUpgradeWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTierUpgradeWelcomeTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ScreenLoyaltyTierUpgradeBinding((ConstraintLayout) rootView,
          LoyaltyTierStateView, loyaltyTierChangesScrollContainer,
          loyaltyTierUpgradeBackgroundImageView, loyaltyTierUpgradeDescriptionTextView,
          loyaltyTierUpgradeHeaderImageView, loyaltyTierUpgradeNextButton,
          loyaltyTierUpgradeTitleTextView, loyaltyTierUpgradeWelcomeTextView);
    }
    // Converts the int id into a package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
