/*
 * Binds the item_loyalty_transaction layout into six typed children: date, point and title texts,
 * a point icon, a star image and a divider view. inflate hands the inflated root to bind, which
 * resolves those ids in declaration order and constructs the binding only once all six are found.
 * Otherwise it stops at the first missing id and throws a NullPointerException naming it. bind
 * never returns a partially filled binding.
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

public final class LoyaltyTransactionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView TransactionDateTextView;

  @NonNull
  public final ImageView TransactionPointIconImageView;

  @NonNull
  public final TextView TransactionPointTextView;

  @NonNull
  public final ImageView TransactionStarImageView;

  @NonNull
  public final TextView TransactionTitleTextView;

  /**
   * Typed as plain View, so only View-level calls are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Parameter order matches the field order and the order bind resolves them in; the values are
   * stored without checks.
   */
  public LoyaltyTransactionItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView TransactionDateTextView,
      @NonNull ImageView TransactionPointIconImageView,
      @NonNull TextView TransactionPointTextView, @NonNull ImageView TransactionStarImageView,
      @NonNull TextView TransactionTitleTextView, @NonNull View divider) {
    this.root = root;
    this.TransactionDateTextView = TransactionDateTextView;
    this.TransactionPointIconImageView = TransactionPointIconImageView;
    this.TransactionPointTextView = TransactionPointTextView;
    this.TransactionStarImageView = TransactionStarImageView;
    this.TransactionTitleTextView = TransactionTitleTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates unattached with no parent, so the caller decides where the root goes.
   */
  @NonNull
  public static LoyaltyTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static LoyaltyTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_loyalty_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTransactionItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // If the first four lookups succeed and TransactionTitleTextView is absent, id holds
    // ViewIds.TransactionTitleTextView on exit and divider is never looked up.
    missingId: {
      id = ViewIds.TransactionDateTextView;
      TextView TransactionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionDateTextView == null) {
        break missingId;
      }

      id = ViewIds.TransactionPointIconImageView;
      ImageView TransactionPointIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionPointIconImageView == null) {
        break missingId;
      }

      id = ViewIds.TransactionPointTextView;
      TextView TransactionPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionPointTextView == null) {
        break missingId;
      }

      id = ViewIds.TransactionStarImageView;
      ImageView TransactionStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionStarImageView == null) {
        break missingId;
      }

      id = ViewIds.TransactionTitleTextView;
      TextView TransactionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting rootView assumes the layout root is a
      // ConstraintLayout.
      return new LoyaltyTransactionItemBinding((ConstraintLayout) rootView,
          TransactionDateTextView, TransactionPointIconImageView, TransactionPointTextView,
          TransactionStarImageView, TransactionTitleTextView, divider);
    }
    // The resource name, in package:type/entry form, is appended to the fixed message text before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
