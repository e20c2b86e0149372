/*
 * Binds the screen_loyalty_purchase_item layout: a ConstraintLayout root holding a scroll view,
 * text and image views, a submit container, a separator, a toolbar view and two included
 * sub-layouts. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * fourteen ids in a fixed order and wraps the two included layouts in their own binding types. It
 * returns one instance with every field set, or throws naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.common.BackButtonBinding;
import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyPurchaseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the binding built from the view found under layout_loyalty_score_dark, not that raw view
   * itself.
   */
  @NonNull
  public final LoyaltyScoreBinding layoutLoyaltyScoreDark;

  /**
   * Also a nested binding, of type BackButtonBinding, built from the view with id
   * loyaltyPurchaseBackImageView.
   */
  @NonNull
  public final BackButtonBinding loyaltyPurchaseBackImageView;

  @NonNull
  public final TextView loyaltyPurchaseBuyTextView;

  @NonNull
  public final TextView loyaltyPurchaseCostTextView;

  @NonNull
  public final TextView loyaltyPurchaseDescriptionTextView;

  @NonNull
  public final TextView loyaltyPurchaseInsufficientStarTextView;

  @NonNull
  public final ImageView loyaltyPurchaseLogoImageView;

  @NonNull
  public final View loyaltyPurchaseSeparatorView;

  @NonNull
  public final ImageView loyaltyPurchaseStarImageView;

  @NonNull
  public final ConstraintLayout loyaltyPurchaseSubmitButton;

  @NonNull
  public final TextView loyaltyPurchaseSummaryTextView;

  @NonNull
  public final TextView loyaltyPurchaseTitleTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View loyaltyPurchaseToolbar;

  @NonNull
  public final NestedScrollView scrollView2;

  /**
   * Stores the references as given with no checks of its own; only the path through bind confirms
   * that each one was found.
   */
  public LoyaltyPurchaseItemBinding(@NonNull ConstraintLayout root,
      @NonNull LoyaltyScoreBinding layoutLoyaltyScoreDark,
      @NonNull BackButtonBinding loyaltyPurchaseBackImageView,
      @NonNull TextView loyaltyPurchaseBuyTextView, @NonNull TextView loyaltyPurchaseCostTextView,
      @NonNull TextView loyaltyPurchaseDescriptionTextView,
      @NonNull TextView loyaltyPurchaseInsufficientStarTextView,
      @NonNull ImageView loyaltyPurchaseLogoImageView, @NonNull View loyaltyPurchaseSeparatorView,
      @NonNull ImageView loyaltyPurchaseStarImageView,
      @NonNull ConstraintLayout loyaltyPurchaseSubmitButton,
      @NonNull TextView loyaltyPurchaseSummaryTextView,
      @NonNull TextView loyaltyPurchaseTitleTextView, @NonNull View loyaltyPurchaseToolbar,
      @NonNull NestedScrollView scrollView2) {
    this.root = root;
    this.layoutLoyaltyScoreDark = layoutLoyaltyScoreDark;
    this.loyaltyPurchaseBackImageView = loyaltyPurchaseBackImageView;
    this.loyaltyPurchaseBuyTextView = loyaltyPurchaseBuyTextView;
    this.loyaltyPurchaseCostTextView = loyaltyPurchaseCostTextView;
    this.loyaltyPurchaseDescriptionTextView = loyaltyPurchaseDescriptionTextView;
    this.loyaltyPurchaseInsufficientStarTextView = loyaltyPurchaseInsufficientStarTextView;
    this.loyaltyPurchaseLogoImageView = loyaltyPurchaseLogoImageView;
    this.loyaltyPurchaseSeparatorView = loyaltyPurchaseSeparatorView;
    this.loyaltyPurchaseStarImageView = loyaltyPurchaseStarImageView;
    this.loyaltyPurchaseSubmitButton = loyaltyPurchaseSubmitButton;
    this.loyaltyPurchaseSummaryTextView = loyaltyPurchaseSummaryTextView;
    this.loyaltyPurchaseTitleTextView = loyaltyPurchaseTitleTextView;
    this.loyaltyPurchaseToolbar = loyaltyPurchaseToolbar;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because the view is added to it on the next lines.
    View root = inflater.inflate(LayoutIds.screen_loyalty_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPurchaseItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null check below breaks out of this block, skipping the return; id then still names the
    // lookup that failed.
    missingId: {
      id = ViewIds.layout_loyalty_score_dark;
      View layoutLoyaltyScoreDark = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyScoreDark == null) {
        break missingId;
      }
      // The found include root goes straight to LoyaltyScoreBinding.bind before any later lookup,
      // so if that call throws, the remaining ids are never checked.
      LoyaltyScoreBinding binding_layoutLoyaltyScoreDark = LoyaltyScoreBinding.bind(layoutLoyaltyScoreDark);

      id = ViewIds.loyaltyPurchaseBackImageView;
      View loyaltyPurchaseBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseBackImageView == null) {
        break missingId;
      }
      // Same pattern as the score layout: the raw view is used only to build BackButtonBinding,
      // and only that result is kept.
      BackButtonBinding binding_loyaltyPurchaseBackImageView = BackButtonBinding.bind(loyaltyPurchaseBackImageView);

      id = ViewIds.loyaltyPurchaseBuyTextView;
      // The declared type sets an unchecked cast at this assignment: a view with this id that is
      // not a TextView throws ClassCastException instead of reaching the missing-view path.
      TextView loyaltyPurchaseBuyTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseBuyTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseCostTextView;
      TextView loyaltyPurchaseCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseCostTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseDescriptionTextView;
      TextView loyaltyPurchaseDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseInsufficientStarTextView;
      TextView loyaltyPurchaseInsufficientStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseInsufficientStarTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseLogoImageView;
      ImageView loyaltyPurchaseLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseLogoImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseSeparatorView;
      View loyaltyPurchaseSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseSeparatorView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseStarImageView;
      ImageView loyaltyPurchaseStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseStarImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseSubmitButton;
      // Looked up as a ConstraintLayout, so the view under loyaltyPurchaseSubmitButton must be a
      // ConstraintLayout or subclass for the cast to hold.
      ConstraintLayout loyaltyPurchaseSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseSubmitButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseSummaryTextView;
      TextView loyaltyPurchaseSummaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseSummaryTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseTitleTextView;
      TextView loyaltyPurchaseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseToolbar;
      // Kept as a plain View, so any view type under this id is accepted.
      View loyaltyPurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseToolbar == null) {
        break missingId;
      }

      id = ViewIds.scrollView2;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the two nested bindings passed in
      // place of their raw views.
      return new LoyaltyPurchaseItemBinding((ConstraintLayout) rootView, binding_layoutLoyaltyScoreDark,
          binding_loyaltyPurchaseBackImageView, loyaltyPurchaseBuyTextView,
          loyaltyPurchaseCostTextView, loyaltyPurchaseDescriptionTextView,
          loyaltyPurchaseInsufficientStarTextView, loyaltyPurchaseLogoImageView,
          loyaltyPurchaseSeparatorView, loyaltyPurchaseStarImageView, loyaltyPurchaseSubmitButton,
          loyaltyPurchaseSummaryTextView, loyaltyPurchaseTitleTextView, loyaltyPurchaseToolbar,
          scrollView2);
    }
    // Reached only through a break; if loyaltyPurchaseCostTextView were missing, id would equal
    // ViewIds.loyaltyPurchaseCostTextView and the message would end with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
