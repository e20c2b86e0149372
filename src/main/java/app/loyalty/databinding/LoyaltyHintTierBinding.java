/*
 * Binds the loyalty hint tier item, a ConstraintLayout holding a text view and an image. bind
 * checks the text first and the image second, stops at the first one that is absent and throws
 * with that view's resource name. The inflate overloads build the tree from item_loyalty_hint_tier
 * and end in the same bind.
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

import app.loyalty.R;

public final class LoyaltyHintTierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView loyaltyHintText;

  @NonNull
  public final ImageView loyaltyHintTierImage;

  public LoyaltyHintTierBinding(@NonNull ConstraintLayout root, @NonNull TextView loyaltyHintText,
      @NonNull ImageView loyaltyHintTierImage) {
    this.root = root;
    this.loyaltyHintText = loyaltyHintText;
    this.loyaltyHintTierImage = loyaltyHintTierImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyHintTierBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a container; the root then gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyHintTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the view is added by hand
    // below if asked.
    View root = inflater.inflate(R.layout.item_loyalty_hint_tier, parent, false);
    // Requires a non-null parent: with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHintTierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.loyaltyHintText;
      TextView loyaltyHintText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHintText == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it names the view that failed.
      // If only the image is absent, the text lookup succeeds and id is R.id.loyaltyHintTierImage
      // when the block exits.
      id = R.id.loyaltyHintTierImage;
      ImageView loyaltyHintTierImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHintTierImage == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new LoyaltyHintTierBinding((ConstraintLayout) rootView, loyaltyHintText,
          loyaltyHintTierImage);
    }
    // getResourceName gives the full name of the failing id for the message. The thrown type is
    // NullPointerException, not an exception specific to the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
