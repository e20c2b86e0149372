/*
 * Maps the item_loyalty_store_header layout onto four typed fields: an expand image, a number
 * text, a divider view and a title text. Both inflate overloads end in bind, which looks each id
 * up under the root in that order. bind builds the binding only when all four are present;
 * otherwise it throws with the resource name of the first id it could not find.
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

public final class LoyaltyStoreHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView loyaltyExpandImageView;

  @NonNull
  public final TextView loyaltyItemNumberTextView;

  /**
   * Held as a plain View, so only View-level calls such as visibility changes are available
   * without a cast.
   */
  @NonNull
  public final View loyaltyItemStoreDivider;

  @NonNull
  public final TextView loyaltyItemTitleTextView;

  public LoyaltyStoreHeaderItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView loyaltyExpandImageView, @NonNull TextView loyaltyItemNumberTextView,
      @NonNull View loyaltyItemStoreDivider, @NonNull TextView loyaltyItemTitleTextView) {
    this.root = root;
    this.loyaltyExpandImageView = loyaltyExpandImageView;
    this.loyaltyItemNumberTextView = loyaltyItemNumberTextView;
    this.loyaltyItemStoreDivider = loyaltyItemStoreDivider;
    this.loyaltyItemTitleTextView = loyaltyItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into layout params during
   * inflation.
   */
  @NonNull
  public static LoyaltyStoreHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static LoyaltyStoreHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_loyalty_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyStoreHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // If the expand image and number text resolve but the divider does not, control leaves here
    // with id equal to ViewIds.loyaltyItemStoreDivider, and the title lookup never runs.
    missingId: {
      id = ViewIds.loyaltyExpandImageView;
      ImageView loyaltyExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyExpandImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyItemNumberTextView;
      TextView loyaltyItemNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemNumberTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyItemStoreDivider;
      View loyaltyItemStoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemStoreDivider == null) {
        break missingId;
      }

      id = ViewIds.loyaltyItemTitleTextView;
      TextView loyaltyItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemTitleTextView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; other root types raise
      // ClassCastException here.
      return new LoyaltyStoreHeaderItemBinding((ConstraintLayout) rootView, loyaltyExpandImageView,
          loyaltyItemNumberTextView, loyaltyItemStoreDivider, loyaltyItemTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
