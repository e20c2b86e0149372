/*
 * Exposes the children of the item_loyalty_store layout as six typed fields plus the root. inflate
 * loads the layout and passes the root to bind. bind resolves description text, logo image, star
 * image, counter layout, star text and title text in that order and constructs the binding only if
 * every one is found. A failed lookup ends the search and throws with that id's resource name. Two
 * fields use AppCompat widget types, so the views behind those ids must be AppCompatImageView and
 * AppCompatTextView or subclasses.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyStoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView loyaltyDescriptionTextView;

  @NonNull
  public final ImageView loyaltyLogoImageView;

  /**
   * Typed as AppCompatImageView rather than ImageView; assigning the found view to this type in
   * bind casts it, so a plain ImageView under this id fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView loyaltyStarImageView;

  /**
   * A nested ConstraintLayout exposed as a container, distinct from root.
   */
  @NonNull
  public final ConstraintLayout loyaltyStoreItemCounterLayout;

  /**
   * Same rule as loyaltyStarImageView: the view under this id must be an AppCompatTextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView loyaltyStoreItemStarTextView;

  @NonNull
  public final TextView loyaltyStoreItemTitleTextView;

  /**
   * Takes the root first and then the six children in the same order bind looks them up; no null
   * checks happen here.
   */
  public LoyaltyStoreItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView loyaltyDescriptionTextView, @NonNull ImageView loyaltyLogoImageView,
      @NonNull AppCompatImageView loyaltyStarImageView,
      @NonNull ConstraintLayout loyaltyStoreItemCounterLayout,
      @NonNull AppCompatTextView loyaltyStoreItemStarTextView,
      @NonNull TextView loyaltyStoreItemTitleTextView) {
    this.root = root;
    this.loyaltyDescriptionTextView = loyaltyDescriptionTextView;
    this.loyaltyLogoImageView = loyaltyLogoImageView;
    this.loyaltyStarImageView = loyaltyStarImageView;
    this.loyaltyStoreItemCounterLayout = loyaltyStoreItemCounterLayout;
    this.loyaltyStoreItemStarTextView = loyaltyStoreItemStarTextView;
    this.loyaltyStoreItemTitleTextView = loyaltyStoreItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static LoyaltyStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_loyalty_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyStoreItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // With six checks in sequence, only one missing id is reported per call; once that view is
    // added to the layout, the next missing one, if any, surfaces on the following bind.
    missingId: {
      id = ViewIds.loyaltyDescriptionTextView;
      TextView loyaltyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLogoImageView;
      ImageView loyaltyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLogoImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStarImageView;
      AppCompatImageView loyaltyStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStoreItemCounterLayout;
      ConstraintLayout loyaltyStoreItemCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreItemCounterLayout == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStoreItemStarTextView;
      AppCompatTextView loyaltyStoreItemStarTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreItemStarTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyStoreItemTitleTextView;
      TextView loyaltyStoreItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStoreItemTitleTextView == null) {
        break missingId;
      }

      return new LoyaltyStoreItemBinding((ConstraintLayout) rootView, loyaltyDescriptionTextView,
          loyaltyLogoImageView, loyaltyStarImageView, loyaltyStoreItemCounterLayout,
          loyaltyStoreItemStarTextView, loyaltyStoreItemTitleTextView);
    }
    // Builds the message from the resource name of whichever id was current when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
