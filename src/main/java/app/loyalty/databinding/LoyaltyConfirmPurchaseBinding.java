/*
 * Holds typed references to the views of the confirm-purchase screen layout, so callers use fields
 * instead of looking views up by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and builds the instance
 * only when all are present; otherwise it throws an error naming the first id it did not find. The
 * root is cast to ConstraintLayout and also serves as loyaltyConfirmPurchaseLayout, and every
 * field is final and set only by the constructor.
 */
package app.loyalty.databinding;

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

import app.resources14.LayoutIds;
import app.resources14.ViewIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class LoyaltyConfirmPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View loyaltyConfirmBack;

  @NonNull
  public final PrimaryButton loyaltyConfirmPurchaseAcceptButton;

  @NonNull
  public final SecondaryButton loyaltyConfirmPurchaseBackButton;

  @NonNull
  public final TextView loyaltyConfirmPurchaseDescriptionTextView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both, so changes
   * made through either field affect one layout.
   */
  @NonNull
  public final ConstraintLayout loyaltyConfirmPurchaseLayout;

  @NonNull
  public final ImageView loyaltyConfirmPurchaseLogoImageView;

  @NonNull
  public final TextView loyaltyConfirmPurchaseSummaryTextView;

  @NonNull
  public final TextView loyaltyConfirmPurchaseTitleTextView;

  @NonNull
  public final ConstraintLayout loyaltyStarGuideContainer;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one was
   * found before calling this.
   */
  public LoyaltyConfirmPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loyaltyConfirmBack,
      @NonNull PrimaryButton loyaltyConfirmPurchaseAcceptButton,
      @NonNull SecondaryButton loyaltyConfirmPurchaseBackButton,
      @NonNull TextView loyaltyConfirmPurchaseDescriptionTextView,
      @NonNull ConstraintLayout loyaltyConfirmPurchaseLayout,
      @NonNull ImageView loyaltyConfirmPurchaseLogoImageView,
      @NonNull TextView loyaltyConfirmPurchaseSummaryTextView,
      @NonNull TextView loyaltyConfirmPurchaseTitleTextView,
      @NonNull ConstraintLayout loyaltyStarGuideContainer) {
    this.rootView = rootView;
    this.loyaltyConfirmBack = loyaltyConfirmBack;
    this.loyaltyConfirmPurchaseAcceptButton = loyaltyConfirmPurchaseAcceptButton;
    this.loyaltyConfirmPurchaseBackButton = loyaltyConfirmPurchaseBackButton;
    this.loyaltyConfirmPurchaseDescriptionTextView = loyaltyConfirmPurchaseDescriptionTextView;
    this.loyaltyConfirmPurchaseLayout = loyaltyConfirmPurchaseLayout;
    this.loyaltyConfirmPurchaseLogoImageView = loyaltyConfirmPurchaseLogoImageView;
    this.loyaltyConfirmPurchaseSummaryTextView = loyaltyConfirmPurchaseSummaryTextView;
    this.loyaltyConfirmPurchaseTitleTextView = loyaltyConfirmPurchaseTitleTextView;
    this.loyaltyStarGuideContainer = loyaltyStarGuideContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // here and attaching, if asked, happens in the next step.
    View root = inflater.inflate(LayoutIds.screen_loyalty_confirm_purchase, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyConfirmPurchaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      id = ViewIds.loyaltyConfirmBack;
      View loyaltyConfirmBack = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmBack == null) {
        break missingId;
      }

      id = ViewIds.loyaltyConfirmPurchaseAcceptButton;
      // The assignment casts the found view to PrimaryButton, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      PrimaryButton loyaltyConfirmPurchaseAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseAcceptButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyConfirmPurchaseBackButton;
      SecondaryButton loyaltyConfirmPurchaseBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseBackButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyConfirmPurchaseDescriptionTextView;
      TextView loyaltyConfirmPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseDescriptionTextView == null) {
        break missingId;
      }

      // The root itself is this layout, so no lookup is made; the cast throws ClassCastException
      // if the root is not a ConstraintLayout, before the remaining ids are checked.
      ConstraintLayout loyaltyConfirmPurchaseLayout = (ConstraintLayout) rootView;

      id = ViewIds.loyaltyConfirmPurchaseLogoImageView;
      ImageView loyaltyConfirmPurchaseLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseLogoImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyConfirmPurchaseSummaryTextView;
      TextView loyaltyConfirmPurchaseSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseSummaryTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyConfirmPurchaseTitleTextView;
      TextView loyaltyConfirmPurchaseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyConfirmPurchaseTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarGuideContainer;
      ConstraintLayout loyaltyStarGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarGuideContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field.
      return new LoyaltyConfirmPurchaseBinding((ConstraintLayout) rootView, loyaltyConfirmBack,
          loyaltyConfirmPurchaseAcceptButton, loyaltyConfirmPurchaseBackButton,
          loyaltyConfirmPurchaseDescriptionTextView, loyaltyConfirmPurchaseLayout,
          loyaltyConfirmPurchaseLogoImageView, loyaltyConfirmPurchaseSummaryTextView,
          loyaltyConfirmPurchaseTitleTextView, loyaltyStarGuideContainer);
    }
    // Turns the failed id into its full resource name, so if the accept button is the first one
    // missing, the name ends in id/loyaltyConfirmPurchaseAcceptButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in the order above, so when several children are absent the message names only
    // the earliest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
