/*
 * Binds the screen_loyalty_purchase_list layout: a ConstraintLayout root with an empty-state
 * message, a progress bar, a counter layout holding a star image and text, two toolbars, a
 * RecyclerView and an included retry button. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves nine ids in order and returns a fully populated instance, or throws
 * naming the first id that was not found.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.RetryButtonBinding;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyPurchaseListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView initialEmptyMessage;

  /**
   * Typed as MaterialProgressBar, so the layout must use that class under this id or the lookup's
   * cast fails.
   */
  @NonNull
  public final MaterialProgressBar initialLoadProgressbar;

  @NonNull
  public final ConstraintLayout loyaltyCounterLayout;

  @NonNull
  public final Toolbar loyaltyPurchaseListTitleToolbar;

  @NonNull
  public final AppCompatImageView loyaltyStarImageView;

  @NonNull
  public final AppCompatTextView loyaltyStarTextView;

  @NonNull
  public final RecyclerView purchaseHistoryList;

  @NonNull
  public final ConstraintLayout purchaseHistoryToolbar;

  /**
   * A nested binding built from the included retry view, not the raw view itself.
   */
  @NonNull
  public final RetryButtonBinding purchaseRetry;

  /**
   * Takes references as given; bind is the path that checks each one for null before calling this.
   */
  public LoyaltyPurchaseListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView initialEmptyMessage,
      @NonNull MaterialProgressBar initialLoadProgressbar,
      @NonNull ConstraintLayout loyaltyCounterLayout,
      @NonNull Toolbar loyaltyPurchaseListTitleToolbar,
      @NonNull AppCompatImageView loyaltyStarImageView,
      @NonNull AppCompatTextView loyaltyStarTextView, @NonNull RecyclerView purchaseHistoryList,
      @NonNull ConstraintLayout purchaseHistoryToolbar,
      @NonNull RetryButtonBinding purchaseRetry) {
    this.root = root;
    this.initialEmptyMessage = initialEmptyMessage;
    this.initialLoadProgressbar = initialLoadProgressbar;
    this.loyaltyCounterLayout = loyaltyCounterLayout;
    this.loyaltyPurchaseListTitleToolbar = loyaltyPurchaseListTitleToolbar;
    this.loyaltyStarImageView = loyaltyStarImageView;
    this.loyaltyStarTextView = loyaltyStarTextView;
    this.purchaseHistoryList = purchaseHistoryList;
    this.purchaseHistoryToolbar = purchaseHistoryToolbar;
    this.purchaseRetry = purchaseRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the view can be added explicitly below; parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.screen_loyalty_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPurchaseListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the failing id,
    // skipping the return.
    missingId: {
      id = ViewIds.initialEmptyMessage;
      TextView initialEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (initialEmptyMessage == null) {
        break missingId;
      }

      id = ViewIds.initialLoadProgressbar;
      // The assignment casts to the declared type, so a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      MaterialProgressBar initialLoadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadProgressbar == null) {
        break missingId;
      }

      id = ViewIds.loyaltyCounterLayout;
      ConstraintLayout loyaltyCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCounterLayout == null) {
        break missingId;
      }

      id = ViewIds.loyaltyPurchaseListTitleToolbar;
      Toolbar loyaltyPurchaseListTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPurchaseListTitleToolbar == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarImageView;
      AppCompatImageView loyaltyStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarTextView;
      AppCompatTextView loyaltyStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarTextView == null) {
        break missingId;
      }

      id = ViewIds.purchaseHistoryList;
      RecyclerView purchaseHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryList == null) {
        break missingId;
      }

      id = ViewIds.purchaseHistoryToolbar;
      ConstraintLayout purchaseHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistoryToolbar == null) {
        break missingId;
      }

      id = ViewIds.purchaseRetry;
      // Fetched as a plain View because only the binding built from it is kept.
      View purchaseRetry = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRetry == null) {
        break missingId;
      }
      // Runs after all other lookups have succeeded, so the retry binding is built only once the
      // rest of the screen has been found.
      RetryButtonBinding binding_purchaseRetry = RetryButtonBinding.bind(purchaseRetry);

      // The root is cast to ConstraintLayout here, so a layout with a different root type fails at
      // this line.
      return new LoyaltyPurchaseListBinding((ConstraintLayout) rootView, initialEmptyMessage,
          initialLoadProgressbar, loyaltyCounterLayout, loyaltyPurchaseListTitleToolbar,
          loyaltyStarImageView, loyaltyStarTextView, purchaseHistoryList, purchaseHistoryToolbar,
          binding_purchaseRetry);
    }
    // If purchaseRetry were the one missing, id would still equal ViewIds.purchaseRetry and the
    // message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
