/*
 * Gives typed access to the three TextViews of the item_loyalty_star_guide layout: an expiration
 * text, a remaining text and a title for the remaining value. inflate loads the layout, optionally
 * attaches it, then delegates to bind. bind resolves the ids in that order and either returns a
 * binding holding all three or throws naming the first missing one. Instances hold references only
 * and add no state of their own.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

public final class LoyaltyStarGuideItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView LoyaltyStarGuideItemExpirationTextView;

  @NonNull
  public final TextView LoyaltyStarGuideItemRemainingTextView;

  @NonNull
  public final TextView LoyaltyStarGuideItemRemainingTitle;

  /**
   * Assigns without validation; bind is the path that guarantees none of these is null.
   */
  public LoyaltyStarGuideItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView LoyaltyStarGuideItemExpirationTextView,
      @NonNull TextView LoyaltyStarGuideItemRemainingTextView,
      @NonNull TextView LoyaltyStarGuideItemRemainingTitle) {
    this.root = root;
    this.LoyaltyStarGuideItemExpirationTextView = LoyaltyStarGuideItemExpirationTextView;
    this.LoyaltyStarGuideItemRemainingTextView = LoyaltyStarGuideItemRemainingTextView;
    this.LoyaltyStarGuideItemRemainingTitle = LoyaltyStarGuideItemRemainingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyStarGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false and attaching happens afterwards by hand, so a true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LoyaltyStarGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_loyalty_star_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyStarGuideItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Because lookups run in declaration order, a layout missing both the expiration and the
    // remaining views reports only the expiration id.
    missingId: {
      id = ViewIds.LoyaltyStarGuideItemExpirationTextView;
      TextView LoyaltyStarGuideItemExpirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStarGuideItemExpirationTextView == null) {
        break missingId;
      }

      id = ViewIds.LoyaltyStarGuideItemRemainingTextView;
      TextView LoyaltyStarGuideItemRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStarGuideItemRemainingTextView == null) {
        break missingId;
      }

      id = ViewIds.LoyaltyStarGuideItemRemainingTitle;
      TextView LoyaltyStarGuideItemRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyStarGuideItemRemainingTitle == null) {
        break missingId;
      }

      return new LoyaltyStarGuideItemBinding((ConstraintLayout) rootView,
          LoyaltyStarGuideItemExpirationTextView, LoyaltyStarGuideItemRemainingTextView,
          LoyaltyStarGuideItemRemainingTitle);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
