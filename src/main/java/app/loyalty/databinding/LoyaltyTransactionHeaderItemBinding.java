/*
 * Wraps the item_loyalty_transactionheader layout, resolving an image plus season and tier texts
 * into final fields. The inflate path loads and optionally attaches the root, then calls bind.
 * bind finds each child in that order and returns a new binding or throws naming the first id
 * absent from the layout.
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

public final class LoyaltyTransactionHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView TransactionHeaderItemImageView;

  @NonNull
  public final TextView TransactionHeaderItemSeasonTextView;

  @NonNull
  public final TextView TransactionHeaderItemTierTextView;

  /**
   * Does no checking; the root and three children are stored exactly as given.
   */
  public LoyaltyTransactionHeaderItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView TransactionHeaderItemImageView,
      @NonNull TextView TransactionHeaderItemSeasonTextView,
      @NonNull TextView TransactionHeaderItemTierTextView) {
    this.root = root;
    this.TransactionHeaderItemImageView = TransactionHeaderItemImageView;
    this.TransactionHeaderItemSeasonTextView = TransactionHeaderItemSeasonTextView;
    this.TransactionHeaderItemTierTextView = TransactionHeaderItemTierTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate with a null parent and no attachment, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static LoyaltyTransactionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyTransactionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done below so both
    // cases share one path into bind.
    View root = inflater.inflate(LayoutIds.item_loyalty_transactionheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyTransactionHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Example: a layout lacking TransactionHeaderItemTierTextView passes the first two checks,
    // leaves the block with id set to that tier id, and the thrown message carries its resource
    // name.
    missingId: {
      id = ViewIds.TransactionHeaderItemImageView;
      ImageView TransactionHeaderItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionHeaderItemImageView == null) {
        break missingId;
      }

      id = ViewIds.TransactionHeaderItemSeasonTextView;
      TextView TransactionHeaderItemSeasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionHeaderItemSeasonTextView == null) {
        break missingId;
      }

      id = ViewIds.TransactionHeaderItemTierTextView;
      TextView TransactionHeaderItemTierTextView = ViewBindings.findChildViewById(rootView, id);
      if (TransactionHeaderItemTierTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LoyaltyTransactionHeaderItemBinding((ConstraintLayout) rootView,
          TransactionHeaderItemImageView, TransactionHeaderItemSeasonTextView,
          TransactionHeaderItemTierTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
